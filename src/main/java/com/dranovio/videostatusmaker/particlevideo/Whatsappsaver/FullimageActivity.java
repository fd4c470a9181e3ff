/*
 * Full-screen viewer for one status image, whose path and origin flag come in as intent extras.
 * The image is loaded with Glide, and the flag decides whether the delete button or the save
 * button is shown. The save icon shows whether a same-named copy already sits in the download
 * folder on external storage. Actions are handled by listener objects built with this activity,
 * which exposes public fields plus helpers for copying a file with media-scanner notification and
 * for MIME lookup.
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
import android.widget.ProgressBar;

import com.facebook.ads.NativeBannerAd;
import com.mypicstatus.mbit.videostatus.dranovio.particle.videomaker.R;

import androidx.appcompat.app.AppCompatActivity;

import app.saver.actions.FullImageBackClick;
import app.saver.actions.FullImageDeleteClick;
import app.saver.actions.FullImageSaveClick;
import app.saver.actions.FullImageShareClick;
import app.saver.actions.FullImageAdListener;
import app.status.video.maker.saver.FullImageShareLayoutClick;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class FullimageActivity extends AppCompatActivity {
    public ImageView statusImage;
    /**
     * Read from the "statusimage" extra.
     */
    public String imagePath;
    public ProgressBar progressBar;
    public ImageView saveButton, deleteButton, backButton;
    public boolean isFromSave;
    public LinearLayout whatsappLayout, shareLayout;
    /**
     * Leading and trailing slashes let it sit between the external storage root and a file name.
     */
    public String downloadFolder = "/WSDownloader/";
    public NativeBannerAd adBanner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fullimage);
        imagePath = getIntent().getStringExtra("statusimage");
        isFromSave = getIntent().getBooleanExtra("isfromsaveimage", false);

        //fb ads
        adBanner = new NativeBannerAd(FullimageActivity.this, getResources().getString(R.string.fb_native_banner));
        adBanner.setAdListener(new FullImageAdListener(this));
        adBanner.loadAd();


        progressBar = (ProgressBar) findViewById(R.id.progress);
        statusImage = (ImageView) findViewById(R.id.status_img);
        saveButton = (ImageView) findViewById(R.id.save_image);
        deleteButton = (ImageView) findViewById(R.id.delete_image);
        whatsappLayout = (LinearLayout) findViewById(R.id.linear_layout_whatsapp_image);
        shareLayout = (LinearLayout) findViewById(R.id.linear_layout_share_image);
        backButton = (ImageView) findViewById(R.id.img_iconback);

        // Glide loads asynchronously, so the progress bar is hidden right away rather than once
        // the image has arrived.
        com.bumptech.glide.Glide.with(this).load(imagePath).into(statusImage);
        progressBar.setVisibility(View.GONE);


        // Read from "isfromsaveimage", default false: saved images offer delete, others offer
        // save.
        if (isFromSave) {
            deleteButton.setVisibility(View.VISIBLE);
            saveButton.setVisibility(View.GONE);
        } else {
            deleteButton.setVisibility(View.GONE);
            saveButton.setVisibility(View.VISIBLE);
        }

        File originalFile = new File(imagePath);

        // Only the file name survives, so /any/dir/b.jpg maps to <external
        // root>/WSDownloader/b.jpg.
        File mainfile = new File(Environment.getExternalStorageDirectory().toString() + downloadFolder + originalFile.getName());


        // Checked once at creation, so the icon reflects the state when the screen opened.
        if (mainfile.exists()) {
            saveButton.setImageResource(R.drawable.dow_complete);
        } else {
            saveButton.setImageResource(R.drawable.download_ic);
        }

        // Each handler receives the activity, so any change to these public fields affects them
        // all.
        backButton.setOnClickListener(new FullImageBackClick(FullimageActivity.this));
        deleteButton.setOnClickListener(new FullImageDeleteClick(FullimageActivity.this));
        saveButton.setOnClickListener(new FullImageSaveClick(FullimageActivity.this));
        whatsappLayout.setOnClickListener(new FullImageShareClick(FullimageActivity.this));
        shareLayout.setOnClickListener(new FullImageShareLayoutClick(FullimageActivity.this));
    }


    /**
     * Ensures the parent folders and the target exist, copies all of src over it through file
     * channels, then asks the media scanner to index the result. Failures while opening or copying
     * are thrown to the caller after both channels are closed.
     */
    public void copyFile(File src, File target) throws IOException {

        if (!target.getParentFile().exists())
            target.getParentFile().mkdirs();

        if (!target.exists())
            target.createNewFile();

        // Kept outside the try so finally can close whichever channel opened, even if the second
        // one failed.
        FileChannel outChannel = null;
        FileChannel inChannel = null;
        try {
            inChannel = new FileInputStream(src).getChannel();
            outChannel = new FileOutputStream(target).getChannel();
            // The output stream opens the target truncated, so a copy from position 0 fully
            // replaces older content.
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
                    // Scan completion is not acted on.
                    public void onScanCompleted(String path, Uri uri) {


                    }
                });
        // API 19 and up get a scan-file broadcast with the file URI; older versions get a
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
}
