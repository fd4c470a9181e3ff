/*
 * Ad listener for native ad loads; it keeps no adapter and ignores load failures.
 */
package app.saver.actions;

import com.google.android.gms.ads.AdListener;

public class AdLoadErrorListener extends AdListener {

    public AdLoadErrorListener(SavedMediaAdapter savedMediaAdapter) {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }
}
