/*
 * Starts WhatsAppActivity from the settings screen on each click of the bound view; settings stays
 * on the back stack, so back returns to it.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_Settings;
import com.dranovio.videostatusmaker.particlevideo.Whatsappsaver.WhatsAppActivity;

public class WhatsAppClickListener implements View.OnClickListener {
    private final Activity_Settings activity;

    public WhatsAppClickListener(Activity_Settings activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, WhatsAppActivity.class);
        activity.startActivity(intent);
    }
}
