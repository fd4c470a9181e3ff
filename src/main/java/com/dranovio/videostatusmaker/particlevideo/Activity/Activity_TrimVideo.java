/*
 * Trims a video with a timeline widget, then re-encodes the trimmed clip through ffmpeg and hands
 * the result to Activity_VideoEditor. onCreate reads the path, duration and resolution from the
 * intent and sets up the K4LVideoTrimmer. When the trimmer calls onTrimmed, the trimmed file is
 * stored in sourcePath and VideoTrimTask starts; that task builds a scale command that writes to
 * outputPath. While ffmpeg runs, exportLayout stays visible, and pressing back asks for
 * confirmation before cancelling. TrimDoneRunnable publishes outputPath, deletes the intermediate
 * clip and closes the screen, while computeProgress turns ffmpeg log lines into percentages of
 * totalDuration.
 */
package com.dranovio.videostatusmaker.particlevideo.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mypicstatus.mbit.videostatus.dranovio.particle.videomaker.R;

import androidx.appcompat.app.AppCompatActivity;

import app.video.maker.core.listeners.TrimCommandListener;
import app.config.AppConfig;
import app.ffmpeg.FfmpegExecutor;
import app.ffmpeg.FfmpegManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import trimmer.video.core.interfaces.OnTrimVideoListener;
import trimmer.video.core.utils.BackgroundExecutor;
import trimmer.video.core.utils.UiThreadExecutor;

import life.knowledge4.videotrimmer.K4LVideoTrimmer;

