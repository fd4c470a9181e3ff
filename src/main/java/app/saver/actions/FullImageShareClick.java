/*
 * Sends the current image to one fixed app package with an ACTION_SEND intent. The type comes from
 * the activity's getMimeType, and the image path is parsed into the stream URI.
 */
package app.saver.actions;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dranovio.videostatusmaker.particlevideo.Whatsappsaver.FullimageActivity;
import com.mypicstatus.mbit.videostatus.dranovio.particle.videomaker.R;

public class FullImageShareClick implements View.OnClickListener {
    public final FullimageActivity activity;

    public FullImageShareClick(FullimageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent waIntent = new Intent();
        waIntent.setAction(Intent.ACTION_SEND);
        waIntent.setPackage("com.whatsapp");
        waIntent.setType(activity.getMimeType(Uri.parse(activity.imagePath)));
        waIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(activity.imagePath));
        // Grants the receiving app read access to the stream URI for this intent.
        waIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // If that package is not installed, startActivity throws ActivityNotFoundException.
            // The catch turns this into a toast instead of a crash.
            activity.startActivity(waIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, activity.getResources().getString(R.string.whatsapp_not_installed), Toast.LENGTH_SHORT).show();
        }

    }
}
