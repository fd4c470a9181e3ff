package app.saver.actions;

import android.view.View;

import com.dranovio.videostatusmaker.particlevideo.Whatsappsaver.FullimageActivity;

/**
 * Hands back navigation to activity.backHandler rather than onBackPressed, unlike the video
 * screen.
 */
public class FullImageBackClick implements View.OnClickListener {

    public final FullimageActivity activity;

    public FullImageBackClick(FullimageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backHandler.onBack();
    }
}
