package app.gallery.adapter;

import com.google.android.gms.ads.AdListener;

public class NativeAdListener2 extends AdListener {

    public NativeAdListener2(MediaAdapter adapter) {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
