package app.ui.listeners;

import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_Home;

/**
 * Only holds the home activity and adds no methods here.
 */
public class HomeListener implements i.f.a.i.a {
    private final Activity_Home activity;

    public HomeListener(Activity_Home activity) {
        this.activity = activity;
    }


}
