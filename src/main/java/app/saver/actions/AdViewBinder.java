/*
 * Turns each loaded native ad into a view and places it in one list row of the adapter. The
 * adapter's nativeAd field is the shared state: the previous ad is destroyed before the new ad
 * replaces it. The ad_creation layout is inflated with the adapter's activity, and each asset view
 * is registered with the ad view. Each asset is filled in or hidden, and the ad is then attached
 * with setNativeAd. The finished view replaces whatever the holder's container showed before, so a
 * row holds only the newest ad.
 */
package app.saver.actions;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.mypicstatus.mbit.videostatus.dranovio.particle.videomaker.R;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import i.g.b.a.f.a.c3;

public class AdViewBinder implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    /**
     * Adapter that holds the current ad and the activity used to inflate the layout; one binder
     * can serve several holders, which share this ad.
     */
    public final StatusMediaAdapter owner;
    /**
     * Row holder whose adContainer receives the inflated ad view.
     */
    public final StatusMediaAdapter.AdViewHolder container;

    public AdViewBinder(StatusMediaAdapter owner, StatusMediaAdapter.AdViewHolder container) {
        this.owner = owner;
        this.container = container;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // If an ad is already held, it is destroyed before the new ad takes its place.
        if (owner.nativeAd != null) {
            // Destroying the previous ad releases it before the only reference to it is
            // overwritten on the next line.
            owner.nativeAd.destroy();
        }
        owner.nativeAd = nativeAd;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels: 20 on the left and right, none on the top and bottom.
        params.setMargins(20, 0, 20, 0);
        // The layout is inflated with no parent, so its root keeps only the layout params set on
        // the next line.
        RelativeLayout root = (RelativeLayout) LayoutInflater.from(owner.activity).inflate(R.layout.ad_creation, null);
        root.setLayoutParams(params);
        StatusMediaAdapter holder = owner;
        UnifiedNativeAdView adView = (UnifiedNativeAdView) root.findViewById(R.id.unified);
        if (holder == null) throw null;
        // Each asset view is registered with the ad view before setNativeAd runs below, so the SDK
        // can tie those views to the ad's assets.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // A missing body, call to action, star rating or advertiser is made INVISIBLE and keeps
        // its space, while a missing icon, price or store is GONE and collapses.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        // The icon is read through the c3 type, so a UnifiedNativeAd of any other class throws
        // ClassCastException here.
        if (((c3) nativeAd).a_7 == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(((c3) nativeAd).a_7.a_5);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Called only after every asset view is filled, so the ad is attached to a view whose
        // contents are complete.
        adView.setNativeAd(nativeAd);
        VideoController vc = nativeAd.getVideoController();
        // AdEventListener is attached only when vc.hasVideoContent() returns true.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new AdEventListener(owner));
        }
        // Clearing the container first stops ads from stacking up when a holder is bound again; if
        // the swap throws, the exception is caught and the new view is not shown.
        try {
            container.adContainer.removeAllViews();
            container.adContainer.addView(root);
        } catch (Exception e) {
        }
    }
}
