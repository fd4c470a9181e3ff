/*
 * Copies the image shown in FullimageActivity into a download folder under external storage when
 * save is clicked, and reports the outcome with a toast. The activity's copyFile does the copying.
 * Any exception from building the path or from the copy is caught here and shown as the save-error
 * message.
 */
package app.saver.actions;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.dranovio.videostatusmaker.particlevideo.Whatsappsaver.FullimageActivity;
import com.mypicstatus.mbit.videostatus.dranovio.particle.videomaker.R;

import java.io.File;

public class FullImageSaveClick implements View.OnClickListener {

    public final FullimageActivity activity;

    public FullImageSaveClick(FullimageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The icon switches to the completed state before the copy, so it also shows when the file
        // already exists or the copy fails.
        activity.saveButton.setImageResource(R.drawable.dow_complete);
        File file = new File(activity.imagePath);
        try {
            // The path is built by plain concatenation, so downloadFolder must start and end with a
            // separator. For example, "/Saved/" gives <storage>/Saved/<name>.
            File destination = new File(Environment.getExternalStorageDirectory().toString() + activity.downloadFolder + file.getName());
            // A file with the same name is never overwritten; the user is told it already exists.
            if (!destination.exists()) {
                activity.copyFile(file, destination);
                Toast.makeText(activity, activity.getResources().getString(R.string.save_successful_message), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "File is already exist....", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
            Toast.makeText(activity, activity.getResources().getString(R.string.save_error_message), Toast.LENGTH_SHORT).show();
        }
    }
}
