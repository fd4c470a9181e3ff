/*
 * Lists the finished videos kept in an app-named folder at the root of external storage and shows
 * them in a two-column grid, while loading an interstitial and a native banner ad. onCreate scans
 * the folder once and filters the results into videoPaths. It then copies that list into
 * videoItems and hands videoItems to MediaAdapter. If nothing passes the filter, only a toast is
 * shown and the grid gets no adapter. The back key and the back image both go through
 * onBackPressed, which waits on the interstitial before opening the home screen.
 */
package com.dranovio.videostatusmaker.particlevideo.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeBannerAd;
import com.mypicstatus.mbit.videostatus.dranovio.particle.videomaker.R;

import app.util.Utils;

import app.ui.listeners.MyCreationAdListener;
import app.gallery.adapter.MediaAdapter;
import app.ads.ClickAttribute;
import app.ads.DismissCallback;

import java.io.File;
import java.util.ArrayList;

public class Activity_MyCreation extends Activity {

    public GridLayoutManager gridLayoutManager;
    public RecyclerView videoList;
    public NativeBannerAd nativeBannerAd;
    /**
     * Holds the full paths of files that pass the scan filter; videoItems below gets a copy of the
     * same entries in the same order and is the list the adapter shows.
     */
    public ArrayList<String> videoPaths = new ArrayList<>();
    public ArrayList<String> videoItems = new ArrayList<>();

    @Override
    public void onBackPressed() {
        // Home is started only from the dismiss callback, so leaving this screen waits until Utils.showInterstitial
        // reports dismissal.
        Utils.showInterstitial(this, ClickAttribute.ATTR_ON_BACK_CLICKS, new DismissCallback() {
            @Override
            public void onDismissed() {
                Intent intent = new Intent(Activity_MyCreation.this, Activity_Home.class);
                // Both flags are set on the home intent before it starts; this activity never
                // calls finish itself.
                intent.setFlags(67108864);
                intent.addFlags(32768);
                startActivity(intent);

            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);

        // Loaded here so an ad can be ready by the time onBackPressed asks Utils.showInterstitial
        // to show one.
        Utils.loadInterstitial(this);

        videoList = findViewById(R.id.video_list);

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed so the back image and the system back key share the
                // same ad-then-home path.
                onBackPressed();
            }
        });


        videoPaths.clear();

        // The folder name comes from the app_name string resource, so changing that resource
        // changes which folder is scanned.
        File myDir = new File(Environment.getExternalStorageDirectory().toString(), getResources().getString(R.string.app_name));
        if (!myDir.exists()) {
            myDir.mkdirs();
        }

        String path = myDir.getPath();

        File file = new File(path);

        if (!file.exists()) {

            file.mkdirs();
        }

        File directory = new File(path);

        // listFiles returns null when the path is not a readable directory; the null check below
        // then leaves videoPaths empty, which ends in the no-creation toast.
        File[] files = directory.listFiles();

        if (files != null) {
            for (int i = 0; i < files.length; i++) {

                if (files[i].isFile()) {
                    System.out.println("File " + files[i].getName());

                    String filenotnull = files[i].getName();

                    // Only keep non-trivial mp4 files
                    if (filenotnull.contains(".mp4")) {
                        // The threshold is 1024 bytes: a "clip.mp4" of 800 bytes is skipped and
                        // one of 2048 bytes is listed. Because the name test uses contains,
                        // "a.mp4.tmp" also qualifies. Subdirectories are only logged, never
                        // searched.
                        if (new File(files[i].getPath().toString()).length() > 1024) {
                            videoPaths.add(files[i].getPath());
                        }
                    }

                } else if (files[i].isDirectory()) {
                    System.out.println("Directory " + files[i].getName());
                }
            }
        }

        videoPaths = videoPaths;
        nativeBannerAd = new NativeBannerAd(Activity_MyCreation.this, getResources().getString(R.string.fb_native_banner));
        nativeBannerAd.setAdListener(new MyCreationAdListener(this));
        nativeBannerAd.loadAd();

        if (videoPaths.size() > 0) {
            for (int i = 0; i < videoPaths.size(); i++) {

                videoItems.add(videoPaths.get(i));
            }

            if (videoItems != null) {
                if (videoItems.size() > 0) {

                    MediaAdapter rv = new MediaAdapter(Activity_MyCreation.this, videoItems);
                    gridLayoutManager = new GridLayoutManager(this, 2);
                    videoList.setLayoutManager(gridLayoutManager);
                    videoList.setAdapter(rv);


                }

            }

        } else {
            Toast.makeText(Activity_MyCreation.this, "No Any Creation Found.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
