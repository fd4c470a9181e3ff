/*
 * Plays a finished video in a loop and offers to share it, either to one of four fixed apps or
 * through the system chooser, while a native ad loads in the background. The video path arrives in
 * the "videourl" intent extra. It is read once for playback and read again by each share handler
 * when clicked. Touching the video toggles between playing and paused, with playingStatus and
 * playPauseButton showing the state. onPause and onResume pause and restart playback with the
 * activity. Back, by key or back image, opens Activity_MyCreation instead of simply finishing this
 * screen.
 */
package com.dranovio.videostatusmaker.particlevideo.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.content.FileProvider;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.internal.ads.zzaby;
import com.mypicstatus.mbit.videostatus.dranovio.particle.videomaker.R;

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
import app.ui.listeners.ShareVideoNativeAdLoadedListener;
import app.ui.listeners.ShareVideoAdListener;

import java.io.File;

public class Activity_ShareVideo extends Activity  {

    public VideoView videoView;
    public ImageView backButton, facebookButton, instaButton, tiktokButton, whatsappButton, playPauseButton, moreButton;
    public RelativeLayout playingStatus;
    /**
     * Declared here but not assigned anywhere in this class.
     */
    public UnifiedNativeAd nativeAd;

    @Override
    public void onBackPressed() {
        // Starts the creations list with the same two flags Activity_MyCreation uses and does not
        // call super, so the default finish-on-back does not happen here.
        Intent intent = new Intent(Activity_ShareVideo.this, Activity_MyCreation.class);
        intent.setFlags(67108864);
        intent.addFlags(32768);
        startActivity(intent);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sharevideo);

        // Build and load the native ad for this screen
        String adunit = getResources().getString(R.string.admob_native);
        Utils.checkNotNull(this, "context cannot be null");
        r02 clientApiBroker = c12.a.a_6;
        d9 adapterCreator = new d9();

        j12 adLoaderBuilder =
                new x02(clientApiBroker, this, adunit, adapterCreator).a(this, false);
        ShareVideoNativeAdLoadedListener nativeAdLoadedListener = new ShareVideoNativeAdLoadedListener(this);
        try {
            adLoaderBuilder.a(new l3(nativeAdLoadedListener));
        } catch (RemoteException e) {
            Utils.logWarning("Failed to add google native ad listener", e);
        }

        VideoOptions videoOptions = new VideoOptions.Builder().build();

        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        optionsBuilder.setVideoOptions(videoOptions);

        NativeAdOptions nativeAdOptions = optionsBuilder.build();
        try {
            adLoaderBuilder.a(new zzaby(nativeAdOptions));
        } catch (RemoteException e) {
            Utils.logWarning("Failed to specify native ad options", e);
        }

        ShareVideoAdListener adListener = new ShareVideoAdListener(this);
        try {
            adLoaderBuilder.a(new i02(adListener));
        } catch (RemoteException e) {
            Utils.logWarning("Failed to set AdListener.", e);
        }

        // Null here means building threw, and no ad request is sent; the player and share buttons
        // are still set up below.
        AdLoader adLoader = null;
        try {
            adLoader = new AdLoader(this, adLoaderBuilder.a());
        } catch (RemoteException e) {
            Utils.logError("Failed to build AdLoader.", e);
        }

        if (adLoader != null) adLoader.loadAd(new AdRequest.Builder().build());

        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        videoView = findViewById(R.id.videoView);
        playPauseButton = findViewById(R.id.play_pause);
        playingStatus = findViewById(R.id.playing_status);

