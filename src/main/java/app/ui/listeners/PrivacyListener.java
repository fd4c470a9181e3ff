package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_Home;
import com.mypicstatus.mbit.videostatus.dranovio.particle.videomaker.R;

public class PrivacyListener implements View.OnClickListener {
    private final Activity_Home activity;

    public PrivacyListener(Activity_Home activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The policy URL comes from a string resource. Any failure, such as no app to view it, is
        // only logged.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getResources().getString(R.string.app_policy))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
