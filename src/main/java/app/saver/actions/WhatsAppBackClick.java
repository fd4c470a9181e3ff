package app.saver.actions;

import android.view.View;

import com.dranovio.videostatusmaker.particlevideo.Whatsappsaver.WhatsAppActivity;

/**
 * Hands back navigation to activity.backHandler, which must be set before any click arrives.
 */
public class WhatsAppBackClick implements View.OnClickListener {

    public final WhatsAppActivity activity;

    public WhatsAppBackClick(WhatsAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backHandler.onBack();
    }
}
