/*
 * Deletes the image at FullimageActivity.imagePath when clicked. It then shows a toast and closes
 * the screen.
 */
package app.saver.actions;

import android.view.View;
import android.widget.Toast;

import com.dranovio.videostatusmaker.particlevideo.Whatsappsaver.FullimageActivity;

import java.io.File;

public class FullImageDeleteClick implements View.OnClickListener {

    public final FullimageActivity activity;

    public FullImageDeleteClick(FullimageActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        File file = new File(activity.imagePath);
        if (file.exists()) {
            boolean deleted = file.delete();
            String fileName = "" + file;
            // If delete returns false, the activity stays open and no message is shown.
            if (deleted) {
                Toast.makeText(activity, "File Deleted....", Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        } else {
            // A missing file is only logged to standard error, and the user sees nothing.
            System.err.println("I cannot find '" + file + "' ('" + file.getAbsolutePath() + "')");
        }
    }
}
