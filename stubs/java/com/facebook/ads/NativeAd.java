// Stand-in for the Facebook Audience Network SDK (native ad): never loads.
package com.facebook.ads;

import android.content.Context;

public class NativeAd {
    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
    }

    /**
     * Requests nothing, so no callback.
     */
    public void loadAd() {
    }

    public void destroy() {
    }
}
