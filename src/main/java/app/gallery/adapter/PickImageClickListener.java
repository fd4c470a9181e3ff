/*
 * Handles a tap on an image slot in the video editor. While the editor's crafting dialog is
 * missing or showing, the tap is refused: the save button shakes and a wait toast appears.
 * Otherwise the slot index is recorded on the editor and the system image picker is launched for a
 * result, so the editor's result handling can tell which slot to fill.
 */
package app.gallery.adapter;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_VideoEditor;
import com.mypicstatus.mbit.videostatus.dranovio.particle.videomaker.R;

public class PickImageClickListener implements View.OnClickListener {

    public final GalleryAdapter adapter;
    public final int position;

    public PickImageClickListener(GalleryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // the editor activity that owns the callback
        Activity_VideoEditor editor = adapter.listener.editor;
        Dialog progressDialog = editor.craftingDialog;
        // A null dialog counts the same as a visible one, so picking stays blocked until the
        // dialog exists and is hidden.
        if (progressDialog == null || progressDialog.isShowing()) {
            try {
                // The animation is only started when one has been set up; any exception from it is
                // printed so the toast below is still shown.
                if (editor.shakeAnimation != null)
                    editor.saveVideoButton.startAnimation(editor.shakeAnimation);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Toast.makeText(editor, "Please Wait while Creating Video.", Toast.LENGTH_SHORT).show();
        } else {
            Activity_VideoEditor.adShown = false;
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            try {
                // imageIndex is set before the launch and stays set if no activity can handle
                // ACTION_PICK.
                editor.imageIndex = position;
                // 9162 is the request code that the editor's result handling has to match to
                // recognise this pick.
                editor.startActivityForResult(intent, 9162);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(editor, R.string.crop__pick_error, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
