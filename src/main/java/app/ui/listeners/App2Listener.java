/*
 * Opens the applink of entry 1 in the home activity's adModels through its openUri; the list is
 * read at click time, not at construction.
 */
package app.ui.listeners;

import android.net.Uri;
import android.view.View;

import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_Home;

/**
 * Home tile 2: opens the link of the promoted app shown on it.
 */
public class App2Listener implements View.OnClickListener {
    private final Activity_Home activity;

    public App2Listener(Activity_Home activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openUri(Uri.parse(activity.adModels.get(1).getApplink()));
    }
}
