/*
 * Follows Activity_TrimVideo's ffmpeg run. Each progress line is turned into a percentage by the
 * activity's static computeProgress and shown in progressBar and per_txt. Success only posts the
 * activity's runnable on its handler, and failure hides exportLayout and shows a toast. onStart
 * and onFinish do nothing.
 */
package app.video.maker.core.listeners;

import android.view.View;
import android.widget.Toast;

import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_TrimVideo;

import app.ffmpeg.FfmpegListener;

/**
 * Follows the trimmer's scaling: progress goes to the export overlay, success posts the
 * activity's hand-off runnable, failure hides the overlay and says so.
 */
public class TrimCommandListener implements FfmpegListener {

    public final Activity_TrimVideo activity;

    public TrimCommandListener(Activity_TrimVideo activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(String description) {
        int progress = Activity_TrimVideo.computeProgress(activity, description);
        activity.progressBar.setProgress(progress);
        // The text is the bare number, with no percent sign.
        activity.per_txt.setText(String.valueOf(progress));
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onFailure(String o) {
        activity.exportLayout.setVisibility(View.GONE);
        Toast.makeText(activity, "Video Trimming Failed.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String o) {
        // Posting runs the hand-off later on the handler's thread instead of inside this callback.
        activity.handler.post(activity.runnable);
    }
}
