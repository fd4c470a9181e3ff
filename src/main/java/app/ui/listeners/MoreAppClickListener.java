package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_MoreApp;
import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_Settings;

/**
 * Settings click handler that opens the more-apps screen. Settings is not finished, so back
 * returns to it.
 */
public class MoreAppClickListener implements View.OnClickListener {
    private final Activity_Settings activity;

    public MoreAppClickListener(Activity_Settings activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Activity_MoreApp.class);
        activity.startActivity(intent);
    }
}
