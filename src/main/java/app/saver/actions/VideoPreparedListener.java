/*
 * Starts FullVideoActivity's video as soon as the media player reports it is prepared, so playback
 * begins without a tap.
 */
package app.saver.actions;

import android.media.MediaPlayer;

import com.dranovio.videostatusmaker.particlevideo.Whatsappsaver.FullVideoActivity;

public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    public final FullVideoActivity activity;

    public VideoPreparedListener(FullVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        activity.videoView.start();
    }
}
