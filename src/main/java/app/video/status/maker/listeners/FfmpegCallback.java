/*
 * Follows the editor's render. Progress lines pass through Activity_VideoEditor.computeProgress
 * into progressBar and percentText. A failure dismisses craftingDialog if it is showing and then
 * toasts, and success only posts finishRunnable on the editor's handler. onStart and onFinish are
 * empty.
 */
package app.video.status.maker.listeners;

import android.widget.Toast;

import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_VideoEditor;

import app.ffmpeg.FfmpegListener;

/**
 * Follows the editor's render: progress goes to the crafting dialog, success posts the editor's
 * finishRunnable, failure closes the dialog and says so.
 */
public class FfmpegCallback implements FfmpegListener {

    public final Activity_VideoEditor editor;

    public FfmpegCallback(Activity_VideoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(String description) {
        int progress = Activity_VideoEditor.computeProgress(editor, description);
        editor.progressBar.setProgress(progress);
        editor.percentText.setText(String.valueOf(progress));
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onFailure(String o) {
        // The check skips a dialog that was never created or is already closed; the toast shows
        // either way.
        if (editor.craftingDialog != null && editor.craftingDialog.isShowing())
            editor.craftingDialog.dismiss();
        Toast.makeText(editor, "Video Creation Failed.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String o) {
        // Posting runs the finish step later on the handler's thread instead of inside this
        // callback.
        editor.handler.post(editor.finishRunnable);
    }
}
