/*
 * Runs the main browse screen: it requests the video categories and shows the first page of one
 * category's videos in a two-column grid, starting with category "13". On creation it loads an
 * interstitial, requests permissions, clears the StrictMode VM policy, copies blankimage.jpg into
 * the cache and loads a Facebook native banner. The category and video requests go out only when a
 * network is active; otherwise a Lottie animation is shown instead. Category results go to
 * CategoryCallback, and the video callback switches between the progress, no-data and grid views.
 * Several views and the category list are static fields that every instance shares.
 */
package com.dranovio.videostatusmaker.particlevideo.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.NativeBannerAd;
import com.dranovio.videostatusmaker.particlevideo.Utils.App;
import com.dranovio.videostatusmaker.particlevideo.Whatsappsaver.WhatsAppActivity;
import com.dranovio.videostatusmaker.particlevideo.models.Cat_Video_Model;
import com.dranovio.videostatusmaker.particlevideo.models.Category_Model;
import com.dranovio.videostatusmaker.particlevideo.models.Video_Model;
import com.mypicstatus.mbit.videostatus.dranovio.particle.videomaker.R;

import com.google.gson.JsonObject;

import app.ads.ClickAttribute;
import app.ads.DismissCallback;
import app.ads.EndlessScrollListener;
import app.gallery.adapter.VideoAdapter;
import app.network.ApiClient;
import app.ui.listeners.CategoryCallback;
import app.ui.listeners.MainBannerAdListener;
import app.util.Utils;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_Main extends Activity {

    public static RecyclerView allCategoryList;
    public static ArrayList<Category_Model> categories;
    /**
     * This category is requested on the first load, and only when a connection is active.
     */
    public static String defaultCategoryId = "13";
    public static LinearLayout noDataLayout;
    public static RecyclerView subCategoryList, allVideosList;
    public ImageView settingsIcon, whatsAppIcon;
    /**
     * The page token sent with each video request. It is reset to "1" for a new category and
     * replaced by the server's nextpage value after a response with data.
     */
    public String nextPage = "1";
    public LottieAnimationView animationView;
    public LinearLayout progressLayout;
    public GridLayoutManager gridLayoutManager;
    public ArrayList<Video_Model> videoList;
    public VideoAdapter videoAdapter;
    public NativeBannerAd nativeBannerAd;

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
     * Starts a fresh first-page request for a category, and the progress view stays visible until
     * the response or the failure hides it. For the default category the body is
     * {"cid":"13","nextpage":"1"}.
     */
    public void loadCategoryVideos(String categoryId) {
        nextPage = "1";
        progressLayout.setVisibility(View.VISIBLE);
        JsonObject body = new JsonObject();
        body.addProperty("cid", categoryId);
        body.addProperty("nextpage", nextPage);

        ApiClient.createUserService().getCat_Video(body).enqueue(
                new Callback<Cat_Video_Model>() {
                    @Override
                    public void onResponse(Call<Cat_Video_Model> call, Response<Cat_Video_Model> response) {
                        Cat_Video_Model cat_video_model = response.body();

                        // Only a missing body or a null data list shows the no-data view. A
                        // non-null empty list takes the other branch and shows an empty grid.
                        if (cat_video_model == null || cat_video_model.getData() == null) {
                            noDataLayout.setVisibility(View.VISIBLE);
                            allVideosList.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.GONE);
                        } else {
                            noDataLayout.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.GONE);
                            allVideosList.setVisibility(View.VISIBLE);
                            nextPage = cat_video_model.nextpage;
                            // A new list and a new adapter are built on each response, so the
                            // results replace the grid's contents instead of adding to them.
                            videoList = new ArrayList<>();

                            for (int i = 0; i < cat_video_model.getData().size(); i++) {
                                videoList.add(cat_video_model.getData().get(i));
                            }
                            videoAdapter = new VideoAdapter(Activity_Main.this, videoList);
                            // This two-column manager replaces the one set in onCreate. The scroll
                            // listener gets this same manager, so it reads positions from the grid
                            // that is actually attached.
                            gridLayoutManager = new GridLayoutManager(Activity_Main.this, 2);
                            allVideosList.setLayoutManager(gridLayoutManager);
                            allVideosList.addOnScrollListener(new EndlessScrollListener(gridLayoutManager) {

                            });

                            allVideosList.setAdapter(videoAdapter);

                        }

                    }

                    @Override
                    public void onFailure(Call<Cat_Video_Model> call, Throwable t) {
                        progressLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                        allVideosList.setVisibility(View.GONE);

                        Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();

                    }


                });

    }
    @Override
    public void onBackPressed() {
        Utils.showInterstitial(this, ClickAttribute.ATTR_ON_BACK_CLICKS,new DismissCallback() {
            @Override
            public void onDismissed() {
                Intent intent = new Intent(Activity_Main.this,Activity_Home.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                Activity_Main.this.startActivity(intent);


            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Utils.loadInterstitial(this);
        requestStoragePermissions();
        // A VmPolicy built from a fresh Builder enables no checks, and it replaces any VM policy
        // set earlier in the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // This copy runs whatever the permission outcome, and runs again after a grant in
        // onRequestPermissionsResult; each copy overwrites the last.
        copyAssetToCache("blankimage.jpg");

        nativeBannerAd=new NativeBannerAd(this,getResources().getString(R.string.fb_native_banner));
        MainBannerAdListener nativeAdListener=new MainBannerAdListener(Activity_Main.this);
        // The listener is set before loadAd, and the ad is released in onDestroy.
        nativeBannerAd.setAdListener(nativeAdListener);
        nativeBannerAd.loadAd();

        animationView = (LottieAnimationView) findViewById(R.id.animationView);
        progressLayout = findViewById(R.id.progreee);
        noDataLayout = findViewById(R.id.no_data);
        allVideosList = findViewById(R.id.all_videos);
        allCategoryList = findViewById(R.id.all_category);
        settingsIcon = findViewById(R.id.ic_setting);
        whatsAppIcon=findViewById(R.id.ic_wasaver);
        // Connectivity is checked only here. With no active network, neither categories nor videos
        // are requested, and nothing in this class requests them later.
        boolean isConnected;
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        isConnected = networkInfo != null && networkInfo.isConnected();
        if (isConnected) {
            animationView.setVisibility(View.GONE);
            ApiClient.createUserService().get_all_Category().enqueue(new CategoryCallback(Activity_Main.this));
            // This uses progressLayout, noDataLayout and allVideosList, so it must come after the
            // findViewById calls above. Its callback runs after onCreate returns, so a successful
            // response replaces the layout manager set below.
            loadCategoryVideos(defaultCategoryId);
        } else {
            animationView.setVisibility(View.VISIBLE);

        }
        gridLayoutManager = new GridLayoutManager(Activity_Main.this, 2);
        allVideosList.setLayoutManager(gridLayoutManager);
        // With animations off and a fixed size, adapter changes neither animate items nor resize
        // the grid view itself.
        allVideosList.setItemAnimator(null);
        allVideosList.setHasFixedSize(true);


        subCategoryList = findViewById(R.id.sub_category);
        settingsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent settings = new Intent(Activity_Main.this, Activity_Settings.class);
                Activity_Main.this.startActivity(settings);

            }
        });

        whatsAppIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent settings = new Intent(Activity_Main.this, WhatsAppActivity.class);
                Activity_Main.this.startActivity(settings);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (nativeBannerAd != null) nativeBannerAd.destroy();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 786 matches the code used in requestStoragePermissions. Anything else, a denial or a
        // cancelled request included, requests again while the system may still show the request.
        if (requestCode == 786 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            copyAssetToCache("blankimage.jpg");

        } else if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestStoragePermissions();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        App.b = false;

    }

    /**
     * Copies the named asset into the cache directory under the same name, replacing any existing
     * file: "blankimage.jpg" becomes <cacheDir>/blankimage.jpg. Both streams close even when the
     * copy fails. A missing asset or a write error is caught here, so callers get no signal.
     */
    public final void copyAssetToCache(String filename) {
        String newFileName = String.valueOf(getCacheDir());
        try (InputStream in = getAssets().open(filename);
             FileOutputStream out = new FileOutputStream(newFileName + "/" + filename)) {
            byte[] buff = new byte[1024];
            int read = 0;

            while ((read = in.read(buff)) != -1) {
                out.write(buff, 0, read);
            }
            out.flush();
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
