package app.saver.actions;

import com.google.android.gms.ads.VideoController;

/**
 * The adapter argument is not kept, and the onVideoEnd() callback is empty.
 */
public class AdVideoEndListener extends VideoController.VideoLifecycleCallbacks {

    public AdVideoEndListener(SavedMediaAdapter savedMediaAdapter) {
    }

    @Override
    public void onVideoEnd() {
    }
}
