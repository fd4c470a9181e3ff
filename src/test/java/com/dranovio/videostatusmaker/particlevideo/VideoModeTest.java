/*
 * Exercises the editor's video mode end to end with the real ffmpeg and ffprobe programs, run as
 * external processes. Test clips are generated under external storage. The editor is started with
 * the extras taken from the first options entry in stubs/backend/data.json, next to a copied
 * template file. The static fields Activity_VideoEditor.useVideo and savedVideoPath carry the
 * trimmed clip from Activity_TrimVideo back to the editor, so setUp clears them before each test.
 * Every check on the rendered output is an ffprobe reading of stream sizes and audio format.
 */
package com.dranovio.videostatusmaker.particlevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_ShareVideo;
import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_TrimVideo;
import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_VideoEditor;
import com.dranovio.videostatusmaker.particlevideo.models.Video_Model;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mypicstatus.mbit.videostatus.dranovio.particle.videomaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import app.config.AppConfig;
import app.ffmpeg.FfmpegTask;

/** The editor's video mode: pick a clip, trim and scale it, render with it. */
@RunWith(RobolectricTestRunner.class)
public class VideoModeTest {
    /**
     * External storage root, set in setUp; clips and the template copy are written under it.
     */
    File root;

    @Before
    public void setUp() {
        root = Environment.getExternalStorageDirectory();
        // Both statics persist across tests, so they are reset to the state of an editor with no
        // chosen clip.
        Activity_VideoEditor.useVideo = false;
        Activity_VideoEditor.savedVideoPath = null;
        AppConfig.videoModel = new Video_Model();
        // Id 1301 matches the template whose options editor() loads.
        AppConfig.videoModel.id = "1301";
    }

