// Stand-in for the Google Mobile Ads SDK (ad loader): never fills an ad, never calls back.
package com.google.android.gms.ads;

import android.content.Context;

import i.g.b.a.f.a.j12;

public class AdLoader {
    public AdLoader(Context context, j12 loader) {
    }

    /**
     * Requests nothing here.
     */
    public void loadAd(AdRequest request) {
    }
}
