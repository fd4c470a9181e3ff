// Stand-in for the Google Mobile Ads SDK (interstitial ad): never loads, show does nothing.
package com.google.android.gms.ads;

import android.content.Context;

import i.g.b.a.f.a.f32;

public class InterstitialAd {
    public final f32 a = new f32();

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Requests nothing, so no ad loads.
     */
    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void show() {
    }
}
