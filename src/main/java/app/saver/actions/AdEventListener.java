package app.saver.actions;

import com.google.android.gms.ads.VideoController;

/**
 * The adapter argument is ignored, and the onVideoEnd() callback does nothing.
 */
public class AdEventListener extends VideoController.VideoLifecycleCallbacks{
    public AdEventListener(StatusMediaAdapter statusMediaAdapter){

    }

    @Override
    public void onVideoEnd() {

    }
}