public class Activity_TrimVideo extends AppCompatActivity
        implements OnTrimVideoListener
{
    public K4LVideoTrimmer timeLine;
    public String duration;
    public long totalDuration;
    public ProgressDialog progressDialog;
    public RelativeLayout exportLayout;
    public Handler handler=new Handler();
    public FfmpegManager processor;
    public FfmpegExecutor command;
    public VideoTrimTask task;
    public Animation shakeAnimation;
    public String outputPath;
    public String resolution;
    public String sourcePath;
    /**
     * Holds the last percent computeProgress produced, so a log line without a timestamp keeps the
     * previous value instead of falling back to zero.
     */
    public int progress =0;
    public ProgressBar progressBar;
    public TextView per_txt;
    public Runnable runnable = new TrimDoneRunnable();

    /**
     * Matches ffmpeg's time=hh:mm:ss.xx progress field; the unescaped dot accepts any single
     * character before the hundredths.
     */
    public String timePattern = "\\btime=\\b\\d\\d:\\d\\d:\\d\\d.\\d\\d";

    // Turns the last "time=hh:mm:ss.xx" entry of an ffmpeg log line into a percentage of totalDuration.
    public static int computeProgress(Activity_TrimVideo activity_trimVideo, String str) {
        int percent = 0;
        try {
            Matcher matcher = Pattern.compile(activity_trimVideo.timePattern).matcher(str);
            if (TextUtils.isEmpty(str) || !str.contains("time=")) {
                new StringBuilder().append("not contain time ").append(str);
                percent=activity_trimVideo.progress;
                return percent;
            } else {
                int totalDuration = (int) activity_trimVideo.totalDuration;
                // Each match overwrites percent, so the last timestamp in the line wins. Example:
                // time=00:01:30.50 splits into 00, 01 and 30.50, giving 0*3600 + 1*60 + 30.5 =
                // 90.5 seconds; with totalDuration 181 that is 100*90.5/181 = 50.
                while (matcher.find()) {
                    try {
                        String group = matcher.group();
                        String[] split = group.substring(group.lastIndexOf(61) + 1).split(":");

                        float totalSecond = (Float.valueOf(split[1]).floatValue() * 60.0f) + (Float.valueOf(split[0]).floatValue() * 3600.0f) + Float.valueOf(split[2]).floatValue();
                        new StringBuilder().append("totalSecond:").append(totalSecond);
                        percent = (int) (((100.0f * totalSecond) / ((float) totalDuration)));
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A malformed field stops parsing and returns the value from earlier
                        // matches without storing it in progress.
                        return percent;
                    }
                }
                activity_trimVideo.progress = percent;
                return percent;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return percent;
        }
    }

    public void refreshGallery() {
        // Scans the deleted file so the gallery forgets it.
        MediaScannerConnection.scanFile(this, new String[]{sourcePath}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String str, Uri uri) {
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        Dialog confirm;
        // A visible export layout means the ffmpeg pass is under way, so leaving requires
        // confirmation and cleanup.
        if(exportLayout.getVisibility() == View.VISIBLE){
            confirm = new Dialog(this);
            confirm.setContentView(R.layout.dialog_confirmback);
            confirm.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ((Button) confirm.findViewById(R.id.yes)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirm.dismiss();
                    // Deletes the intermediate trimmed clip first, then cancels the task and kills
                    // the ffmpeg process; the catch lets finish run even if one of these steps
                    // throws.
                    try {
                        File fdelete = new File(sourcePath);
                        if (fdelete.exists()) {
                            if (fdelete.delete()) {
                                refreshGallery();
                            }
                        }
                        task.cancel(true);
                        if(processor.isRunning(command)){
                            processor.killProcess(command);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    Activity_TrimVideo.this.finish();
                }
            });
            ((Button) confirm.findViewById(R.id.no)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirm.dismiss();
                }
            });
            confirm.show();
        } else {
            // Before any trim, sourcePath is null, so new File throws NullPointerException; the
            // catch swallows it and finish still runs.
            try {
                File fdelete = new File(sourcePath);
                if (fdelete.exists()) {
                    if (fdelete.delete()) {
                        refreshGallery();
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trimvideo);

        String path = "";
        final Intent callingIntent = getIntent();
        if (callingIntent != null) {
            path = callingIntent.getStringExtra("EXTRA_VIDEO_PATH");
            duration = callingIntent.getStringExtra("duration");
            // totalDuration is set only when the extra is all digits; otherwise it stays 0.
            if (duration.matches("[0-9]+")) totalDuration = Long.valueOf(duration);
            resolution = callingIntent.getStringExtra("video_resolution");
        }
        shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);

        exportLayout = (RelativeLayout) findViewById(R.id.export_video);
        // Taps on the overlay during export only play the shake animation.
        exportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exportLayout.startAnimation(shakeAnimation);
            }
        });
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        per_txt = (TextView) findViewById(R.id.per_txt);
        try {
            if(AppConfig.videoModel!=null&&AppConfig.videoModel.getVthumb()!=null){
                isFinishing();
            }
        } catch (Exception exp){
            exp.printStackTrace();
        }
        progressBar.setProgress(0);
        per_txt.setText("0");
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.trimming_progress));

        timeLine = (K4LVideoTrimmer) findViewById(R.id.timeLine);
         if (timeLine != null) {

            // Without a usable path the trimmer gets no listener and no video, so onTrimmed is
            // never called.
            if (path == null) return;
            if (path.trim().isEmpty()) return;
            File file = new File(path);
            if (file.exists()) {
                // The maximum duration uses the same digits-only check as totalDuration.
                if(duration.matches("[0-9]+"))
                    timeLine.setMaxDuration(Integer.valueOf(duration));
                timeLine.setOnTrimVideoListener(this);

            if (new File(path).exists()) {
                timeLine.setVideoURI(Uri.fromFile(new File(path)));
            } else {
                Toast.makeText(Activity_TrimVideo.this, "File is Corrupt", 0).show();
            }
        }
         }
    }

    @Override
    public void onCancelled()
    {
        progressDialog.cancel();
        // Stops pending work queued on the trimmer's background and UI executors before closing.
        BackgroundExecutor.cancelAll("",true);
        UiThreadExecutor.cancelAll("");
        finish();
    }

    @Override
    public void onTrimmed(Uri uri) {
        progressDialog.cancel();
        // Posted to the UI thread so the visibility change happens there, whichever thread
        // delivers this callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                exportLayout.setVisibility(View.VISIBLE);
            }
        });

        // The trimmed clip becomes the input of the ffmpeg pass, and it is deleted once that pass
        // finishes or is abandoned.
        Activity_TrimVideo.this.sourcePath = uri.getPath();
        processor=FfmpegManager.getInstance(getApplicationContext());
        task = new VideoTrimTask();
        task.execute();
    }

    public class TrimDoneRunnable implements Runnable {

        @Override
        @SuppressLint("WrongConstant")
        public void run() {
            // Removes any further queued posts of this runnable so the hand-off happens only once.
            handler.removeCallbacks(runnable);
            // Hands the re-encoded file over through Activity_VideoEditor's static fields.
            Activity_VideoEditor.useVideo = true;
            Activity_VideoEditor.savedVideoPath = outputPath;
            Activity_TrimVideo.this.exportLayout.setVisibility(View.GONE);
            // Only the intermediate clip is removed; the output at outputPath remains.
            File fdelete = new File(sourcePath);
            if (fdelete.exists()) {
                if (fdelete.delete()) {
                   refreshGallery();
                }
            }
            Activity_TrimVideo.this.finish();
        }
    }

    public class VideoTrimTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
        }

        @Override
        public Void doInBackground(Void... voids) {
            // The timestamp has one-second resolution, so file names stay unique unless two
            // exports start within the same second.
            final String dateTime = new SimpleDateFormat("dd_MM_yyyy_HH_mm_ss").format(Calendar.getInstance().getTime());
            final String path = getResources().getString(R.string.app_name) + "/.temp_trimmer";

            StringBuilder outputFile = new StringBuilder().append(Environment.getExternalStorageDirectory().getAbsolutePath() + "/");
            outputFile.append(path);
            // mkdir creates only the last directory, so this succeeds only when the app-name
            // folder already exists.
            if (!new File(outputFile.toString()).exists()) {
                new File(outputFile.toString()).mkdir();
            }
            outputFile.append("/video_trimer_"+dateTime);
            outputFile.append(".mp4");


            // Arguments are joined with & and split back into an argv array, so a path or
            // resolution containing & would be broken into extra arguments. The video is scaled to
            // the requested resolution while the audio is copied unchanged.
            StringBuilder complexCommand = new StringBuilder().append("-i").append("&").append(sourcePath)
                    .append("&").append("-filter:v").append("&")
                    .append("scale=" + resolution + "")
                    .append("&").append("-c:a").append("&").append("copy").append("&")
                    .append(outputFile.toString());

            String[] split = complexCommand.toString().split("&");
            // Set before ffmpeg starts, because TrimDoneRunnable hands this path to
            // Activity_VideoEditor.
            outputPath = outputFile.toString();
            if (split.length != 0) {
                // The returned handle lets onBackPressed check whether this process is running and
                // kill it; TrimCommandListener is given ffmpeg's callbacks for this run.
                command = FfmpegManager.getInstance(Activity_TrimVideo.this).execute(split, new TrimCommandListener(Activity_TrimVideo.this));
            } else {
                Toast.makeText(Activity_TrimVideo.this.getApplicationContext(), "Command Empty", Toast.LENGTH_SHORT).show();
            }
            return null;
        }
    }
}
