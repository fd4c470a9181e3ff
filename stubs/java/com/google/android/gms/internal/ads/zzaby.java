// Stand-in for the Google Mobile Ads SDK (native ad options parcel): never fills an ad.
package com.google.android.gms.internal.ads;

import i.g.b.a.a.n.c;

public class zzaby {
    public zzaby(c options) {
    }
}
