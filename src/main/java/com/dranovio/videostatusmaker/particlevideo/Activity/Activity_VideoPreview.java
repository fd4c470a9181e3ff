/*
 * Shows a preview of the selected template video. When the user taps Create, it downloads the
 * template's full video into a hidden folder on external storage, fetches its editing options, and
 * then opens Activity_VideoEditor. AppConfig.videoModel supplies the preview URL, thumbnail,
 * download URL and id; when it is null, only the banner ad and the player views are set up. The
 * create flow runs in order: connectivity and free-space checks, a cached-file check, then
 * startDownload through the shared static downloader with DownloadListener reporting back, then
 * loadOptions, whose Retrofit response builds the editor intent. The Create button is made
 * unclickable at the start, and the failure paths make it clickable again.
 */
package com.dranovio.videostatusmaker.particlevideo.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.dranovio.videostatusmaker.particlevideo.CustomJzvd.MyJzvdStd;
import com.mypicstatus.mbit.videostatus.dranovio.particle.videomaker.R;

import app.config.AppConfig;
import app.network.ApiClient;
import app.network.ReportRequest;
import app.ui.listeners.VideoPreviewAdListener;
import app.ui.listeners.VideoPreviewBannerAdListener;
import app.util.Utils;
import com.bumptech.glide.Glide;
import com.coolerfall.download.DownloadCallback;
import com.coolerfall.download.DownloadManager;
import com.coolerfall.download.DownloadRequest;
import com.coolerfall.download.DownloadRequestQueue;
import com.coolerfall.download.OkHttpDownloader;
import com.coolerfall.download.Priority;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;

public class Activity_VideoPreview extends Activity {
    /**
     * Points at the latest created instance so code outside the activity can reach it; onDestroy
     * clears it only when it still points here, so a newer instance is not dropped.
     */
    public static Activity_VideoPreview instance;
    public TextView progressText,createVideoButton;
    public ProgressBar progressBar;
    public ImageView playPauseButton;
    /**
     * Set from the model's download URL when Create is tapped; videoFileName is its last path
     * segment and names both the cached file and the editor's video_title extra.
     */
    public String videoUrl ="";
    public String videoFileName="";
    /**
     * Set by startDownload; loadOptions checks it to decide whether the progress dialog was opened
     * and must be dismissed.
     */
    public boolean isDownloading = false;
    public Dialog downloadDialog;
    /**
     * destinationFile is the local copy of the template video; its existence is what lets a later
     * tap skip the download, which is why the failure and back-press paths delete it.
     */
    public File destinationFile = null,tempDir = null;
    /**
     * Static, so one manager and the id of its last request are shared across instances; onResume
     * builds it when null and DownloadListener.onSuccess tears it down and nulls it.
     */
    public static DownloadManager downloader;
    public static int downloadId;
    public JzvdStd videoView;
    public FrameLayout videoFrame;

    public NativeAd nativeAd;
    /**
     * Holds the path of the downloaded video file, handed to the editor as the picturePath extra.
     */
    public String picturePath;
    public NativeBannerAd nativeBannerAd;


