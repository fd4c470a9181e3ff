/*
 * Shows a fullscreen splash while the Mobile Ads SDK initializes and an interstitial loads. After
 * a fixed delay it either shows that interstitial or opens the home screen and finishes. The
 * delayed check and onDestroy share the handler field, so clearing its queue on destroy cancels a
 * pending check.
 */
package com.dranovio.videostatusmaker.particlevideo.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.WindowManager;

import com.mypicstatus.mbit.videostatus.dranovio.particle.videomaker.R;

import app.util.Utils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import i.g.b.a.f.a.f32;
import com.google.android.gms.ads.MobileAds;
import app.ui.listeners.SplashInitListener;

public class Activity_Splash extends Activity {

    public InterstitialAd interstitialAd;
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fullscreen flag is set before the content view is attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        String app_id = getResources().getString(R.string.app_id);
        MobileAds.initialize(this, app_id);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_init));
        // The request is sent before the listener is attached; both happen in this one main-thread
        // call, well ahead of the delayed check.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new SplashInitListener(this));

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Stays false when interstitialAd or a_8 is null or the check throws, so the home screen
                // is the fallback.
                boolean all_load = false;

                // Show the interstitial if it has loaded, otherwise go straight to the home screen
                if (interstitialAd != null) {
                    f32 adManager = interstitialAd.a;
                    try {
                        if (adManager.a_8 != null) {
                            all_load = adManager.a_8.e();
                        }
                    } catch (RemoteException e) {
                        Utils.logDebug("#008 Must be called on the main UI thread.", e);
                    }
                }

                if (all_load) {
                    // Showing the ad neither starts the home screen nor finishes the splash within
                    // this method.
                    interstitialAd.show();
                } else {
                    startActivity(new Intent(Activity_Splash.this, Activity_Home.class));
                    finish();
                }
            }
        }, 5000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A splash that is left before its delay opens nothing.
        handler.removeCallbacksAndMessages(null);

    }
}
