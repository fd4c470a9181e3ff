/*
 * A native ad video callback whose end handler does nothing and whose constructor ignores the
 * MediaAdapter it is given.
 */
package app.gallery.adapter;

import com.google.android.gms.ads.VideoController;

public class NativeVideoCallback extends VideoController.VideoLifecycleCallbacks {
    public NativeVideoCallback(MediaAdapter adapter) {
    }

    @Override
    public void onVideoEnd() {
    }
}
