// Stand-in for the Google Mobile Ads SDK (banner ad size): never fills an ad.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    /**
     * Width is ignored here.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
