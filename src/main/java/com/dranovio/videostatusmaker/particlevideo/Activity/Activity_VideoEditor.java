/*
 * Builds a video from a template: it collects user images or a trimmed video, fills the template's
 * ffmpeg command with those paths and a timestamped output file, and runs it in the background
 * while a progress dialog is shown. Intent extras, and saved state after recreation, supply the
 * image count, path list, crop ratio, duration and three command templates. The image grid and
 * crop results update imagePaths and selectedImages, while the video card opens a picker and then
 * the trim screen; the static savedVideoPath and useVideo switch the screen and the command into
 * video mode. Saving runs CreateVideoTask, which hands the split commands to FfmpegManager with an
 * FfmpegCallback. computeProgress turns ffmpeg time stamps into a percentage, and FinishRunnable
 * closes the dialog, deletes temp files and opens the share screen.
 */
package com.dranovio.videostatusmaker.particlevideo.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.facebook.ads.NativeAd;
import com.dranovio.videostatusmaker.particlevideo.CustomJzvd.MyJzvdStd;
import com.mypicstatus.mbit.videostatus.dranovio.particle.videomaker.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;

import app.gallery.adapter.GalleryAdapter;
import app.config.AppConfig;
import app.ffmpeg.FfmpegExecutor;
import app.ffmpeg.FfmpegManager;
import app.video.status.maker.listeners.BannerAdListener;
import app.video.status.maker.listeners.CraftingClickListener;
import app.video.status.maker.listeners.DialogDismissListener;
import app.video.status.maker.listeners.FfmpegCallback;
import app.video.status.maker.listeners.NativeAdListener;