    /** A clip made with ffmpeg: testsrc2 at the given size and rate, 4 s, with 48 kHz stereo audio. */
    File clip(String name, int size, int rate) throws Exception {
        // The clip sits under external storage so the app can open it. Because -y overwrites, a
        // second call with the same name replaces the file.
        File out = new File(root, name);
        // Two lavfi inputs give a 4 s test pattern and a 48 kHz sine. -ac 2 makes the audio
        // stereo, and -shortest ends the file with the shorter stream.
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc2=s=" + size + "x" + size + ":r=" + rate + ":d=4",
                "-f", "lavfi", "-i", "sine=sample_rate=48000:d=4", "-ac", "2", "-c:v", "libx264", "-preset", "ultrafast",
                "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest", out.getPath());
        return out;
    }

    static String run(String... cmd) throws Exception {
        // stderr is merged into stdout, so one read collects all messages, and ffmpeg's errors
        // show up as the assertion message.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // All output is read before waitFor, so the child cannot block on a full pipe while the
        // test waits for it.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        assertEquals(out, 0, p.waitFor());
        return out;
    }

    static String probe(String path) throws Exception {
        // Prints one CSV line per stream. The test expects "320,320" for video, then "48000,2" for
        // audio, which is sample rate before channels.
        return run("ffprobe", "-v", "error", "-show_entries", "stream=width,height,channels,sample_rate",
                "-of", "csv=p=0", path);
    }

    /** The editor with the extras Activity_VideoPreview.loadOptions gives it for template 1301. */
    ActivityController<Activity_VideoEditor> editor() throws Exception {
        // Reads the first entry of the stub backend's "options" array, the same data the preview
        // screen would fetch for this template.
        JsonObject o = new JsonParser().parse(new String(Files.readAllBytes(new File("stubs/backend/data.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("options").get(0).getAsJsonObject();
        // The template is copied to the path where the preview screen keeps downloaded templates,
        // and that path is passed as picturePath.
        File template = new File(root, "Particle Video Maker/.Temp_Video/particles.mp4");
        template.getParentFile().mkdirs();
        Files.copy(new File("stubs/backend/media/template/particles.mp4").toPath(), template.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // JSON keys and extra names differ in places: imglist becomes image_list, imgratio becomes
        // image_ratio and colorkeyrand becomes colorkey_rand. opt_video is left empty.
        Intent intent = new Intent().putExtra("total_image", o.get("total_image").getAsString())
                .putExtra("image_list", o.get("imglist").getAsString()).putExtra("image_ratio", o.get("imgratio").getAsString())
                .putExtra("video_resolution", o.get("video_resolution").getAsString())
                .putExtra("ff_cmd", o.get("ff_cmd").getAsString()).putExtra("ff_cmd_video", o.get("ff_cmd_video").getAsString())
                .putExtra("ff_cmd_user", o.get("ff_cmd_user").getAsString()).putExtra("duration", o.get("duration").getAsString())
                .putExtra("colorkey_rand", o.get("colorkeyrand").getAsString()).putExtra("opt_video", "")
                .putExtra("picturePath", template.getPath()).putExtra("video_title", "particles.mp4");
        // setup() runs the editor through create, start and resume before it is returned.
        return Robolectric.buildActivity(Activity_VideoEditor.class, intent).setup();
    }

    static Button button(View view, String text) {
        // Depth-first search through the view tree for the first Button whose text equals the
        // given text. It returns null when none matches. contentEquals is used because getText
        // returns a CharSequence.
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) return (Button) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button b = button(((ViewGroup) view).getChildAt(i), text);
            if (b != null) return b;
        }
        return null;
    }

    /** Video tab -> pick a clip -> Trim (Save) -> the clip is cut, scaled, and the editor shows it in video mode. */
    @Test
    public void pickTrimAndComeBackInVideoMode() throws Exception {
        // A 160x160 clip at 25 fps, smaller than the output size, so the scaling step can be
        // checked.
        File clip = clip("clip.mp4", 160, 25);
        ActivityController<Activity_VideoEditor> controller = editor();
        Activity_VideoEditor editor = controller.get();
        editor.findViewById(R.id.card_video).performClick();
        // The video card starts a picker for a result, and the test answers it with the clip's
        // file URI in place of a user's choice.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        // Pausing the editor matches leaving it for the trim screen. It is resumed later, after
        // trimming, so it can pick up the new statics.
        controller.pause();
        Activity_TrimVideo trim = TestHost.next(editor);
        assertEquals(clip.getPath(), trim.getIntent().getStringExtra("EXTRA_VIDEO_PATH"));
        button(trim.timeLine, "Save").performClick();
        // ffmpeg runs for real, so up to 30 s is allowed for the trim screen to finish.
        assertTrue(TestHost.waitFor(trim::isFinishing, 30000));
        assertEquals("100", trim.per_txt.getText().toString());
        // After a successful export, the intermediate cut at sourcePath is deleted.
        assertFalse(new File(trim.sourcePath).exists());
        assertTrue(Activity_VideoEditor.useVideo);
        assertEquals(trim.outputPath, Activity_VideoEditor.savedVideoPath);
        // The 160x160 input comes out 320x320, and the clip's 48 kHz stereo audio is kept.
        assertEquals("320,320\n48000,2", probe(trim.outputPath));
        controller.resume();
        // On resume the editor switches to video mode, showing the video list and hiding the image
        // list.
        assertEquals(View.VISIBLE, editor.videoListLayout.getVisibility());
        assertEquals(View.GONE, editor.imageListView.getVisibility());
    }

    /** Save in video mode asks for the audio: original keeps the clip's (ff_cmd_video), track the template's (ff_cmd_user). */
    @Test
    public void saveInVideoModeRendersWithTheChosenAudio() throws Exception {
        // The same flow runs once for each audio choice, original and track.
        for (int choice : new int[]{R.id.rb_original, R.id.rb_track}) {
            // A ready 320x320 clip at 10 fps is set as the saved video, so this test skips the
            // trim step.
            Activity_VideoEditor.savedVideoPath = clip("trimmed.mp4", 320, 10).getPath();
            Activity_VideoEditor editor = editor().get();
            editor.findViewById(R.id.card_video).performClick();
            editor.saveVideoButton.performClick();
            Dialog audio = ShadowDialog.getLatestDialog();
            audio.findViewById(choice).performClick();
            audio.findViewById(R.id.done_video).performClick();
            // The wait ends only on an intent with an explicit component, the signal that
            // rendering has finished and the share screen was started.
            assertTrue(TestHost.waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null
                    && shadowOf(editor).peekNextStartedActivity().getComponent() != null, 30000));
            Intent share = shadowOf(editor).getNextStartedActivity();
            assertEquals(Activity_ShareVideo.class.getName(), share.getComponent().getClassName());
            String out = share.getStringExtra("videourl");
            // Original keeps the clip's 48 kHz stereo audio. Track gives 44100 Hz mono, the
            // template's audio.
            assertEquals(choice == R.id.rb_original ? "320,320\n48000,2" : "320,320\n44100,1", probe(out));
        }
    }

    /** Back while the cut is being scaled asks to confirm; Yes stops ffmpeg, deletes the cut and hands nothing over. */
    @Test
    public void backDuringExportStopsFfmpeg() throws Exception {
        // At 100 fps ffmpeg has more frames to work through, so it is still running when Back is
        // pressed.
        File clip = clip("clip.mp4", 160, 100);
        Activity_TrimVideo trim = Robolectric.buildActivity(Activity_TrimVideo.class, new Intent()
                .putExtra("EXTRA_VIDEO_PATH", clip.getPath()).putExtra("duration", "3")
                .putExtra("video_resolution", "320x320")).setup().get();
        new File(root, "Particle Video Maker").mkdirs();
        button(trim.timeLine, "Save").performClick();
        // Waits until the trim screen holds an FfmpegTask whose process has started, so there is a
        // live process to stop.
        assertTrue(TestHost.waitFor(() -> trim.command != null && ((FfmpegTask) trim.command).process != null, 30000));
        Process ffmpeg = ((FfmpegTask) trim.command).process;
        assertTrue(ffmpeg.isAlive());
        trim.onBackPressed();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.yes).performClick();
        assertTrue(trim.isFinishing());
        assertFalse(new File(trim.sourcePath).exists());
        assertTrue(TestHost.waitFor(() -> !ffmpeg.isAlive(), 5000));
        // A non-zero exit value shows that ffmpeg was stopped, not left to finish.
        assertTrue(ffmpeg.exitValue() != 0);
        // A wait on a condition that is never true serves as a 300 ms pause, so any late
        // completion callback would already have run before the statics are checked.
        TestHost.waitFor(() -> false, 300);
        assertFalse(Activity_VideoEditor.useVideo);
        assertNull(Activity_VideoEditor.savedVideoPath);
    }
}
