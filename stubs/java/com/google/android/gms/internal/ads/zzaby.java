// Stand-in for the Google Mobile Ads SDK (native ad options parcel): never fills an ad.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.formats.NativeAdOptions;

public class zzaby {
    public zzaby(NativeAdOptions options) {
    }
}
