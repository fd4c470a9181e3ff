package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_MoreApp;

/**
 * Settings and Home click handler that opens the more-apps screen. The screen is not finished,
 * so back returns to it.
 */
public class MoreAppClickListener implements View.OnClickListener {
    private final Activity activity;

    public MoreAppClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Activity_MoreApp.class);
        activity.startActivity(intent);
    }
}
