/*
 * Shows a Facebook native ad inside the video preview's download dialog once it loads, hiding that
 * dialog's loading label and adding the rendered ad to the dialog's placeholder frame. The error,
 * click, impression and media callbacks are empty.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_VideoPreview;
import com.mypicstatus.mbit.videostatus.dranovio.particle.videomaker.R;

public class VideoPreviewAdListener implements NativeAdListener {
    private final Activity_VideoPreview activity;

    public VideoPreviewAdListener(Activity_VideoPreview activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError error) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Views are looked up in the download dialog, not in the activity layout, so the dialog
        // must already exist when the ad loads.
        activity.downloadDialog.findViewById(R.id.tvLoadingAds).setVisibility(View.GONE);
        // Uses the activity's nativeAd field, not the callback's ad, rendered at the taller
        // 300-height type.
        View adView = NativeAdView.render(activity, activity.nativeAd, NativeAdView.Type.HEIGHT_300);
        FrameLayout adContainer = activity.downloadDialog.findViewById(R.id.fl_adplaceholder);
        adContainer.addView(adView);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
