/*
 * Fills a native ad layout once an ad has loaded and puts it into the ad slot that requested it.
 * The adapter keeps only the latest ad in nativeAd and destroys the one before it. Each asset view
 * is registered and then filled or hidden by whether the ad has that asset. Then the ad is
 * attached to the view, and a video callback is set when the ad has video.
 */
package app.gallery.adapter;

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

public class NativeAdLoadListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final MediaAdapter adapter;
    public final MediaAdapter.MediaViewHolder holder;

    public NativeAdLoadListener(MediaAdapter adapter, MediaAdapter.MediaViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAds) {
        // Only one ad is kept per adapter, so the previous one is destroyed before the reference
        // is replaced.
        if (adapter.nativeAd != null) {
            adapter.nativeAd.destroy();
        }
        adapter.nativeAd = nativeAds;
        // Inflated with no parent; it is attached to the holder's container at the end.
        RelativeLayout adView = (RelativeLayout) LayoutInflater.from(adapter.context).inflate(R.layout.ad_creation, null);

        // Asset views are registered before setNativeAd below, so the ad view knows which child
        // shows which asset when the ad is attached.
        UnifiedNativeAdView adView1 = (UnifiedNativeAdView) adView.findViewById(R.id.unified);
        adView1.setMediaView((MediaView) adView1.findViewById(R.id.ad_media));
        adView1.setHeadlineView(adView1.findViewById(R.id.ad_headline));
        adView1.setBodyView(adView1.findViewById(R.id.ad_body));
        adView1.setCallToActionView(adView1.findViewById(R.id.ad_call_to_action));
        adView1.setIconView(adView1.findViewById(R.id.ad_app_icon));
        adView1.setPriceView(adView1.findViewById(R.id.ad_price));
        adView1.setStarRatingView(adView1.findViewById(R.id.ad_stars));
        adView1.setStoreView(adView1.findViewById(R.id.ad_store));
        adView1.setAdvertiserView(adView1.findViewById(R.id.ad_advertiser));

        ((TextView) adView1.getHeadlineView()).setText(nativeAds.getHeadline());

        // A missing body, call to action, star rating or advertiser is made INVISIBLE, which keeps
        // its space. A missing icon, price or store is made GONE and collapses.
        if (nativeAds.getBody() == null) {
            adView1.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView1.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView1.getBodyView()).setText(nativeAds.getBody());
        }

        if (nativeAds.getCallToAction() == null) {
            adView1.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView1.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView1.getCallToActionView()).setText(nativeAds.getCallToAction());
        }
        // The icon is read from the loaded ad's implementation class
        c3 cast = (c3) nativeAds;
        // When cast.a_7 is null, the icon view is collapsed.
        if (cast.a_7 == null) {
            adView1.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView1.getIconView()).setImageDrawable(cast.a_7.a_5);
            adView1.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAds.getPrice() == null) {
            adView1.getPriceView().setVisibility(View.GONE);
        } else {
            adView1.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView1.getPriceView()).setText(nativeAds.getPrice());
        }

        if (nativeAds.getStore() == null) {
            adView1.getStoreView().setVisibility(View.GONE);
        } else {
            adView1.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView1.getStoreView()).setText(nativeAds.getStore());
        }

        if (nativeAds.getStarRating() == null) {
            adView1.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView1.getStarRatingView())
                    .setRating(nativeAds.getStarRating().floatValue());
            adView1.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAds.getAdvertiser() == null) {
            adView1.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView1.getAdvertiserView()).setText(nativeAds.getAdvertiser());
            adView1.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called after every asset view is filled.
        adView1.setNativeAd(nativeAds);

        VideoController vc = nativeAds.getVideoController();
        // The lifecycle callback is set only for ads with video; NativeVideoCallback's end handler
        // does nothing.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new NativeVideoCallback(adapter));
        }
        try {
            // The container is cleared first, so a recycled row holds only the newest ad; any
            // exception while adding is ignored.
            holder.adContainer.removeAllViews();
            holder.adContainer.addView(adView);
        } catch (Exception e) {
        }
    }
}
