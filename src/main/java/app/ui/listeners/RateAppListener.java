package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_Settings;

public class RateAppListener implements View.OnClickListener {
    private final Activity_Settings activity;

    public RateAppListener(Activity_Settings activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens the store page for this app's own package id through the market scheme.
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
