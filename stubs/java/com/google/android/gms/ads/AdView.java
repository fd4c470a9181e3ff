// Stand-in for the Google Mobile Ads SDK (banner ad view): an empty view that never fills an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener listener) {
    }

    /**
     * Requests nothing; the SDK fetches a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
