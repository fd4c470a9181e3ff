/*
 * Routes a tap to FullimageActivity's onBackPressed, so an on-screen button behaves like the
 * system back key.
 */
package app.saver.actions;

import android.view.View;

import com.dranovio.videostatusmaker.particlevideo.Whatsappsaver.FullimageActivity;

public class FullImageBackClick implements View.OnClickListener {

    public final FullimageActivity activity;

    public FullImageBackClick(FullimageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
