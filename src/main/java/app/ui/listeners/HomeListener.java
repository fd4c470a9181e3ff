/*
 * Keeps the home activity passed at construction, as a click listener for the image slider
 * library's items.
 */
package app.ui.listeners;

import com.denzcoskun.imageslider.interfaces.ItemClickListener;
import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_Home;

public class HomeListener implements ItemClickListener {
    private final Activity_Home activity;

    public HomeListener(Activity_Home activity) {
        this.activity = activity;
    }


}
