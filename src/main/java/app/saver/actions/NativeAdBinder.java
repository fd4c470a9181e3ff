/*
 * Renders one loaded native ad into one ad slot of a SavedMediaAdapter. The adapter creates a
 * binder each time it binds an ad slot and registers it with the ad loader. When the ad arrives,
 * the binder destroys the previous ad held in the adapter's shared nativeAd field and stores the
 * new one. It then inflates a fresh ad layout, registers and fills its asset views, attaches the
 * ad, and replaces whatever the holder's container was showing.
 */
package app.saver.actions;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.mypicstatus.mbit.videostatus.dranovio.particle.videomaker.R;

import i.g.b.a.f.a.c3;

public class NativeAdBinder implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    /**
     * Owner of the shared nativeAd field and of the activity used as the inflation context.
     */
    public final SavedMediaAdapter adapter;
    /**
     * Holder captured when the slot was bound; the ad goes into its container on arrival,
     * whichever position the holder shows by then.
     */
    public final SavedMediaAdapter.AdViewHolder holder;

    public NativeAdBinder(SavedMediaAdapter savedMediaAdapter, SavedMediaAdapter.AdViewHolder adHolder) {
        adapter = savedMediaAdapter;
        holder = adHolder;
    }


    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // One ad per adapter. The previous ad is destroyed before being replaced, whichever slot was
        // showing it.
        if (adapter.nativeAd != null) {
            adapter.nativeAd.destroy();
        }
        adapter.nativeAd = ad;
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        // Margins are in pixels: 20 on the left and right, none on the top and bottom.
        layoutParams5.setMargins(20, 0, 20, 0);

        // Inflated with a null root, so the XML root's layout attributes are dropped; the params
        // built above are applied explicitly in the next step.
        RelativeLayout adview2 = (RelativeLayout) LayoutInflater.from(adapter.activity).inflate(
                R.layout.ad_creation, null);

        adview2.setLayoutParams(layoutParams5);


        UnifiedNativeAdView adView = adview2.findViewById(R.id.unified);
        // Each asset view is registered with the ad view before setNativeAd runs. The casts below
        // require the layout to use these widget types, for example a Button for
        // ad_call_to_action.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());

        // Missing assets are handled in two ways: body, call to action, stars and advertiser turn
        // INVISIBLE and keep their space, while icon, price and store turn GONE and collapse.
        if (ad.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(ad.getBody());
        }

        if (ad.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
        }

        // Icon visibility follows the a_7 field read through a c3 cast, and its a_5 value becomes
        // the drawable; a null a_7 hides the icon.
        if (((c3) ad).a_7 == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    ((c3) ad).a_7.a_5);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (ad.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(ad.getPrice());
        }

        if (ad.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(ad.getStore());
        }

        if (ad.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(ad.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (ad.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(ad.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(ad);


        // Get the video controller for the ad.
        VideoController vc = ad.getVideoController();

        // The end listener is attached only when vc.hasVideoContent() is true, and its callback does nothing.
        if (vc.hasVideoContent()) {

            vc.setVideoLifecycleCallbacks(new AdVideoEndListener(adapter));
        }
        try {

            // Clearing first keeps one ad view per container, because a recycled holder is bound
            // again and receives a new ad each time. Any exception while swapping the views is
            // caught and not rethrown.
            holder.adContainer.removeAllViews();
            holder.adContainer.addView(adview2);

        } catch (Exception e) {
        }

    }
}
