/*
 * Full-screen player for one status video, whose path and origin flag come in as intent extras.
 * The flag decides whether the delete button or the save button is shown. The save icon shows
 * whether a same-named copy already sits in the download folder on external storage. All user
 * actions are handled by listener objects built with this activity, whose fields and helpers (file
 * copy with media-scanner notification, MIME lookup) are public. Playback is paused in onPause and
 * stopped on back press and in onDestroy.
 */
package com.dranovio.videostatusmaker.particlevideo.Whatsappsaver;

import android.content.ContentResolver;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.facebook.ads.NativeBannerAd;
import com.mypicstatus.mbit.videostatus.dranovio.particle.videomaker.R;

import androidx.appcompat.app.AppCompatActivity;

import app.saver.actions.FullVideoBackClick;
import app.saver.actions.FullVideoDeleteClick;
import app.saver.actions.FullVideoPauseClick;
import app.saver.actions.FullVideoPlayClick;
import app.saver.actions.FullVideoSaveClick;
import app.saver.actions.FullVideoShareClick;
import app.saver.actions.FullVideoAdListener;
import app.saver.actions.VideoPreparedListener;
import app.status.video.maker.saver.FullVideoShareLayoutClick;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class FullVideoActivity extends AppCompatActivity {
    /**
     * Source path, read from the "statusvideo" extra.
     */
    public String videoPath;
    public VideoView videoView;
    public ImageView backButton, saveButton, deleteButton, playPauseButton;
    /**
     * Read from "isfromsavevideo", default false: true means the video is already saved, so delete
     * replaces save.
     */
    public boolean isFromSave;
    public LinearLayout whatsappVideoLayout, shareLayout;
    /**
     * Leading and trailing slashes let it sit directly between the external storage root and a
     * file name.
     */
    public String downloadFolder = "/WSDownloader/";
    public NativeBannerAd adBanner;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fullvideo);
        videoPath = getIntent().getStringExtra("statusvideo");
        isFromSave = getIntent().getBooleanExtra("isfromsavevideo", false);


        //fb ads
        adBanner = new NativeBannerAd(FullVideoActivity.this, getResources().getString(R.string.fb_native_banner));
        adBanner.setAdListener(new FullVideoAdListener(this));
        adBanner.loadAd();


        videoView = (VideoView) findViewById(R.id.vview);
        saveButton = (ImageView) findViewById(R.id.img_save_video);
        deleteButton = (ImageView) findViewById(R.id.img_delete_video);
        whatsappVideoLayout = (LinearLayout) findViewById(R.id.linear_layout_whatsapp_video);
        shareLayout = (LinearLayout) findViewById(R.id.linear_layout_share_video);
        backButton = (ImageView) findViewById(R.id.img_iconback);
        playPauseButton = (ImageView) findViewById(R.id.img_playpause);

        // The playback source and the prepared listener are only set when a path was supplied.
        if (videoPath != null) {
            videoView.setVideoPath(videoPath);
            videoView.setOnPreparedListener(new VideoPreparedListener(FullVideoActivity.this));
        }


        if (isFromSave) {
            deleteButton.setVisibility(View.VISIBLE);
            saveButton.setVisibility(View.GONE);
        } else {
            deleteButton.setVisibility(View.GONE);
            saveButton.setVisibility(View.VISIBLE);
        }


        File originalFile = new File(videoPath);

        // Only the file name is kept, so a video at /any/dir/a.mp4 maps to <external
        // root>/WSDownloader/a.mp4, and same-named files from different folders map to the same
        // target.
        File mainfile = new File(Environment.getExternalStorageDirectory().toString() + downloadFolder + originalFile.getName());


        // This check runs once, at creation, so the icon shows the state when the screen opened.
        if (mainfile.exists()) {
            saveButton.setImageResource(R.drawable.dow_complete);
        } else {
            saveButton.setImageResource(R.drawable.download_ic);
        }


        // Each handler receives this activity rather than single fields, and the video view itself
        // acts as the pause control.
        backButton.setOnClickListener(new FullVideoBackClick(FullVideoActivity.this));
        deleteButton.setOnClickListener(new FullVideoDeleteClick(FullVideoActivity.this));
        videoView.setOnClickListener(new FullVideoPauseClick(FullVideoActivity.this));
        playPauseButton.setOnClickListener(new FullVideoPlayClick(FullVideoActivity.this));
        saveButton.setOnClickListener(new FullVideoSaveClick(FullVideoActivity.this));
        whatsappVideoLayout.setOnClickListener(new FullVideoShareClick(FullVideoActivity.this));
        shareLayout.setOnClickListener(new FullVideoShareLayoutClick(FullVideoActivity.this));
    }

    /**
     * Playback is stopped before leaving; any exception is only logged, so back navigation still
     * goes ahead.
     */
    @Override
    public void onBackPressed() {
        try {
            videoView.stopPlayback();
        } catch (Exception e1) {

            e1.printStackTrace();
        }

        super.onBackPressed();
    }

    /**
     * Pauses without releasing the player; nothing here resumes it when the activity returns.
     */
    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
    }


    /**
     * Creates the parent folders and the target if missing, copies every byte of src through file
     * channels, then notifies the media scanner twice: by a direct scan request and by a
     * broadcast. IOExceptions from opening or copying propagate to the caller after both channels
     * are closed.
     */
    public void copyFile(File src, File target) throws IOException {

        if (!target.getParentFile().exists())
            target.getParentFile().mkdirs();

        if (!target.exists())
            target.createNewFile();

        // Declared outside the try so the finally block can close whichever channels were opened,
        // including the input when opening the output fails.
        FileChannel outChannel = null;
        FileChannel inChannel = null;
        try {


            inChannel = new FileInputStream(src).getChannel();
            outChannel = new FileOutputStream(target).getChannel();
            // FileOutputStream opens the target truncated, so copying inChannel.size() bytes from
            // position 0 replaces any older content.
            outChannel.transferFrom(inChannel, 0, inChannel.size());
        } finally {
            if (inChannel != null)
                inChannel.close();
            if (outChannel != null)
                outChannel.close();
        }

        // Make the copied file visible to the media store
        MediaScannerConnection.scanFile(getApplicationContext(),
                new String[]{target.getAbsolutePath()},
                null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    // The scan result is not used.
                    public void onScanCompleted(String path, Uri uri) {


                    }
                });
        // From API 19 a scan-file broadcast carrying the file URI is sent; older versions get a
        // media-mounted broadcast built from the bare path.
        if (Build.VERSION.SDK_INT >= 19) {
            Intent mediaScanIntent = new Intent(
                    "android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            Uri contentUri = Uri.fromFile(target);
            mediaScanIntent.setData(contentUri);
            sendBroadcast(mediaScanIntent);
        } else {
            sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_MOUNTED,
                    Uri.parse(target.getAbsolutePath())));
        }

    }

    public String getMimeType(Uri uri) {
        String mimeType;
        if (uri.getScheme() != null) {
            if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
                ContentResolver cr = getApplicationContext().getContentResolver();
                mimeType = cr.getType(uri);
            } else {
                String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase());
            }
        } else {
            mimeType = "*/*";
        }
        return mimeType;
    }


    /**
     * Stops playback so the player's resources are released before the activity goes away.
     */
    @Override
    public void onDestroy() {
        try {
            videoView.stopPlayback();
        } catch (Exception e1) {

            e1.printStackTrace();
        }
        super.onDestroy();
    }


}
