package app.video.status.maker.listeners;

import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_VideoEditor;

/**
 * Load failures of the editor's banner end here; the activity argument is not kept.
 */
public class BannerAdListener extends i.g.b.a.a.b {

    public BannerAdListener(Activity_VideoEditor editor) {
    }

    @Override
    public void a(int errorCode) {

    }
}
