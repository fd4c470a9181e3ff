// Stand-in for the K4L video trimmer view: plays the clip, picks the start on a SeekBar and cuts at most
// the max duration from there with ffmpeg; Save/Cancel report to the OnTrimVideoListener.
package life.knowledge4.videotrimmer;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;
import android.widget.VideoView;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import trimmer.video.core.interfaces.OnTrimVideoListener;
import trimmer.video.core.utils.BackgroundExecutor;
import trimmer.video.core.utils.UiThreadExecutor;

public class K4LVideoTrimmer extends LinearLayout {
    static final String FFMPEG = "ffmpeg";
    final VideoView videoView;
    final SeekBar startBar;     // start of the cut, ms
    final Button saveButton;
    Uri videoUri;
    long durationMs;            // 0 when unknown
    int maxDuration = 30;       // seconds
    OnTrimVideoListener listener;

    public K4LVideoTrimmer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        startBar = new SeekBar(context);
        startBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) videoView.seekTo(progress);
            }

            public void onStartTrackingTouch(SeekBar bar) { }

            public void onStopTrackingTouch(SeekBar bar) {
                videoView.start();
            }
        });
        addView(startBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(context);
        Button cancelButton = new Button(context);
        cancelButton.setText("Cancel");
        cancelButton.setOnClickListener(v -> {
            videoView.stopPlayback();
            if (listener != null) listener.onCancelled();
        });
        saveButton = new Button(context);
        saveButton.setText("Save");
        saveButton.setOnClickListener(v -> save());
        buttons.addView(cancelButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(saveButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(buttons, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMaxDuration(int seconds) {
        maxDuration = seconds;
    }

    public void setOnTrimVideoListener(OnTrimVideoListener listener) {
        this.listener = listener;
    }

    public void setVideoURI(Uri uri) {
        videoUri = uri;
        durationMs = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(getContext(), uri);
            durationMs = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception ignored) { }
        try {
            retriever.release();
        } catch (Exception ignored) { }
        startBar.setMax((int) Math.max(0, durationMs - maxDuration * 1000L));
        videoView.setVideoURI(uri);
        videoView.start();
    }

    static String seconds(long ms) {
        return String.format(Locale.US, "%.3f", ms / 1000.0);
    }

    void save() {
        if (videoUri == null) return;
        saveButton.setEnabled(false);
        videoView.pause();
        // The bar only picks a start point, and each cut is maxDuration long from there or ends at
        // the end of the clip. The K4L trimmer instead has a range bar that lets the user set both
        // the start and the end of the cut.
        long startMs = startBar.getProgress();
        long lengthMs = maxDuration * 1000L;
        if (durationMs > 0) lengthMs = Math.min(lengthMs, durationMs - startMs);
        final File out = new File(getContext().getCacheDir(), "trimmed_" + System.currentTimeMillis() + ".mp4");
        final String[] cmd = {FFMPEG, "-nostdin", "-y", "-ss", seconds(startMs), "-i", videoUri.getPath(),
                "-t", seconds(lengthMs), "-c", "copy", out.getPath()};
        BackgroundExecutor.execute("", () -> {
            boolean ok = false;
            Process process = null;
            try {
                // This stub cuts by running an external ffmpeg program with stream copy, while the
                // K4L trimmer trims in process with the mp4parser library. If that program cannot
                // be started, the IOException is dropped and the save ends in the failure toast.
                process = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(new File("/dev/null")).start();
                ok = process.waitFor() == 0;
            } catch (InterruptedException e) {
                process.destroy();
                out.delete();
                return;
            } catch (IOException ignored) { }
            final boolean done = ok;
            UiThreadExecutor.runTask("", () -> {
                saveButton.setEnabled(true);
                if (done) listener.onTrimmed(Uri.fromFile(out));
                else Toast.makeText(getContext(), "Trim failed", Toast.LENGTH_SHORT).show();
            }, 0);
        });
    }
}
