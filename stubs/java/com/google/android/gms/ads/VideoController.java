// Stand-in for the Google Mobile Ads SDK (native ad video controller): never fills an ad.
package com.google.android.gms.ads;

public abstract class VideoController {
    public abstract boolean hasVideoContent();

    public abstract void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks);

    public static abstract class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
