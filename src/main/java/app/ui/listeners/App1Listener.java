/*
 * Opens the applink of entry 0 in the home activity's adModels through its openUri; the list is
 * read at click time, not at construction.
 */
package app.ui.listeners;

import android.net.Uri;
import android.view.View;

import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_Home;

/**
 * Home tile 1: opens the link of the promoted app shown on it.
 */
public class App1Listener implements View.OnClickListener {
    private final Activity_Home activity;

    public App1Listener(Activity_Home activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openUri(Uri.parse(activity.adModels.get(0).getApplink()));
    }
}
