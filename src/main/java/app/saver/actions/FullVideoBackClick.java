/*
 * Lets an on-screen button in FullVideoActivity act like the system back key. The listener holds
 * the activity for as long as it is attached.
 */
package app.saver.actions;

import android.view.View;

import com.dranovio.videostatusmaker.particlevideo.Whatsappsaver.FullVideoActivity;

/**
 * Uses the activity's standard back handling.
 */
public class FullVideoBackClick implements View.OnClickListener {

    public final FullVideoActivity activity;

    public FullVideoBackClick(FullVideoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
