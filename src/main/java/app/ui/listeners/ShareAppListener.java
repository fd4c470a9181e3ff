/*
 * Builds a text/plain ACTION_SEND whose text is the store details link with this app's package
 * name appended, and opens it through a chooser.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;


/**
 * Shares this app's store link as text through the chooser.
 */
public class ShareAppListener implements View.OnClickListener {
    private final Activity activity;

    public ShareAppListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // The package name comes from the running activity, so a build with a different
        // application id shares its own listing.
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(shareIntent, "Share App"));
    }
}
