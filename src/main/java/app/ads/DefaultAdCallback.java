package app.ads;

import com.google.android.gms.ads.VideoController;

/**
 * Overrides onVideoEnd() with an empty body, so invoking the callback has no effect.
 */
public final class DefaultAdCallback extends VideoController.VideoLifecycleCallbacks {
    @Override
    public void onVideoEnd() {
    }
}
