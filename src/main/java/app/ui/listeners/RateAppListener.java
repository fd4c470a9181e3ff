/*
 * Sends the user to this app's store page by building a market details URI from the activity's own
 * package name.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;


public class RateAppListener implements View.OnClickListener {
    private final Activity activity;

    public RateAppListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity, "Please Install Play Store", Toast.LENGTH_LONG).show();
        }
    }
}
