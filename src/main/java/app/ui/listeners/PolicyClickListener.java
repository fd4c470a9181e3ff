/*
 * Opens the policy address kept in the app_policy string resource with a view intent, from
 * whatever activity it is given.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.mypicstatus.mbit.videostatus.dranovio.particle.videomaker.R;

public class PolicyClickListener implements View.OnClickListener {
    private final Activity activity;

    public PolicyClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getResources().getString(R.string.app_policy))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
