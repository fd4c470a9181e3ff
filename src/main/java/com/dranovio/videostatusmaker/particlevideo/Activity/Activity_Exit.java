/*
 * Shows the exit screen. On creation it builds a native ad loader for the admob_native ad unit,
 * adds an ExitNativeAdListener, native ad options with default video settings and an
 * ExitAdListener, and then sends one ad request. Each setup step that throws RemoteException is
 * logged and skipped, so the screen still opens without an ad. One button sends the user to the
 * home screen and finishes this activity, and the other hands the click to RateAppListener.
 */
package com.dranovio.videostatusmaker.particlevideo.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.internal.ads.zzaby;
import com.mypicstatus.mbit.videostatus.dranovio.particle.videomaker.R;

import androidx.appcompat.app.AppCompatActivity;
import app.util.Utils;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import i.g.b.a.f.a.c12;
import i.g.b.a.f.a.d9;
import i.g.b.a.f.a.i02;
import i.g.b.a.f.a.j12;
import i.g.b.a.f.a.l3;
import i.g.b.a.f.a.r02;
import i.g.b.a.f.a.x02;

import app.ui.listeners.ExitAdListener;
import app.ui.listeners.ExitNativeAdListener;
import app.ui.listeners.RateAppListener;

public class Activity_Exit extends AppCompatActivity {
    public Button exitButton;
    public Button rateButton;
    public UnifiedNativeAd nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_exit);

        // Builds the native ad loader and requests an ad
        String adId1 = getResources().getString(R.string.admob_native);
        Utils.checkNotNull(this, "context cannot be null");
        final r02 adClient = c12.a.a_6;
        final d9 adapterFactory = new d9();
        // The try blocks below each pass one more item into this same builder, and the builder
        // must be complete before the final no-argument a() call builds the AdLoader from it.
        final j12 loaderBuilder = new x02(adClient, this, adId1, adapterFactory).a(this, false);
        try {
            loaderBuilder.a(new l3(new ExitNativeAdListener(this)));
        } catch (RemoteException e2) {
            Utils.logWarning("Failed to add google native ad listener", e2);
        }
        // The default video options are wrapped inside the native ad options, so the request
        // carries explicit video settings.
        VideoOptions defaultOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder builder = new NativeAdOptions.Builder();
        builder.setVideoOptions(defaultOptions);
        NativeAdOptions nativeAdOptions = builder.build();
        try {
            loaderBuilder.a(new zzaby(nativeAdOptions));
        } catch (RemoteException e) {
            Utils.logWarning("Failed to specify native ad options", e);
        }
        try {
            loaderBuilder.a(new i02(new ExitAdListener(this)));
        } catch (RemoteException e2) {
            Utils.logWarning("Failed to set AdListener.", e2);
        }
        // If building fails, adLoader stays null and the check below skips the request instead of
        // throwing, and both buttons are still wired either way.
        AdLoader adLoader = null;
        try {
            adLoader = new AdLoader(this, loaderBuilder.a());
        } catch (RemoteException e) {
            Utils.logError("Failed to build AdLoader.", e);
        }
        if (adLoader != null) adLoader.loadAd(new AdRequest.Builder().build());
        exitButton = findViewById(R.id.exitbtn);
        rateButton = findViewById(R.id.ratebtn);
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This opens the launcher's home screen instead of only closing this activity, and
                // finish() then removes this screen from the task.
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(startMain);
                finish();

            }
        });
        rateButton.setOnClickListener(new RateAppListener(this));
    }
}
