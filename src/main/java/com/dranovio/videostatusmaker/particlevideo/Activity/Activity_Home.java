/*
 * Runs the home screen. It wires a five-banner slider, share, rate, privacy, more-apps and three
 * promoted-app tiles to their listeners, and starts two background loads: a Facebook interstitial
 * and a Retrofit ad request whose response goes to AdCallback. Storage, camera and phone-state
 * permissions are requested at the start of onCreate, and on a grant the bundled blankimage.jpg is
 * copied into the cache directory. The start tile shows the interstitial when it has loaded and
 * otherwise opens Activity_Main, and the back key opens Activity_Exit instead of leaving.
 */
package com.dranovio.videostatusmaker.particlevideo.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;
import com.facebook.ads.InterstitialAd;
import com.dranovio.videostatusmaker.particlevideo.AdMoreapp.AdApiInterface;
import com.dranovio.videostatusmaker.particlevideo.models.AdModel;
import com.mypicstatus.mbit.videostatus.dranovio.particle.videomaker.R;

import androidx.appcompat.app.AppCompatActivity;

import app.network.RetrofitClient;
import app.ui.listeners.AdCallback;
import app.ui.listeners.App1Listener;
import app.ui.listeners.App2Listener;
import app.ui.listeners.App3Listener;
import app.ui.listeners.HomeListener;
import app.ui.listeners.InterstitialAdListener;
import app.ui.listeners.MoreAppClickListener;
import app.ui.listeners.PolicyClickListener;
import app.ui.listeners.RateAppListener;
import app.ui.listeners.ShareAppListener;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Activity_Home extends AppCompatActivity {

    public ImageSlider imageSlider;
    public LinearLayout creationLayout, privacyLayout, shareLayout, rateLayout, app1Layout, app2Layout, app3Layout;

    public LinearLayout startLayout;
    public TextView moreAppsText, adName1, adName2, adName3;
    public ImageView adImage1, adImage2, adImage3;
    public List<AdModel> adModels;
    public String viewAction = Intent.ACTION_VIEW;

    /**
     * This is loaded once in onCreate, and the start tile checks isAdLoaded before showing it, so
     * a load that is still pending or has failed falls back to opening Activity_Main.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
      Intent intent=new Intent(this,Activity_Exit.class);
      startActivity(intent);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home);
        // This runs before any view is found. Below Android M it calls onRequestPermissionsResult
        // straight away, so the asset copy finishes inside this call.
        requestStoragePermissions();

        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_inter));

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener(this);

        // The listener is attached before loadAd, so it is in place before any load result
        // arrives.
        interstitialAd.setAdListener(interstitialAdListener);

        interstitialAd.loadAd();
        imageSlider = findViewById(R.id.image_slider);
        moreAppsText = findViewById(R.id.tvMoreApps);
        app1Layout = findViewById(R.id.app1);
        app2Layout = findViewById(R.id.app2);
        app3Layout = findViewById(R.id.app3);
        adImage1 = findViewById(R.id.adiv1);
        adImage2 = findViewById(R.id.adiv2);
        adImage3 = findViewById(R.id.adiv3);
        adName1 = findViewById(R.id.adname1);
        adName2 = findViewById(R.id.adname2);
        adName3 = findViewById(R.id.adname3);
        // setSelected(true) lets each name run as a marquee when it is too long, if the layout
        // enables marquee ellipsizing.
        adName1.setSelected(true);
        adName2.setSelected(true);
        adName3.setSelected(true);
        rateLayout = findViewById(R.id.ll_rate);
        shareLayout = findViewById(R.id.ll_share);
        privacyLayout = findViewById(R.id.ll_privacy);
        app1Layout.setOnClickListener(new App1Listener(this));
        app2Layout.setOnClickListener(new App2Listener(this));
        app3Layout.setOnClickListener(new App3Listener(this));
        moreAppsText.setOnClickListener(new MoreAppClickListener(this));
        // Five bundled banners are shown with FIT scaling and advance every 2500 ms (2.5 s). A tap
        // on any slide goes to HomeListener.
        ArrayList<SlideModel> slideModels = new ArrayList<>();
        slideModels.add(new SlideModel(R.drawable.banner_1, ScaleTypes.FIT));
        slideModels.add(new SlideModel(R.drawable.banner_2, ScaleTypes.FIT));
        slideModels.add(new SlideModel(R.drawable.banner_3, ScaleTypes.FIT));
        slideModels.add(new SlideModel(R.drawable.banner_4, ScaleTypes.FIT));
        slideModels.add(new SlideModel(R.drawable.banner_5, ScaleTypes.FIT));
        imageSlider.setImageList(slideModels, ScaleTypes.FIT);
        imageSlider.startSliding(2500L);
        imageSlider.setItemClickListener(new HomeListener(this));
        shareLayout.setOnClickListener(new ShareAppListener(this));
        rateLayout.setOnClickListener(new RateAppListener(this));
        privacyLayout.setOnClickListener(new PolicyClickListener(this));
        startLayout = findViewById(R.id.ll_start);

        startLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a loaded ad, only show() runs here, and this branch never opens
                // Activity_Main itself.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent intent = new Intent(Activity_Home.this, Activity_Main.class);
                    startActivity(intent);
                }
            }
        });
        creationLayout = findViewById(R.id.ll_creation);
        creationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Activity_Home.this, Activity_MyCreation.class);
                startActivity(intent);

            }
        });
        // The ad list is fetched in the background, and AdCallback receives the response on a
        // later callback, after onCreate has returned.
        RetrofitClient.getClient().create(AdApiInterface.class).getData().enqueue(new AdCallback(this));

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 786 matches the code used in requestStoragePermissions. Any other outcome, including a
        // denial or a cancelled request, asks again while the system may still show the request.
        // On a grant, the bundled blankimage.jpg is copied into the cache directory in 1024-byte
        // chunks, overwriting any earlier copy. Any exception ends the copy without a report.
        if (requestCode == 786 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            String newFileName = String.valueOf(getCacheDir());
            try (InputStream in = getAssets().open("blankimage.jpg");
                 FileOutputStream out = new FileOutputStream(newFileName + "/blankimage.jpg")) {
                byte[] buff = new byte[1024];
                int read = 0;

                // read() returns -1 only at the end of the stream. Writing just the bytes read
                // keeps a short last chunk intact: a 2500-byte file is written as 1024, 1024, then
                // 452 bytes.
                while ((read = in.read(buff)) != -1) {
                    out.write(buff, 0, read);
                }
                out.flush();

            } catch (Exception e) {
               e.getMessage();
            }
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestStoragePermissions();
        }
    }
    /**
     * Asks for three permissions in one request under code 786, and only the first result, for
     * WRITE_EXTERNAL_STORAGE, is checked on return. Below M the callback gets a single granted
     * entry, which passes that check.
     */
    public final void requestStoragePermissions() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE},
                    786);
        else {
            // Below Android M the permissions are granted at install.
            onRequestPermissionsResult(786, new String[0], new int[]{PackageManager.PERMISSION_GRANTED});
        }
    }

    /**
     * Starts whichever app handles ACTION_VIEW for the uri, in its own task because of
     * FLAG_ACTIVITY_NEW_TASK. startActivity throws ActivityNotFoundException if no app can handle
     * the uri.
     */
    public void openUri(Uri uri) {
        Intent newAct = new Intent(Intent.ACTION_VIEW);
        newAct.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        newAct.setData(uri);
        startActivity(newAct);
    }

}
