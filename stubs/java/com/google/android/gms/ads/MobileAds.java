// Stand-in for the Google Mobile Ads SDK (ads initializer): initializes nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Initializes nothing here.
     */
    public static void initialize(Context context, String appId) {
    }
}
