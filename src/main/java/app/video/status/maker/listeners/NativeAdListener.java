/*
 * When the editor's native ad loads, hides the crafting dialog's loading text and renders
 * editor.nativeAd as a 300-height NativeAdView into the dialog's fl_adplaceholder. Errors, clicks,
 * impressions and media downloads are not handled.
 */
package app.video.status.maker.listeners;

import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdView;
import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_VideoEditor;
import com.mypicstatus.mbit.videostatus.dranovio.particle.videomaker.R;

/**
 * Shows the editor's native ad inside the crafting dialog once it loads. Other events are ignored.
 */
public class NativeAdListener implements com.facebook.ads.NativeAdListener {
    private final Activity_VideoEditor editor;

    public NativeAdListener(Activity_VideoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError error) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Views are found in craftingDialog, not the activity, so the dialog must exist when the
        // load completes.
        editor.craftingDialog.findViewById(R.id.tvLoadingAds).setVisibility(View.GONE);
        // Renders from the editor's field rather than the callback's ad argument.
        View adView = NativeAdView.render(editor, editor.nativeAd, NativeAdView.Type.HEIGHT_300);
        FrameLayout adContainer = editor.craftingDialog.findViewById(R.id.fl_adplaceholder);
        // The view is appended to whatever the container already holds.
        adContainer.addView(adView);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
