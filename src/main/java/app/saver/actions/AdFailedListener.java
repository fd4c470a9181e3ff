/*
 * An ad listener whose constructor ignores the adapter and whose load-failure callback does
 * nothing.
 */
package app.saver.actions;

import com.google.android.gms.ads.AdListener;

public class AdFailedListener extends AdListener {
    public AdFailedListener(StatusMediaAdapter statusMediaAdapter){

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }
}
