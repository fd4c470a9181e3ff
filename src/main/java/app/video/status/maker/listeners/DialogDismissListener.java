/*
 * On every dismissal of the crafting dialog, sets the editor's progress counter, its progressBar
 * and its percentText back to zero, so the counter and both views agree.
 */
package app.video.status.maker.listeners;

import android.content.DialogInterface;

import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_VideoEditor;

/**
 * Resets the crafting dialog's progress when it closes, so the next render starts from zero.
 */
public class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final Activity_VideoEditor editor;

    public DialogDismissListener(Activity_VideoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The counter is reset with the views, so the next progress shown starts from 0.
        editor.progress = 0;
        editor.progressBar.setProgress(0);
        editor.percentText.setText("0");
    }
}
