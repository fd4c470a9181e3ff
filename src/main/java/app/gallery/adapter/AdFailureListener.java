/*
 * An ad listener whose failure callback does nothing and whose constructor ignores the
 * VideoAdapter it is given.
 */
package app.gallery.adapter;

import com.google.android.gms.ads.AdListener;

public class AdFailureListener extends AdListener {
    public AdFailureListener(VideoAdapter adapter) {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
