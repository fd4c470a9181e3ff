/*
 * An ad listener for the exit screen whose only override, load failure, does nothing; the stored
 * activity is never read.
 */
package app.ui.listeners;

import com.google.android.gms.ads.AdListener;
import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_Exit;

/**
 * Ignores load failures; no other ad event is overridden.
 */
public class ExitAdListener extends AdListener {
    private final Activity_Exit activity;

    public ExitAdListener(Activity_Exit activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }
}
