package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_Home;
import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_MoreApp;

/**
 * Home click handler that opens the more-apps screen.
 */
public class MoreAppsListener implements View.OnClickListener {
    private final Activity_Home activity;

    public MoreAppsListener(Activity_Home activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Activity_MoreApp.class);
        activity.startActivity(intent);
    }
}
