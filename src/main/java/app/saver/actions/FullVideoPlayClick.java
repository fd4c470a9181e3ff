/*
 * Resumes FullVideoActivity's video on click and hides playPauseButton. This reverses both steps
 * that FullVideoPauseClick performs on the same view and button.
 */
package app.saver.actions;

import android.view.View;

import com.dranovio.videostatusmaker.particlevideo.Whatsappsaver.FullVideoActivity;

public class FullVideoPlayClick implements View.OnClickListener {

    public final FullVideoActivity activity;

    public FullVideoPlayClick(FullVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.videoView.start();
        activity.playPauseButton.setVisibility(View.GONE);
    }
}
