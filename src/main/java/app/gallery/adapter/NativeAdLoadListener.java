package app.gallery.adapter;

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

import i.g.b.a.f.a.c3;

public class NativeAdLoadListener implements i.g.b.a.a.n.i_2.b {

    public final MediaAdapter adapter;
    public final MediaAdapter.MediaViewHolder holder;

    public NativeAdLoadListener(MediaAdapter adapter, MediaAdapter.MediaViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void a(i.g.b.a.a.n.i_2 nativeAds) {
        if (adapter.nativeAd != null) {
            adapter.nativeAd.a_7();
        }
        adapter.nativeAd = nativeAds;
        RelativeLayout adView = (RelativeLayout) LayoutInflater.from(adapter.context).inflate(R.layout.ad_creation, null);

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

        ((TextView) adView1.getHeadlineView()).setText(nativeAds.d());

        if (nativeAds.b() == null) {
            adView1.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView1.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView1.getBodyView()).setText(nativeAds.b());
        }

        if (nativeAds.c() == null) {
            adView1.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView1.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView1.getCallToActionView()).setText(nativeAds.c());
        }
        // The icon is read from the loaded ad's implementation class
        c3 cast = (c3) nativeAds;
        if (cast.a_7 == null) {
            adView1.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView1.getIconView()).setImageDrawable(cast.a_7.a_5);
            adView1.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAds.e() == null) {
            adView1.getPriceView().setVisibility(View.GONE);
        } else {
            adView1.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView1.getPriceView()).setText(nativeAds.e());
        }

        if (nativeAds.f() == null) {
            adView1.getStoreView().setVisibility(View.GONE);
        } else {
            adView1.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView1.getStoreView()).setText(nativeAds.f());
        }

        if (nativeAds.a_5() == null) {
            adView1.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView1.getStarRatingView())
                    .setRating(nativeAds.a_5().floatValue());
            adView1.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAds.a_6() == null) {
            adView1.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView1.getAdvertiserView()).setText(nativeAds.a_6());
            adView1.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView1.setNativeAd(nativeAds);

        i.g.b.a.a.k_2 vc = nativeAds.a();
        if (vc.a_5()) {
            vc.a(new NativeVideoCallback(adapter));
        }
        try {
            holder.adContainer.removeAllViews();
            holder.adContainer.addView(adView);
        } catch (Exception e) {
        }
    }
}
