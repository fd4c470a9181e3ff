/*
 * Builds an ACTION_SEND chooser for the video file at this position in the adapter's paths. The
 * file is exposed through the FileProvider authority made from the package name plus ".provider".
 */
package app.gallery.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Shares the creation at this position to any app through the chooser.
 */
public class ShareButtonClickListener implements View.OnClickListener {
    public final MediaAdapter adapter;
    public final int position;

    public ShareButtonClickListener(MediaAdapter adapter, int position) {
        this.adapter = adapter;
        // The position is fixed when the listener is made; the path is looked up on each click.
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("video/*");
        Uri uri = FileProvider.getUriForFile(adapter.context, adapter.context.getPackageName() + ".provider", new File(adapter.paths.get(position)));
        // This flag lets the receiving app open the content Uri.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        adapter.context.startActivity(Intent.createChooser(shareIntent, "Share Your Video!"));
    }
}
