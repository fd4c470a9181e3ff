/*
 * Sets up the settings screen: a version label, six option rows and a back arrow, each wired to a
 * listener object built with this activity, plus a native ad requested through the Mobile Ads
 * loader. The loader builder is created first. It is then given the loaded-ad listener, the native
 * ad options and the general ad listener, and only after all three is the AdLoader built and a
 * request sent. Each registration step catches RemoteException on its own and logs it, so one
 * failed step stops neither the later steps nor the view setup.
 */
package com.dranovio.videostatusmaker.particlevideo.Activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import app.ui.listeners.OpenMyCreationListener;
import app.ui.listeners.RateAppListener;
import app.ui.listeners.PolicyClickListener;
import app.ui.listeners.WhatsAppClickListener;
import app.ui.listeners.MoreAppClickListener;
import app.ui.listeners.AdLoadClickListener;
import app.ui.listeners.SettingsNativeAdLoadedListener;
import app.ui.listeners.SettingsAdListener;
import app.ui.listeners.ShareAppListener;

public class Activity_Settings extends AppCompatActivity {

    public LinearLayout myCreationButton, shareAppButton, rateAppButton, waSaverButton, privacyButton, moreAppButton;
    public ImageView backArrow;
    public TextView versionText;
    public String versionName;
    public UnifiedNativeAd nativeAd;

    @Override
    public void onBackPressed() {
        // Keeps the platform default, which finishes this activity and returns to the screen
        // beneath it.
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // Build and load the native ad for this screen
        String adunit = getResources().getString(R.string.admob_native);
        Utils.checkNotNull(this, "context cannot be null");
        r02 clientApiBroker = c12.a.a_6;
        d9 adapterCreator = new d9();

        j12 adLoaderBuilder =
                new x02(clientApiBroker, this, adunit, adapterCreator).a(this, false);
        SettingsNativeAdLoadedListener nativeAdLoadedListener = new SettingsNativeAdLoadedListener(this);
        try {
            adLoaderBuilder.a(new l3(nativeAdLoadedListener));
        } catch (RemoteException e) {
            Utils.logWarning("Failed to add google native ad listener", e);
        }

        // Default video options, built with no settings changed, are wrapped into the native ad
        // options registered next.
        VideoOptions videoOptions = new VideoOptions.Builder().build();

        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        optionsBuilder.setVideoOptions(videoOptions);

        NativeAdOptions nativeAdOptions = optionsBuilder.build();
        try {
            adLoaderBuilder.a(new zzaby(nativeAdOptions));
        } catch (RemoteException e) {
            Utils.logWarning("Failed to specify native ad options", e);
        }

        SettingsAdListener adListener = new SettingsAdListener(this);
        try {
            adLoaderBuilder.a(new i02(adListener));
        } catch (RemoteException e) {
            Utils.logWarning("Failed to set AdListener.", e);
        }

        // Stays null if building throws, and the null check below then skips the ad request; the
        // rest of onCreate runs either way.
        AdLoader adLoader = null;
        try {
            adLoader = new AdLoader(this, adLoaderBuilder.a());
        } catch (RemoteException e) {
            Utils.logError("Failed to build AdLoader.", e);
        }

        if (adLoader != null) adLoader.loadAd(new AdRequest.Builder().build());

        myCreationButton = findViewById(R.id.my_creation);
        shareAppButton = findViewById(R.id.share_app);
        rateAppButton = findViewById(R.id.rate_app);
        privacyButton = findViewById(R.id.privacy);
        waSaverButton = findViewById(R.id.wa_saver);
        moreAppButton = findViewById(R.id.more_app);
        versionText = findViewById(R.id.version);
        backArrow = findViewById(R.id.back_arrow);

        try {
            // Reads versionName from this package's installed metadata; if the lookup throws,
            // versionName keeps its null default and the label receives that null.
            versionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        versionText.setText(versionName);

        // Each listener is given this activity so its handler acts on this screen. The back arrow
        // gets AdLoadClickListener instead of a direct call to onBackPressed.
        myCreationButton.setOnClickListener(new OpenMyCreationListener(this));
        shareAppButton.setOnClickListener(new ShareAppListener(this));
        rateAppButton.setOnClickListener(new RateAppListener(this));
        privacyButton.setOnClickListener(new PolicyClickListener(this));
        waSaverButton.setOnClickListener(new WhatsAppClickListener(this));
        moreAppButton.setOnClickListener(new MoreAppClickListener(this));
        backArrow.setOnClickListener(new AdLoadClickListener(this));
    }
}
