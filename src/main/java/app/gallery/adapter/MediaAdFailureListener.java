/*
 * An ad listener whose only override, load failure, does nothing; the adapter argument is not
 * kept.
 */
package app.gallery.adapter;

import com.google.android.gms.ads.AdListener;

public class MediaAdFailureListener extends AdListener {

    public MediaAdFailureListener(MediaAdapter adapter) {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
