/*
 * Sends the activity's videoPath, parsed as a Uri, through a chooser. The type comes from the
 * activity's getMimeType on that same Uri, and read permission is granted to the receiver.
 */
package app.status.video.maker.saver;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dranovio.videostatusmaker.particlevideo.Whatsappsaver.FullVideoActivity;

/**
 * Shares the shown video to any app through the chooser.
 */
public class FullVideoShareLayoutClick implements View.OnClickListener {
    public final FullVideoActivity activity;

    public FullVideoShareLayoutClick(FullVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The path is parsed as given, so whatever scheme videoPath carries is what the receiver
        // gets.
        shareIntent.setType(activity.getMimeType(Uri.parse(activity.videoPath)));
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(activity.videoPath));
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(shareIntent, "Share Video"));
    }
}
