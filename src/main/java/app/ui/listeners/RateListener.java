package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_Home;

public class RateListener implements View.OnClickListener {
    private final Activity_Home activity;

    public RateListener(Activity_Home activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens the store page for this app's own package id through the market scheme.
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
