/*
 * Routes a tap to WhatsAppActivity's onBackPressed, so an on-screen button behaves like the system
 * back key.
 */
package app.saver.actions;

import android.view.View;

import com.dranovio.videostatusmaker.particlevideo.Whatsappsaver.WhatsAppActivity;

public class WhatsAppBackClick implements View.OnClickListener {

    public final WhatsAppActivity activity;

    public WhatsAppBackClick(WhatsAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