import app.util.Utils;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Activity_VideoEditor extends Activity {
    /**
     * Filled ffmpeg commands, produced by splitting the template on '&' in CreateVideoTask and
     * passed as a whole to the executor.
     */
    public String[] commands;
    /**
     * Created while the activity is constructed, so it is bound to the main thread; FinishRunnable
     * and onDestroy use it to cancel pending finishRunnable posts.
     */
    public Handler handler = new Handler();
    public Runnable finishRunnable = new FinishRunnable();
    /**
     * Only built when AppConfig.videoModel is non-null, which is why the click handlers test it
     * for null before showing or checking it.
     */
    public Dialog craftingDialog;
    public CardView cardImages, cardVideo;
    public TextView imagesLabel, videoLabel,saveVideoButton;
    /**
     * Static, so it outlives this instance; when non-null, onResume switches to the video
     * thumbnail, the video card enables useVideo, and deleteTempFiles removes the file. The media
     * scan callback in refreshGallery clears it.
     */
    public static String savedVideoPath=null;
    public RelativeLayout videoListLayout, craftingClickLayout,playingStatus;
    public ImageView thumbView, videoView;
    public MyJzvdStd videoPlayer;
    /**
     * Static flag that picks the video branch in replaceCommandPlaceholders and the video
     * templates in CreateVideoTask; set only by the video card and cleared by the images card and
     * the scan callback.
     */
    public static boolean useVideo = false;
    public static boolean adShown = false;

    /**
     * Grid slot that a finished crop (request 203) is written into; with an extra default slot in
     * imagePaths it is shifted by one there.
     */
    public int imageIndex = 0;
    public FfmpegManager ffmpegManager;
    public RadioButton rbOriginal, rbTrack;
    public FrameLayout bannerContainer;
    public TextView advertiseText,advertiseLabel;
    public GalleryAdapter galleryAdapter;
    public ProgressBar progressBar;
    public TextView percentText;

    public RecyclerView imageListView;
    /**
     * Template values taken from intent extras in onCreate; onSaveInstanceState stores them under
     * the same keys they are read back from.
     */
    public String imageList, videoResolution, imageRatio, colorKeyRand, duration, picturePath, optVideo,
            ffCmd, ffCmdVideo, ffCmdUser, totalImages;
    /**
     * imagePaths has one entry per template image, possibly with a leading default-image slot;
     * selectedImages has only the totalImages user slots shown in the grid.
     */
    public String[] selectedImages, imagePaths;
    public Animation shakeAnimation;
    public FfmpegExecutor ffmpegExecutor;

    @SuppressLint({"ClickableViewAccessibility", "InvalidWakeLockTag"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videoedit);


        bannerContainer = findViewById(R.id.rnl_googleBanner);
        advertiseText = findViewById(R.id.tv_advertise);

        // The banner view is created in code, and the container is emptied first so it holds only
        // this AdView.
        AdView mAdView = new AdView(this);
        mAdView.setAdUnitId(getResources().getString(R.string.admob_banner));
        bannerContainer.removeAllViews();
        bannerContainer.addView(mAdView);


        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice("YOUR_TEST_DEVICE_ID");
        AdRequest adRequest = adRequestBuilder.build();

        // The adaptive banner takes a width in dp, so the pixel width is divided by density: 1080
        // px at density 3.0 gives 360.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Size is set before loadAd, since the ad view needs its size before a request is made.
        mAdView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new BannerAdListener(this));

        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);

        totalImages = getIntent().getStringExtra("total_image");
        imageList = getIntent().getStringExtra("image_list");
        videoResolution = getIntent().getStringExtra("video_resolution");
        imageRatio = getIntent().getStringExtra("image_ratio");
        colorKeyRand = getIntent().getStringExtra("colorkey_rand");
        duration = getIntent().getStringExtra("duration");
        // Parsed only when the text is all digits: "30" gives 30, while "30.5" leaves
        // totalDuration at its default 0.
        if (duration.matches("[0-9]+")) totalDuration = Long.valueOf(duration);
        ffCmd = getIntent().getStringExtra("ff_cmd");
        ffCmdVideo = getIntent().getStringExtra("ff_cmd_video");
        ffCmdUser = getIntent().getStringExtra("ff_cmd_user");
        optVideo = getIntent().getStringExtra("opt_video");
        picturePath = getIntent().getStringExtra("picturePath");

        // On recreation the saved copies override the extras for these keys; totalImages and
        // imageList are not taken from the bundle here, as onRestoreInstanceState reassigns them
        // after onCreate returns.
        if (savedInstanceState != null) {
            imageRatio = savedInstanceState.getString("image_ratio");
            videoResolution = savedInstanceState.getString("video_resolution");
            colorKeyRand = savedInstanceState.getString("colorkey_rand");
            duration = savedInstanceState.getString("duration");
            ffCmd = savedInstanceState.getString("ff_cmd");
            ffCmdVideo = savedInstanceState.getString("ff_cmd_video");
            ffCmdUser = savedInstanceState.getString("ff_cmd_user");
            picturePath = savedInstanceState.getString("picturePath");
            optVideo = savedInstanceState.getString("opt_video");
        }

        if (imageList != null && imageList.length() > 0) {
            // The pattern escapes '$' so the literal "$;" splits the list: "a.jpg$;b.jpg" gives
            // two paths.
            imagePaths = imageList.split("\\$;");
        }
        bannerContainer = findViewById(R.id.rnl_googleBanner);
        advertiseLabel= findViewById(R.id.tv_advertise);

        videoPlayer = findViewById(R.id.video_view_frame);
        // The template preview thumbnail goes into the player's own thumbnail view; the load is
        // skipped while the activity is finishing.
        if (!isFinishing()&&AppConfig.videoModel != null)
             Glide.with(Activity_VideoEditor.this).load(AppConfig.videoModel.getVthumb()).into(videoPlayer.thumbImageView);

        if (AppConfig.videoModel != null && AppConfig.videoModel.getPurl() != null)
            videoPlayer.setUp(AppConfig.videoModel.getPurl(), "");

       PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);

        // The crafting dialog and its native ad exist only when a template model is present.
        if (AppConfig.videoModel != null) {
            craftingDialog = new Dialog(Activity_VideoEditor.this);
            craftingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            craftingDialog.setContentView(R.layout.dialog_crafting);
            // Neither touch outside nor back can close the dialog, so it stays up until code
            // dismisses it, e.g. FinishRunnable or the empty-command path.
            craftingDialog.setCanceledOnTouchOutside(false);
            craftingDialog.setCancelable(false);

            // The native ad request starts while the dialog is built; NativeAdListener receives
            // its callbacks, and onDestroy destroys it.
            nativeAd = new NativeAd(this, getResources().getString(R.string.fb_native));
            nativeAd.setAdListener(new NativeAdListener(this));
            nativeAd.loadAd();

            craftingClickLayout=craftingDialog.findViewById(R.id.click);
            craftingClickLayout.setOnClickListener(new CraftingClickListener(this));

            progressBar = (ProgressBar) craftingDialog.findViewById(R.id.progressBar1);
            percentText = craftingDialog.findViewById(R.id.per_txt);
            TextView title = craftingDialog.findViewById(R.id.title);

            title.setText("Video Is Crafting");



            // Progress bar and percent text start at zero before each render begins.
            if (AppConfig.videoModel != null && AppConfig.videoModel.getVthumb() != null) {
                progressBar.setProgress(0);
                percentText.setText("0");
            }

            craftingDialog.setOnDismissListener(new DialogDismissListener(this));
        }

        videoListLayout = findViewById(R.id.video_list);
        thumbView = findViewById(R.id.view_thumb);

        cardImages = (CardView) findViewById(R.id.card_images);
        cardVideo = (CardView) findViewById(R.id.card_video);
        imagesLabel = (TextView) findViewById(R.id.card_text_img);
        videoLabel = (TextView) findViewById(R.id.card_txet_video);
        // The images card starts as the selected one: white label on its background,
        // primary-colored label on the video card.
        cardImages.setBackgroundResource(R.drawable.card_bg);
        cardVideo.setBackgroundResource(R.drawable.round_white);
        imagesLabel.setTextColor(getResources().getColor(R.color.white));
        videoLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
        cardImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going back to images turns the video branch off but keeps savedVideoPath, so
                // choosing the video card again restores it.
                useVideo = false;
                cardImages.setBackgroundResource(R.drawable.use_back);
                cardVideo.setBackgroundResource(R.drawable.round_white);
                imagesLabel.setTextColor(getResources().getColor(R.color.white));
                videoLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                imageListView.setVisibility(View.VISIBLE);
                videoListLayout.setVisibility(View.GONE);
            }
        });
        cardVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Video mode is enabled only when a trimmed video path already exists; otherwise
                // the card just restyles and opens the picker.
                if (savedVideoPath != null) {
                    useVideo = true;
                }
                cardImages.setBackgroundResource(R.drawable.round_white);
                cardVideo.setBackgroundResource(R.drawable.card_bg);
                videoLabel.setTextColor(getResources().getColor(R.color.white));
                imagesLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                // While rendering, the click only shakes the dialog's clickable area and shows a
                // toast instead of opening a picker.
                if(craftingDialog!=null && craftingDialog.isShowing()){
                    try {
                        if(shakeAnimation !=null)
                            craftingClickLayout.startAnimation(shakeAnimation);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Toast.makeText(Activity_VideoEditor.this, "Please Wait while Creating Video.", Toast.LENGTH_SHORT).show();
                }else{
                    // Below API 19 a GET_CONTENT chooser is used; newer versions use ACTION_PICK
                    // on MediaStore videos and fall back to the chooser when no app handles it.
                    // Every route uses request code 1001, handled in onActivityResult.
                    if (Build.VERSION.SDK_INT < 19) {
                        Intent intent = new Intent();
                        intent.setType("video/*");
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1001);

                    } else {
                        Intent getIntent1 = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                        if (getIntent1.resolveActivity(getPackageManager()) != null) {
                            startActivityForResult(getIntent1, 1001);
                        }else {
                            Intent intent = new Intent();
                            intent.setType("video/*");
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            startActivityForResult(Intent.createChooser(intent, getString(R.string.label_select_video)), 1001);
                        }
                    }

                }
            }
        });
        // Every placeholder path starts as the same blank image in the cache directory, so each
        // template input has a file until a crop replaces that slot.
        if (imagePaths != null && imagePaths.length > 0) {
            for (int i = 0; i < imagePaths.length; i++) {
                imagePaths[i] = getCacheDir() + "/blankimage.jpg";
            }
        }
        // parseInt throws if total_image is not a number, and the array length equals the number
        // of user image slots.
        selectedImages = new String[Integer.parseInt(totalImages)];
        if (selectedImages != null) {
            try {
                if (selectedImages.length > 0) {
                    // Equal counts map slots one to one; otherwise slot 0 of imagePaths is the
                    // default image, so with totalImages "3" and 4 paths selectedImages[i] takes
                    // imagePaths[i + 1].
                    if (totalImages.equals(String.valueOf(imagePaths.length))) {
                        for (int i = 0; i < Integer.parseInt(totalImages); i++) {
                            selectedImages[i] = imagePaths[i];
                        }
                    } else {
                        for (int i = 0; i < Integer.parseInt(totalImages); i++) {
                            selectedImages[i] = imagePaths[i + 1];
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        imageListView = (RecyclerView) findViewById(R.id.num_img_list);
        if (selectedImages != null && selectedImages.length > 0) {

            // One row in a horizontal grid shows one cell per user image; ImageSelectListener
            // gives the adapter access back to this activity.
            galleryAdapter = new GalleryAdapter(this, Integer.parseInt(totalImages), selectedImages,new ImageSelectListener());
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false);
            imageListView.setLayoutManager(mLayoutManager);
            imageListView.setItemAnimator(new DefaultItemAnimator());
            imageListView.setAdapter(galleryAdapter);
        }

        ImageView playPause = (ImageView) findViewById(R.id.play_pause);
        playingStatus= findViewById(R.id.playing_status);

        videoView =  findViewById(R.id.video_view);
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back from the toolbar deletes temp frames and the trimmed video before closing,
                // like onBackPressed.
                deleteTempFiles();
                finish();
            }
        });

        if (AppConfig.videoModel != null && AppConfig.videoModel.getVthumb() != null && !isFinishing())
            Glide.with(Activity_VideoEditor.this).load(AppConfig.videoModel.getVthumb()).into(videoView);

        saveVideoButton = findViewById(R.id.save_video);
        saveVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A second save during rendering only shakes the dialog area and starts no second
                // task.
                if(craftingDialog!=null && craftingDialog.isShowing()){
                    try {
                        if(shakeAnimation !=null)
                            craftingClickLayout.startAnimation(shakeAnimation);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    // All players are released first so preview playback stops before ffmpeg
                    // starts.
                    Jzvd.releaseAllVideos();
                    // In video mode a dialog asks for the audio source; CreateVideoTask reads
                    // rbOriginal to choose between the video and user-track templates.
                    if (useVideo) {
                        final Dialog dialog = new Dialog(Activity_VideoEditor.this);
                        dialog.requestWindowFeature((int) Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_audiotrack);
                        rbOriginal = dialog.findViewById(R.id.rb_original);
                        rbTrack = dialog.findViewById(R.id.rb_track);
                        CardView done = dialog.findViewById(R.id.done_video);
                        done.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The playing-status overlay is hidden and the progress dialog
                                // shown before the task starts, so the user sees progress at once.
                                playingStatus.setVisibility(View.GONE);
                                if(craftingDialog!=null && !craftingDialog.isShowing()) {
                                    craftingDialog.show();
                                }
                                ffmpegManager = FfmpegManager.getInstance(getApplicationContext());
                                dialog.dismiss();
                                task = new CreateVideoTask();
                                task.execute();
                            }
                        });
                        dialog.show();
                    } else {
                        // Image mode skips the audio dialog and starts the task with the same
                        // steps.
                        playingStatus.setVisibility(View.GONE);
                        if(craftingDialog!=null && !craftingDialog.isShowing()) {
                            craftingDialog.show();
                        }
                        ffmpegManager = FfmpegManager.getInstance(Activity_VideoEditor.this);
                        task = new CreateVideoTask();
                        task.execute();
                    }

                }
            }
        });
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Restores the same keys onSaveInstanceState writes, including totalImages and imageList,
        // which onCreate reads only from the intent.
        super.onRestoreInstanceState(savedInstanceState);
        totalImages = savedInstanceState.getString("total_image");
        imageList = savedInstanceState.getString("image_list");
        videoResolution = savedInstanceState.getString("video_resolution");
        imageRatio = savedInstanceState.getString("image_ratio");
        colorKeyRand = savedInstanceState.getString("colorkey_rand");
        duration = savedInstanceState.getString("duration");
        ffCmd = savedInstanceState.getString("ff_cmd");
        ffCmdVideo = savedInstanceState.getString("ff_cmd_video");
        ffCmdUser = savedInstanceState.getString("ff_cmd_user");
        picturePath = savedInstanceState.getString("picturePath");
        optVideo = savedInstanceState.getString("opt_video");
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // When a trimmed video exists the grid is hidden and its thumbnail shown, so returning
            // from the trim screen switches the view to video mode.
            if (savedVideoPath != null) {
                imageListView.setVisibility(View.GONE);
                videoListLayout.setVisibility(View.VISIBLE);
                Glide.with(Activity_VideoEditor.this).load(savedVideoPath).into(thumbView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savePram) {
        // String.valueOf turns a null field into the text "null", so every key is always present
        // in the bundle.
        savePram.putString("total_image", String.valueOf(totalImages));
        savePram.putString("image_list", String.valueOf(imageList));
        savePram.putString("video_resolution", String.valueOf(videoResolution));
        savePram.putString("image_ratio", String.valueOf(imageRatio));
        savePram.putString("colorkey_rand", String.valueOf(colorKeyRand));
        savePram.putString("duration", String.valueOf(duration));
        savePram.putString("ff_cmd", String.valueOf(ffCmd));
        savePram.putString("ff_cmd_video", String.valueOf(ffCmdVideo));
        savePram.putString("ff_cmd_user", String.valueOf(ffCmdUser));
        savePram.putString("picturePath", String.valueOf(picturePath));
        savePram.putString("opt_video", String.valueOf(optVideo));
        super.onSaveInstanceState(savePram);
    }

    // Fills the image, video and destination placeholders of an ffmpeg command template.
    public String replaceCommandPlaceholders(final String command, StringBuilder outputPath) {
        String replacedCommand = command;
        String imgCommand = null;
        // The video branch fills only {def_img}, when imagePaths has the extra default slot, and
        // {img_url1}, which gets the trimmed video path.
        if (useVideo) {
            if (!totalImages.equals(String.valueOf(imagePaths.length))) {
                imgCommand = "{def_img}";

                replacedCommand = replacedCommand.replace(imgCommand, imagePaths[0]);
            }

            imgCommand = "{img_url1}";
            replacedCommand = replacedCommand.replace(imgCommand, savedVideoPath);
        }else if (!useVideo) {
            // With equal counts slot i fills {img_url(i+1)}: 2 images and 2 paths map paths 0 and
            // 1 to {img_url1} and {img_url2}. With 3 paths for 2 images, slot 0 fills {def_img}
            // and slots 1 and 2 fill {img_url1} and {img_url2}.
            for (int i = 0; i < imagePaths.length; i++) {
                int indx = i;
                if (totalImages.equals(String.valueOf(imagePaths.length)) || i != 0) {
                    if (totalImages.equals(String.valueOf(imagePaths.length))) {
                        indx++;
                        imgCommand = "{img_url" + indx + "}";
                    } else {
                        imgCommand = "{img_url" + indx + "}";
                    }
                    replacedCommand = replacedCommand.replace(imgCommand, imagePaths[i]);
                } else {
                    imgCommand = "{def_img}";
                    replacedCommand = replacedCommand.replace(imgCommand, imagePaths[0]);
                }
            }
        }
        // String.replace swaps every occurrence, and the StringBuilder is read as a CharSequence
        // for {dest_url}.
        replacedCommand = replacedCommand.replace("{video_url}", picturePath);
        replacedCommand = replacedCommand.replace("{dest_url}", outputPath);
        return replacedCommand;
    }

    /**
     * Matches ffmpeg stats text such as "time=00:01:05.40"; the unescaped dot accepts any
     * character before the hundredths.
     */
    public String timePattern = "\\btime=\\b\\d\\d:\\d\\d:\\d\\d.\\d\\d";


    /**
     * Filled from the numeric duration extra; computeProgress compares seconds against it.
     */
    public long totalDuration;
    public String outputPath = "";
    /**
     * Last computed percentage, returned again when a console line has no time stamp.
     */
    public int progress = 0;
    public CreateVideoTask task;

    // Converts the last "time=hh:mm:ss.xx" in ffmpeg output into a percentage of the total duration.
    public static int computeProgress(final Activity_VideoEditor concurrentVideoDecoder, final String consoleOutput) {
        // A line without "time=" returns the previous percentage, so the progress display never
        // drops back to zero between stats lines.
        Pattern pattern = Pattern.compile(concurrentVideoDecoder.timePattern);
        Matcher matcher = pattern.matcher(consoleOutput);
        if (TextUtils.isEmpty(consoleOutput) || consoleOutput.contains("time=") == false) {
            int i = concurrentVideoDecoder.progress;
            return i;
        } else {
            int i = 0;
            int total = (int) concurrentVideoDecoder.totalDuration;
            // Only the last match counts: "time=00:00:15.00" with totalDuration 30 gives 15
            // seconds and 15 * 100 / 30 = 50.
            while (matcher.find()) {
                CharSequence tag = consoleOutput.subSequence(matcher.start(), matcher.end());
                String s = tag.toString();
                int index = s.lastIndexOf('=');
                String time = s.substring(index + 1);
                String[] ss = time.split(":");
                float second = Float.valueOf(ss[2]);
                float minute = Float.valueOf(ss[1]);
                float hour = Float.valueOf(ss[0]);
                float totalSecond = hour * 60 * 60 + minute * 60 + second;
                i = (int) (totalSecond * 100 / total);
            }
            // The result is stored so later lines without a time stamp keep reporting it.
            concurrentVideoDecoder.progress = i;
            return i;
        }
    }

    /**
     * Fills the chosen template and starts ffmpeg off the UI thread; the FfmpegCallback then
     * receives the ffmpeg callbacks.
     */
    public class CreateVideoTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... voids) {
            try {
                // The output file is named video_ followed by day, month, year, hour, minute and
                // second, inside a folder named after the app string under the external storage
                // root.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd_MM_yyyy_HH_mm_ss");
                String outFilePath = simpleDateFormat.format(Calendar.getInstance().getTime());
                StringBuilder outputPath = new StringBuilder();
                outputPath.append(Environment.getExternalStorageDirectory().getAbsolutePath()).append("/").append(getResources().getString(R.string.app_name)).append("/video_").append(outFilePath).append(".mp4");
                // Image mode uses ffCmd; video mode uses ffCmdVideo only when the original-audio
                // button is checked, and ffCmdUser otherwise, including when the audio dialog was
                // never built.
                if (!useVideo) {
                    String cmd = replaceCommandPlaceholders(ffCmd, outputPath);
                    commands = cmd.split("&");
                } else {
                    if (rbOriginal != null && rbOriginal.isChecked()) {
                        String cmd = replaceCommandPlaceholders(ffCmdVideo, outputPath);
                        commands = cmd.split("&");
                    } else {
                        String cmd = replaceCommandPlaceholders(ffCmdUser, outputPath);
                        commands = cmd.split("&");
                    }
                }
                // Kept on the activity so FinishRunnable can pass the finished file to the share
                // screen.
                Activity_VideoEditor.this.outputPath = outputPath.toString();
                // split drops trailing empty strings, so a template made only of '&' gives no
                // commands and reaches the else branch, while an empty template still gives one
                // empty command.
                if (commands.length != 0) {
                    ffmpegExecutor = FfmpegManager.getInstance(Activity_VideoEditor.this).execute( Activity_VideoEditor.this.commands, new FfmpegCallback(Activity_VideoEditor.this));
                } else {
                    // Dialog and toast calls are posted to the main thread because doInBackground
                    // runs on a worker thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            craftingDialog.dismiss();
                            Toast.makeText(getApplicationContext(), "Command Empty", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            } catch (Exception e) {
                // Any failure while building or starting the commands is only logged.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPreExecute() {

        }
    }

    @Override
    public void onBackPressed() {
        // Same cleanup as the toolbar back button: temp frames and the trimmed video are removed
        // before finishing.
        deleteTempFiles();
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picked image (request 9162) goes straight to cropping; the ratio extra "x,y", e.g.
        // "9,16", is split and its two numbers set on the crop options.
        if (requestCode == 9162 && resultCode == Activity.RESULT_OK) {
            Uri imageUri = data.getData();
            if (imageUri != null) {
                try {
                    String ratio[] = imageRatio.split(",");
                    String x = ratio[0];
                    String y = ratio[1];
                    CropImageOptions options = new CropImageOptions();
                    options.b_5 = Integer.parseInt(ratio[0]);
                    options.c_4 = Integer.parseInt(ratio[1]);
                    options.f = true;
                    options.a();
                    options.a();
                    Intent intent = new Intent();
                    intent.setClass(this, CropImageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", imageUri);
                    bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                    intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                    // Request code 203 brings the cropped result back to the branch below.
                    startActivityForResult(intent, 203);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 203) {
            String path = "" + data;
            if (data == null) {
                return;
            } else {
                try {


                    // A successful crop replaces the grid slot and the matching template path,
                    // shifted by one with a default slot: imageIndex 0 with 4 paths for 3 images
                    // writes imagePaths[1].
                    if (resultCode == Activity.RESULT_OK && imagePaths != null && imagePaths.length > 0) {
                        Uri resultUri = ((CropImage.ActivityResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT")).b;
                        if (totalImages.equals(String.valueOf(imagePaths.length))) {
                            imagePaths[imageIndex] = resultUri.getPath();
                            selectedImages[imageIndex] = resultUri.getPath();
                        } else {
                            imagePaths[imageIndex + 1] = resultUri.getPath();
                            selectedImages[imageIndex] = resultUri.getPath();
                        }
                        ((RecyclerView.Adapter) galleryAdapter).notifyDataSetChanged();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        } else if (resultCode == 204) {
            CropImage.ActivityResult result = (data != null) ? (CropImage.ActivityResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT") : null;
            Exception error = result.a_5;
        }
        // This check is separate from the chain above; the chosen video is resolved to a file path
        // and must exist before the trim screen opens with the template duration and resolution.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            try {
                Uri chosenUri = data.getData();
                if (chosenUri != null && new File(Utils.getPath(this, chosenUri)).exists()) {
                    Intent trimIntent = new Intent(Activity_VideoEditor.this, Activity_TrimVideo.class);
                    trimIntent.putExtra("EXTRA_VIDEO_PATH", Utils.getPath(this, chosenUri));
                    trimIntent.putExtra("duration", duration);
                    trimIntent.putExtra("video_resolution", videoResolution);
                    startActivity(trimIntent);

                } else {
                    Toast.makeText(this, R.string.toast_cannot_retrieve_selected_video, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing all players stops preview playback whenever the screen loses focus.
        Jzvd.releaseAllVideos();
    }

    /**
     * Passed to GalleryAdapter; editor exposes the enclosing activity to the adapter.
     */
    public class ImageSelectListener {
        public Activity_VideoEditor editor = Activity_VideoEditor.this;
       }

     public NativeAd nativeAd;
    /**
     * Final step of a render: confirm the save, close the dialog, clean up and open the share
     * screen with outputPath.
     */
    public class FinishRunnable implements Runnable {
        @SuppressLint("WrongConstant")
        @Override
        public void run() {
            try {
                Toast.makeText(Activity_VideoEditor.this, "Video Saved in Gallery.", Toast.LENGTH_SHORT).show();
                // Clears any other pending post of this runnable so the share screen opens once.
                handler.removeCallbacks(finishRunnable);
                if(craftingDialog!=null && craftingDialog.isShowing())
                    craftingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            deleteTempFiles();

            Intent shareIntent = new Intent(Activity_VideoEditor.this, Activity_ShareVideo.class);
            shareIntent.putExtra("videourl", outputPath);
            // CLEAR_TOP removes activities above an existing share screen in the task instead of
            // stacking a second one.
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(shareIntent);

        }
    }

    /**
     * Empties the temp frame folder and deletes the trimmed video; each successful deletion
     * triggers refreshGallery.
     */
    public void deleteTempFiles() {
        try {
            if (imagePaths != null) {
                for (int i = 0; i < imagePaths.length; i++) {
                    {
                        File file = new File("/storage/emulated/0/Mbit Video Status/.Temp_Frame");
                        // file.list is read only after the directory check, since it is null for a
                        // path that is not a directory.
                        if (file.isDirectory()) {
                            String[] children = file.list();
                            for (int j = 0; j < children.length; j++) {
                                File tempfile = new File(file, children[j]);
                                if (tempfile.exists()) {
                                    if (new File(file, children[j]).delete()) {
                                        refreshGallery();
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The trimmed video is an intermediate file, so it is removed once it is no longer
            // needed.
            if (savedVideoPath != null) {
                File temp = new File(savedVideoPath);
                if (temp.exists()) {
                    if (temp.delete()) {
                        refreshGallery();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rescans the external storage root so the media index reflects the deleted files; the
     * completion callback resets the static video state.
     */
    public void refreshGallery() {
        MediaScannerConnection.scanFile(this, new String[]{Environment.getExternalStorageDirectory().toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
                // Clearing both statics puts the next screen back in image mode, since onResume
                // and the save button read them.
                savedVideoPath = null;
                useVideo=false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending finishRunnable so it cannot start the share screen after this activity
        // is gone.
        handler.removeCallbacks(finishRunnable);
        if (nativeAd != null) nativeAd.destroy();
    }
}
