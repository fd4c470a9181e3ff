// Stand-in for the Google Mobile Ads SDK (ad listener): never fills an ad, never called back.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
