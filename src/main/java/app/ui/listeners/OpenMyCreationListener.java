/*
 * Opens the my-creation screen from the settings activity when the bound view is clicked; settings
 * is not finished, so back returns to it.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_MyCreation;
import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_Settings;

public class OpenMyCreationListener implements View.OnClickListener {
    private final Activity_Settings activity;

    public OpenMyCreationListener(Activity_Settings activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Activity_MyCreation.class);
        activity.startActivity(intent);
    }
}
