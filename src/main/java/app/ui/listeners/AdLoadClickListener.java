package app.ui.listeners;

import android.view.View;

import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_Settings;

/**
 * Settings click handler whose only action is the activity's back action.
 */
public class AdLoadClickListener implements View.OnClickListener {
    private final Activity_Settings activity;

    public AdLoadClickListener(Activity_Settings activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
