// Stand-in for the Facebook Audience Network SDK (native banner template): renders an empty view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeBannerAdView {
    public enum Type {
        HEIGHT_100
    }

    public static View render(Context context, NativeBannerAd nativeBannerAd, Type type) {
        // Blank view, not the ad.
        return new View(context);
    }
}
