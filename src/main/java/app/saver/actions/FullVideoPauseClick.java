/*
 * Pauses FullVideoActivity's video on click and reveals playPauseButton. FullVideoPlayClick hides
 * that same button again when it resumes playback.
 */
package app.saver.actions;

import android.view.View;

import com.dranovio.videostatusmaker.particlevideo.Whatsappsaver.FullVideoActivity;

public class FullVideoPauseClick implements View.OnClickListener {

    public final FullVideoActivity activity;

    public FullVideoPauseClick(FullVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.videoView.pause();
        activity.playPauseButton.setVisibility(View.VISIBLE);
    }
}