    // Free external storage as "size:unit", e.g. "512:MB"; empty when no storage is mounted.
    public static String getAvailableStorage() {
        String strAvailableStorage = "";
        Boolean SDCardStatus = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (SDCardStatus){
            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            long nAvailalableBlocks = statFs.getAvailableBlocksLong();
            long nSDCardCapacity = nAvailalableBlocks * statFs.getBlockSizeLong();
            String sUnit = null;
            // Divides by 1024 at most twice, stopping at MB: 3221225472 free bytes becomes 3145728
            // KB and then 3072 MB, returned as "3072:MB". Below 1024 bytes no unit is appended.
            long nSize = nSDCardCapacity;
            if (nSize >= 1024) {
                nSize = nSize/1024;
                sUnit = ":KB";
                if (nSize >= 1024) {
                    nSize = nSize/1024;
                    sUnit = ":MB";
                }
            }
            StringBuilder sbCapacity = new StringBuilder(Long.toString(nSize));

            if (sUnit != null) {
                sbCapacity.append(sUnit);
            }
            strAvailableStorage = sbCapacity.toString();
        }
        return strAvailableStorage;
    }
    /**
     * Destroys the banner ad, then releases the player and finishes. When the download dialog is
     * up, the pending request is also cancelled by downloadId and the partial file deleted, so a
     * later tap does not find it and skip the download.
     */
    @Override
    public void onBackPressed() {
        if(nativeBannerAd!=null){
            nativeBannerAd.destroy();
        }
        super.onBackPressed();
        try {
            if(downloadDialog==null || !downloadDialog.isShowing()) {
                Jzvd.releaseAllVideos();
                finish();
            } else {
                try {
                    if (downloader != null) downloader.downloadRequestQueue.cancel(downloadId);
                    if (destinationFile != null) destinationFile.delete();
                    Jzvd.releaseAllVideos();
                    finish();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Loads the banner ad, then, only when a template is selected, builds the non-cancelable
     * download dialog, whose per_txt view receives progress, and loads the native ad. The preview
     * starts playing at once from getPurl with the getVthumb thumbnail, but only when both are
     * present and the URL is not blank.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_video);


        nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.fb_native_banner));
        NativeAdListener nativeAdListener = new VideoPreviewBannerAdListener(this);
        nativeBannerAd.setAdListener(nativeAdListener);
        nativeBannerAd.loadAd();



        instance = this;

        if(AppConfig.videoModel!=null){
            downloadDialog = new Dialog(this);
            downloadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            downloadDialog.setContentView(R.layout.dialog_download);
            downloadDialog.setCanceledOnTouchOutside(false);
            downloadDialog.setCancelable(false);
            progressText=downloadDialog.findViewById(R.id.per_txt);


            this.nativeAd = new NativeAd(this, getResources().getString(R.string.fb_native));
            NativeAdListener nativeAdListener2 = new VideoPreviewAdListener(this);
            nativeAd.setAdListener(nativeAdListener2);
            nativeAd.loadAd();
        }


        this.playPauseButton = findViewById(R.id.play_pause);
        // The cast requires the video_view in the layout to be a MyJzvdStd.
        this.videoView = (MyJzvdStd) findViewById(R.id.video_view);
        this.videoFrame =  findViewById(R.id.video_view_frame);
        this.progressBar = findViewById(R.id.progress);



        if (AppConfig.videoModel != null && AppConfig.videoModel.getPurl() != null
                && !AppConfig.videoModel.getPurl().trim().isEmpty()&& AppConfig.videoModel.getVthumb() != null){

            // Glide throws when asked to start a load for a destroyed activity; skipping the
            // thumbnail while finishing avoids that.
            if(!isFinishing()){
                Glide.with(this).load(AppConfig.videoModel.getVthumb()).into( videoView.thumbImageView );
            }

            this.videoView.setUp(AppConfig.videoModel.getPurl(), "");
            this.videoView.startVideo();
        }

        this.videoFrame.setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {

                // Tapping the frame toggles play and pause for the current Jzvd player and shows
                // the spinner for a fixed 2000 ms, however long buffering actually takes.
                progressBar.setVisibility(View.VISIBLE);
                playPauseButton.setImageResource(R.drawable.ic_play_new);
                playPauseButton.setImageResource(R.drawable.ic_pause_new);

                Jzvd.goOnPlayOnPause();
                (new Handler()).postDelayed(new Runnable() {
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                    }
                }, 2000L);
            }
        });


        playPauseButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View param1View) {
                Jzvd.goOnPlayOnPause();

            }
        });


        createVideoButton=findViewById(R.id.create_video);

        createVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Made unclickable first so repeated taps cannot start a second download; the
                // branches that stop without leaving the screen restore it.
                setCreateButtonClickable(false);

                Jzvd.goOnPlayOnPause();

                // Checks only that an active network reports itself connected, not that the server
                // is reachable.
                ConnectivityManager cm =(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                boolean isInternetAvailable = (activeNetwork != null && activeNetwork.isConnected());
                if (isInternetAvailable){

                    try {

                        // Requires more than 100 MB free: "3072:MB" passes, while "100:MB" or any
                        // KB value does not and shows the low-memory toast.
                        String memory_str= getAvailableStorage();
                        String[] memory = memory_str.split(":");
                        if(memory!=null && memory.length>0 && memory[0]!=null  && !memory[0].trim().isEmpty()){
                            try
                            {
                                int int_memory = Integer.parseInt(memory[0]);
                                if(int_memory>100 && memory[1].equals("MB")){


                                    videoUrl=AppConfig.videoModel.getVurl();
                                    // Keeps the text after the last slash, so a URL ending in
                                    // /clips/intro.mp4 yields intro.mp4.
                                    videoFileName = videoUrl.substring(videoUrl.lastIndexOf("/")+1, videoUrl.length());


                                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                        // Files go to the app-name folder under external storage,
                                        // inside its .Temp_Video subfolder.
                                        tempDir = new File(Environment.getExternalStorageDirectory()+"/"+getResources().getString(R.string.app_name));
                                    } else {
                                        Toast.makeText(Activity_VideoPreview.this, "Oops!! There is no SD Card.", Toast.LENGTH_SHORT).show();
                                    }
                                    if (!tempDir.exists()) {
                                        tempDir.mkdir();
                                    }
                                    tempDir=new File(tempDir, ".Temp_Video");
                                    if(!tempDir.exists()){
                                        tempDir.mkdir();
                                    }

                                    // A .nomedia file tells the Android media scanner to skip this
                                    // folder, so downloaded templates stay out of gallery apps.
                                    File nomediaFile = new File(tempDir.getAbsolutePath() + "/" + ".nomedia");
                                    try {
                                        nomediaFile.createNewFile();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }

                                    // An existing file counts as a finished earlier download, and
                                    // the options are loaded right away with no progress dialog.
                                    // Otherwise an empty file is created first and filled by
                                    // startDownload.
                                    destinationFile = new File(tempDir, videoFileName);
                                    if (!destinationFile.exists()) {
                                        try {
                                            destinationFile.createNewFile();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        startDownload();
                                    }
                                    else {

                                    if(destinationFile!=null){
                                        picturePath=destinationFile.getPath();
                                        loadOptions(AppConfig.videoModel.getId());
                                    } else{
                                            setCreateButtonClickable(true);
                                        }
                                    }


                                } else {
                                    setCreateButtonClickable(true);
                                    Toast.makeText(Activity_VideoPreview.this, "Memory Low", Toast.LENGTH_SHORT).show();
                                }

                            } catch (Exception e)
                            {
                                e.printStackTrace();
                            }

                        }
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                } else {
                    setCreateButtonClickable(true);
                    Toast.makeText(Activity_VideoPreview.this, "Please Connect to Internet.", Toast.LENGTH_SHORT).show();
                }


            }
        });

    }

    /**
     * Posts a JSON object holding only the id to the options endpoint and handles the reply on the
     * main thread. Only the first reportData entry is used; its template fields, the preview URL
     * and the local video path become extras for Activity_VideoEditor. An empty or missing body
     * just makes Create clickable again, and a failed call also shows the error message as a
     * toast.
     */
    public final void loadOptions(String id) {
        JsonObject report=new JsonObject();
        report.addProperty("id", id);
        Call<ReportRequest> call = ApiClient.createUserService().getCat_Video_ooptions(report);
        call.enqueue(new Callback<ReportRequest>() {
            @Override
            public void onResponse(Call<ReportRequest> call, retrofit2.Response<ReportRequest> response) {
                // Progress updates stop short of 100, so the final value is written here once the
                // options arrive.
                progressText.setText("100");
                ReportRequest res = response.body();
                if (isDownloading ) {
                    if (downloadDialog != null)
                        downloadDialog.dismiss();
                }
                if(res!=null && res.reportData!=null && res.reportData.size()>0){
                    Intent intent = new Intent(Activity_VideoPreview.this, Activity_VideoEditor.class);
                    intent.putExtra("total_image",res.reportData.get(0).getTotal_image());
                    intent.putExtra("image_list",res.reportData.get(0).getImglist());
                    intent.putExtra("image_ratio",res.reportData.get(0).getImgratio());
                    intent.putExtra("video_resolution",res.reportData.get(0).getVideo_resolution());
                    intent.putExtra("ff_cmd",res.reportData.get(0).getFf_cmd());
                    intent.putExtra("ff_cmd_video",res.reportData.get(0).getFf_cmd_video());
                    intent.putExtra("ff_cmd_user",res.reportData.get(0).getFf_cmd_user());
                    intent.putExtra("duration",res.reportData.get(0).getDuration());
                    intent.putExtra("colorkey_rand",res.reportData.get(0).getColorkeyrand());
                    intent.putExtra("opt_video",(AppConfig.videoModel!=null?AppConfig.videoModel.getPurl():""));
                    intent.putExtra("picturePath",picturePath);
                    intent.putExtra("video_title",videoFileName);
                    startActivity(intent);
                } else {
                    setCreateButtonClickable(true);
                }

            }

            @Override
            public void onFailure(Call<ReportRequest> call, Throwable t) {
                if (isDownloading ) {
                    if (downloadDialog != null)
                        downloadDialog.dismiss();
                }

                setCreateButtonClickable(true);
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Ads are destroyed here as well as in onBackPressed, covering exits that do not go through
     * the back button.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (nativeAd != null) nativeAd.destroy();
        if (nativeBannerAd != null) nativeBannerAd.destroy();
        if (instance == this) instance = null;
    }

    /**
     * Playback is released whenever the screen leaves the foreground, including when the editor
     * opens.
     */
    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }
    /**
     * Resuming always makes Create clickable again, so returning from the editor allows another
     * attempt. The download manager, with an OkHttp downloader and three threads, is built only
     * for a selected template, while no download dialog is showing and no manager exists yet.
     */
    @Override
    public void onResume() {
        super.onResume();
        try{
            setCreateButtonClickable(true);
            if(downloadDialog!=null && !downloadDialog.isShowing() && downloader == null){
                DownloadManager.Builder builder = new DownloadManager.Builder();
                builder.context = this;
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                OkHttpClient client = clientBuilder.build();
                builder.downloader = new OkHttpDownloader(client);
                builder.threadPoolSize = 3;
                downloader = new DownloadManager(builder);
            }
        } catch (Exception ignored){
            ignored.printStackTrace();
        }

    }

    /**
     * Exceptions are swallowed so that callbacks arriving from the download or network paths
     * cannot crash the activity here.
     */
    public final void setCreateButtonClickable(boolean value) {
        try{
            createVideoButton.setClickable(value);
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Shows the dialog, then builds a request that retries up to 5 times 2 seconds apart and
     * reports progress every second, writing to destinationFile at high priority. Any exception,
     * including a rejected scheme or one thrown while adding the request, is caught and routed to
     * downloadFailed, which deletes the empty file the caller created.
     */
    public void startDownload(){
        try {
            downloadDialog.show();
            isDownloading = true;
            DownloadRequest.Builder request = new DownloadRequest.Builder();
            Uri uri = Uri.parse(AppConfig.videoModel.getVurl());
            Utils.checkNotNull(uri, "uri == null");
            request.uri = uri;
            String scheme = uri.getScheme();
            if (!"http".equals(scheme) && !"https".equals(scheme)) {
                throw new IllegalArgumentException("url should start with http or https");
            }
            request.retryTime = 5;
            TimeUnit firstUnit = TimeUnit.SECONDS;
            Utils.checkNotNull(firstUnit, "unit == null");
            // Two seconds gives 2000 ms; each interval is checked to fit in an int before it is
            // stored.
            long firstInterval = firstUnit.toMillis(2L);
            if (firstInterval > 2147483647L) {
                throw new IllegalArgumentException("interval too large");
            }
            request.retryInterval = firstInterval;
            TimeUnit secondUnit = TimeUnit.SECONDS;
            Utils.checkNotNull(secondUnit, "unit == null");
            long secondInterval = secondUnit.toMillis(1L);
            if (secondInterval > 2147483647L) {
                throw new IllegalArgumentException("interval too large");
            }
            request.progressInterval = secondInterval;
            request.priority = Priority.HIGH;
            request.allowedNetworkTypes = 1;
            String path = destinationFile.getPath();
            if (new File(path).isDirectory()) {
                throw new IllegalArgumentException("destinationFilePath cannot be a directory");
            }
            request.destinationFilePath = path;
            request.downloadCallback = new DownloadListener();
            // The returned id is kept so onBackPressed can cancel this request.
            downloadId = downloader.add(new DownloadRequest(request, null));
        } catch (Exception ex) {
            ex.printStackTrace();
            downloadFailed();
        }
    }


    // A download that did not finish leaves no file behind, closes its dialog and lets Create be tapped again.
    public final void downloadFailed() {
        destinationFile.delete();
        downloadDialog.dismiss();
        setCreateButtonClickable(true);
    }

    /**
     * Callbacks for the request added by startDownload: they update the dialog text, and on
     * completion hand over to loadOptions or on failure to downloadFailed.
     */
    public class DownloadListener extends DownloadCallback {

        @SuppressLint("SetTextI18n")
        @Override public void onProgress(int id, long downloadedBytes, long totalBytes){
            // Percent is integer-truncated: 2500000 of 10000000 bytes shows "25%". A value of 100
            // is not shown, leaving loadOptions to write the final value.
            long percent = downloadedBytes * 100 / totalBytes;
            if(percent!=100){
                progressText.setText(Math.toIntExact(percent)+"%");
            }
        }

        @SuppressLint("WrongConstant")
        @Override public void onSuccess(int id, String path){
            try {
                if(destinationFile!=null){
                    createVideoButton.setEnabled(true);

                    picturePath=destinationFile.getPath();
                    // Release the downloader before loading the template options
                    if(downloader!=null){
                        DownloadRequestQueue requestQueue = downloader.downloadRequestQueue;
                        if(requestQueue!=null){
                            requestQueue.cancelAll();
                            if(requestQueue.downloadQueue!=null){
                                requestQueue.downloadQueue = null;
                            }
                            if(requestQueue.dispatchers!=null){
                                requestQueue.stop();
                                int size = requestQueue.dispatchers.length;
                                int i = 0;
                                while (i < size) {
                                    requestQueue.dispatchers[i] = null;
                                    i++;
                                }
                                requestQueue.dispatchers = null;
                            }
                            downloader.downloadRequestQueue = null;
                        }
                        downloader = null;
                    }
                    loadOptions(AppConfig.videoModel.getId());
                } else {
                    new Handler().postDelayed(new Runnable() {
                        public void run()
                        {
                            createVideoButton.setEnabled(true);
                        }

                    }, 3000);
                }

            }
            catch (Exception ex){
                ex.printStackTrace();
                new Handler().postDelayed(new Runnable() {
                    public void run()
                    {
                        createVideoButton.setEnabled(true);
                    }

                }, 3000);
                ex.getLocalizedMessage();
            }
        }

        /**
         * A retry needs no handling; the dialog keeps showing the last percent until progress
         * resumes.
         */
        @Override public void onRetry(int downloadId){
        }

        /**
         * Any reported error ends the attempt the same way as a setup failure in startDownload.
         */
        @Override public void onFailure(int downloadId, int error, String message){
            downloadFailed();
        }

        /**
         * Nothing is shown at start; the dialog text changes only with the first progress
         * callback.
         */
        @Override public void onStart(int downloadId, long totalBytes){
        }
    }

}
