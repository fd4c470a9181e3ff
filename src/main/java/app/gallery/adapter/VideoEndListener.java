/*
 * A video lifecycle callback whose end handler does nothing and whose constructor ignores the
 * VideoAdapter it is given.
 */
package app.gallery.adapter;

import com.google.android.gms.ads.VideoController;

public class VideoEndListener extends VideoController.VideoLifecycleCallbacks {

    public VideoEndListener(VideoAdapter adapter) {

    }

    @Override
    public void onVideoEnd() {
    }
}
