/*
 * Ad listener for the settings screen that keeps the activity but does nothing when an ad fails to
 * load, so failures pass silently.
 */
package app.ui.listeners;

import com.google.android.gms.ads.AdListener;
import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_Settings;

public class SettingsAdListener extends AdListener {
    private final Activity_Settings activity;

    public SettingsAdListener(Activity_Settings activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }
}