        // Without the extra, nothing is loaded but the listeners are still attached. Any exception
        // while setting the URI or starting playback is printed, and the screen stays open.
        if (getIntent() != null && getIntent().hasExtra("videourl")) {
            try {
                // The extra is parsed as a URI here but wrapped in a File by the share handlers,
                // so a plain absolute file path is the form that both accept.
                videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("videourl")));
                // The overlay is hidden because playback starts right away.
                playingStatus.setVisibility(View.GONE);
                videoView.requestFocus();
                videoView.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Loop playback
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            // Restarting on completion makes playback loop until the user pauses it or the
            // activity is paused.
            @Override
            public void onCompletion(MediaPlayer mp) {
                videoView.start();
            }
        });


        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // When playing, this pauses, shows the overlay and switches to the play icon, so
                // the icon shows the action the next touch will take.
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playingStatus.setVisibility(View.VISIBLE);
                    playPauseButton.setImageResource(R.drawable.ic_play_new);
                } else {
                    playPauseButton.setImageResource(R.drawable.ic_pause_new);
                    videoView.start();

                    // After resuming, the overlay is hidden 2000 ms (2 s) later, so the new pause
                    // icon shows briefly; a video paused again by then keeps it.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (videoView.isPlaying()) playingStatus.setVisibility(View.GONE);
                        }
                    }, 2000);
                }
                // Returning false leaves the event unconsumed by this listener.
                return false;
            }
        });

        whatsappButton = findViewById(R.id.whatsapp);
        whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent share_intent = new Intent("android.intent.action.SEND");

                share_intent.setType("video/*");

                Uri uri = FileProvider.getUriForFile(Activity_ShareVideo.this, Activity_ShareVideo.this.getApplicationContext().getPackageName() + ".provider", new File(getIntent().getStringExtra("videourl")));
                // Without this grant, the receiving app could not open the content URI, because it
                // points into this app's own files.
                share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share_intent.putExtra(Intent.EXTRA_STREAM, uri);

                // This handler puts the promotional text in EXTRA_TEXT, while the three handlers
                // below put the same text in EXTRA_TITLE.
                share_intent.putExtra(Intent.EXTRA_TEXT, "handler’ve use this Application. Download on Google Play..\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName());

                // Limiting the intent to one package skips the chooser. When that package is not
                // installed, startActivity throws ActivityNotFoundException, which is caught below
                // to show an install prompt.
                share_intent.setPackage("com.whatsapp");

                try {
                    startActivity(share_intent);
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(Activity_ShareVideo.this, "Please Install WhatsApp", Toast.LENGTH_LONG).show();
                }
            }
        });

        facebookButton = findViewById(R.id.facebook);
        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share_intent = new Intent("android.intent.action.SEND");

                share_intent.setType("video/*");

                Uri uri = FileProvider.getUriForFile(Activity_ShareVideo.this, Activity_ShareVideo.this.getApplicationContext().getPackageName() + ".provider", new File(getIntent().getStringExtra("videourl")));
                share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share_intent.putExtra(Intent.EXTRA_STREAM, uri);

                String shareBody = "handler’ve use this Application. Download on Google Play..\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName();
                share_intent.putExtra(Intent.EXTRA_TITLE, shareBody);

                // Same as the handler above except for the target package, the extra that carries
                // the text, and the toast wording.
                share_intent.setPackage("com.facebook.katana");

                try {
                    startActivity(share_intent);
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(Activity_ShareVideo.this, "Please Install Facebook", Toast.LENGTH_LONG).show();
                }
            }
        });

        instaButton = findViewById(R.id.insta);
        instaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent share_intent = new Intent("android.intent.action.SEND");

                share_intent.setType("video/*");

                Uri uri = FileProvider.getUriForFile(Activity_ShareVideo.this, Activity_ShareVideo.this.getApplicationContext().getPackageName() + ".provider", new File(getIntent().getStringExtra("videourl")));
                share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share_intent.putExtra(Intent.EXTRA_STREAM, uri);

                String shareBody = "handler’ve use this Application. Download on Google Play..\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName();
                share_intent.putExtra(Intent.EXTRA_TITLE, shareBody);

                // Only the target package and the toast wording differ from the handler above.
                share_intent.setPackage("com.instagram.android");

                try {
                    startActivity(share_intent);
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(Activity_ShareVideo.this, "Please Install Instagram", Toast.LENGTH_LONG).show();
                }
            }
        });

        tiktokButton = findViewById(R.id.tiktok);
        tiktokButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share_intent = new Intent("android.intent.action.SEND");

                share_intent.setType("video/*");

                Uri uri = FileProvider.getUriForFile(Activity_ShareVideo.this, Activity_ShareVideo.this.getApplicationContext().getPackageName() + ".provider", new File(getIntent().getStringExtra("videourl")));
                share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share_intent.putExtra(Intent.EXTRA_STREAM, uri);

                String shareBody = "handler’ve use this Application. Download on Google Play..\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName();
                share_intent.putExtra(Intent.EXTRA_TITLE, shareBody);

                // Only the target package and the toast wording differ from the two handlers
                // above.
                share_intent.setPackage("com.zhiliaoapp.musically");

                try {
                    startActivity(share_intent);
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(Activity_ShareVideo.this, "Please Install Tiktok", Toast.LENGTH_LONG).show();
                }
            }
        });

        moreButton = findViewById(R.id.more);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the named-app handlers, the whole build-and-launch sits inside the try,
                // so any exception, including one from FileProvider, ends in the generic toast.
                try {
                    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);

                    shareIntent.setType("video/*");

                    Uri uri = FileProvider.getUriForFile(Activity_ShareVideo.this, Activity_ShareVideo.this.getApplicationContext().getPackageName() + ".provider", new File(getIntent().getStringExtra("videourl")));
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

                    shareIntent.putExtra(Intent.EXTRA_TEXT, "handler’ve use this Application. Download on Google Play..\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName());

                    // No package is set, so the chooser lists every app that accepts a video SEND
                    // intent.
                    startActivity(Intent.createChooser(shareIntent, "Share Your Video!"));
                } catch (Exception e) {
                    Toast.makeText(Activity_ShareVideo.this, "Unable to share the video", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing with the activity stops playback while another screen is in front; onResume
        // restarts it.
        videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // On resume, the overlay is hidden and playback restarts even if the user had paused
        // before leaving. On first launch this runs after onCreate, which has already called
        // start.
        playingStatus.setVisibility(View.GONE);
        videoView.start();
    }
}
