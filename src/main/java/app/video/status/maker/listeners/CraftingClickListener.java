/*
 * Starts the editor's shakeAnimation on craftingClickLayout on every tap; a tap during a running
 * shake restarts the animation.
 */
package app.video.status.maker.listeners;

import android.view.View;

import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_VideoEditor;

/**
 * Taps on the crafting dialog only shake it, as the render cannot be interrupted from there.
 */
public class CraftingClickListener implements View.OnClickListener {

    public final Activity_VideoEditor editor;

    public CraftingClickListener(Activity_VideoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        editor.craftingClickLayout.startAnimation(editor.shakeAnimation);
    }
}
