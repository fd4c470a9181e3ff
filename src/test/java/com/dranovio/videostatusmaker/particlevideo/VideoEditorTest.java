/*
 * Exercises the video editor, built with options fetched from the StubBackend server for templates
 * 1301 and 1302, and tests FfmpegTask on its own. setUp resets the editor's static state and
 * copies a blank image into the cache and the template video into the app's hidden temp folder.
 * That mirrors the files earlier screens leave behind. The tests cover picking and cropping an
 * image into a slot, rendering with ffmpeg and probing the result with ffprobe, placeholder
 * replacement, progress parsing, and FfmpegTask's failures, timeouts and last line. They need
 * ffmpeg, ffprobe, sh and sleep on the PATH.
 */
package com.dranovio.videostatusmaker.particlevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_ShareVideo;
import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_VideoEditor;
import com.dranovio.videostatusmaker.particlevideo.models.Option_Model;
import com.dranovio.videostatusmaker.particlevideo.models.Video_Model;
import com.google.gson.JsonObject;
import com.mypicstatus.mbit.videostatus.dranovio.particle.videomaker.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import app.config.AppConfig;
import app.ffmpeg.DefaultFfmpegListener;
import app.ffmpeg.FfmpegTask;
import app.network.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class VideoEditorTest {
    /**
     * The app's folder on this test's external storage; its .Temp_Video subfolder holds the
     * template video.
     */
    private File appFolder;

    @Before
    public void setUp() throws Exception {
        TestHost.useBackend();
        // These fields are static and outlive a test, so each test starts from a new video model
        // with no chosen video.
        AppConfig.videoModel = new Video_Model();
        Activity_VideoEditor.useVideo = false;
        Activity_VideoEditor.savedVideoPath = null;
        // What Activity_Home does on the permission grant, and where the preview downloads the template.
        File cache = org.robolectric.RuntimeEnvironment.getApplication().getCacheDir();
        // Files.copy throws if the target exists, so this relies on each test getting a fresh
        // cache directory.
        Files.copy(Paths.get("src/main/assets/blankimage.jpg"), new File(cache, "blankimage.jpg").toPath());
        appFolder = new File(Environment.getExternalStorageDirectory(), "Particle Video Maker");
        new File(appFolder, ".Temp_Video").mkdirs();
        Files.copy(Paths.get("stubs/backend/media/template/particles.mp4"), new File(appFolder, ".Temp_Video/particles.mp4").toPath());
    }

    /** The editor as Activity_VideoPreview.loadOptions opens it, with the server's options for the template. */
    private Activity_VideoEditor editor(String id) throws Exception {
        JsonObject report = new JsonObject();
        report.addProperty("id", id);
        // Calls the service synchronously on the test thread and takes the first options entry; a
        // missing body or empty list fails right here.
        Option_Model o = ApiClient.createUserService().getCat_Video_ooptions(report).execute().body().reportData.get(0);
        // The extras carry the template's options unchanged, an empty opt_video, and the copied
        // template as picturePath and title.
        Intent intent = new Intent().putExtra("total_image", o.getTotal_image()).putExtra("image_list", o.getImglist())
                .putExtra("image_ratio", o.getImgratio()).putExtra("video_resolution", o.getVideo_resolution())
                .putExtra("ff_cmd", o.getFf_cmd()).putExtra("ff_cmd_video", o.getFf_cmd_video()).putExtra("ff_cmd_user", o.getFf_cmd_user())
                .putExtra("duration", o.getDuration()).putExtra("colorkey_rand", o.getColorkeyrand()).putExtra("opt_video", "")
                .putExtra("picturePath", new File(appFolder, ".Temp_Video/particles.mp4").getPath()).putExtra("video_title", "particles.mp4");
        Activity_VideoEditor editor = Robolectric.buildActivity(Activity_VideoEditor.class, intent).setup().get();
        // The result is ignored, so if no slot appears within 2 seconds the failure shows up later
        // when slot finds no view holder.
        TestHost.waitFor(() -> editor.imageListView.getChildCount() > 0, 2000);
        return editor;
    }

    private ImageView slot(Activity_VideoEditor editor, int position) {
        // Returns the gallery image of the row at that adapter position; it only works for rows
        // already laid out.
        return editor.imageListView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.gallery);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickingAndCroppingAnImagePutsTheCroppedFileInTheSlot() throws Exception {
        Activity_VideoEditor editor = editor("1301");
        String blank = editor.getCacheDir() + "/blankimage.jpg";
        // Slot 1 starts with the blank image copied in setUp.
        assertEquals(blank, editor.galleryAdapter.imagePaths[1]);
        // The picked photo is a solid red 200x100 JPEG, so both the crop size and the colour can
        // be checked.
        Bitmap picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        File photo = new File(Environment.getExternalStorageDirectory(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }

        slot(editor, 1).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        // The request code this editor uses for its pick intent.
        assertEquals(9162, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Hands the photo's file Uri back as if it had been picked; the editor must answer by
        // starting the cropper.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(203, crop.requestCode);
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The crop activity runs for real on the editor's crop intent. The result code and intent
        // it holds after setup are fed back to the editor as the crop result.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        shadowOf(editor).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        // The cropped path must appear in both the adapter's and the editor's arrays, while slot 0
        // keeps the blank image.
        String cropped = editor.galleryAdapter.imagePaths[1];
        assertEquals(cropped, editor.imagePaths[1]);
        assertEquals(blank, editor.galleryAdapter.imagePaths[0]);
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        try (FileInputStream in = new FileInputStream(cropped)) {
            BitmapFactory.decodeStream(in, null, size);
        }
        // With a 9:16 ratio and a height of 100, the width is 9 * 100 / 16 = 900 / 16, which is 56
        // in integer division.
        assertEquals(9 * 100 / 16, size.outWidth); // the template's 9:16, centred in the 200x100 picture
        assertEquals(100, size.outHeight);
        // Polls until slot 1 shows the cropped image. The thresholds on the corner pixel allow for
        // JPEG error while still requiring red.
        assertTrue(TestHost.waitFor(() -> slot(editor, 1).getDrawable() instanceof BitmapDrawable
                && Color.red(((BitmapDrawable) slot(editor, 1).getDrawable()).getBitmap().getPixel(1, 1)) > 200
                && Color.green(((BitmapDrawable) slot(editor, 1).getDrawable()).getBitmap().getPixel(1, 1)) < 60, 5000));
    }

    @Test
    public void saveRendersTheTemplateIntoTheAppFolderAndOpensShare() throws Exception {
        Activity_VideoEditor editor = editor("1302");
        // Saving must show the crafting dialog at once, then render in the background and start
        // the share screen.
        editor.saveVideoButton.performClick();
        assertTrue(editor.craftingDialog.isShowing());
        // Allows up to 30 seconds for ffmpeg. peek leaves the intent in place so TestHost.next can
        // still read it.
        assertTrue(TestHost.waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null, 30000));

        Activity_ShareVideo share = TestHost.next(editor);
        String video = share.getIntent().getStringExtra("videourl");
        assertEquals(appFolder, new File(video).getParentFile());
        // The saved name must be video_ followed by digits and underscores, ending in .mp4.
        assertTrue(new File(video).getName().matches("video_[0-9_]+\\.mp4"));
        assertFalse(editor.craftingDialog.isShowing());
        // ffprobe prints codec, width and height of each stream as bare CSV. Errors are merged
        // into the same output, so a failure message would show up in the comparison.
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_name,width,height",
                "-of", "csv=p=0", video).redirectErrorStream(true).start();
        assertEquals(0, probe.waitFor());
        // The first stream of template 1302's output must be h264 at 320x320.
        assertEquals("h264,320,320", new String(probe.getInputStream().readAllBytes()).trim().split("\n")[0]);
    }

    @Test
    public void replaceCommandPlaceholdersFillsBothImageListLayoutsAndVideoMode() throws Exception {
        Activity_VideoEditor editor = editor("1301");
        // One of each placeholder, joined with & so every substitution shows up in a single
        // string.
        String template = "{img_url1}&{img_url2}&{def_img}&{video_url}&{dest_url}";
        editor.picturePath = "T.mp4";
        editor.totalImages = "2";
        editor.imagePaths = new String[]{"a.jpg", "b.jpg"};
        // With totalImages 2 and two paths, {img_url1} and {img_url2} get a.jpg and b.jpg.
        // {def_img} stays as written, {video_url} gets picturePath and {dest_url} gets the
        // builder's text.
        assertEquals("a.jpg&b.jpg&{def_img}&T.mp4&out.mp4", editor.replaceCommandPlaceholders(template, new StringBuilder("out.mp4")));
        editor.imagePaths = new String[]{"bg.jpg", "a.jpg", "b.jpg"};
        // With three paths for two images, the first path fills {def_img} and the remaining two
        // shift into {img_url1} and {img_url2}.
        assertEquals("a.jpg&b.jpg&bg.jpg&T.mp4&out.mp4", editor.replaceCommandPlaceholders(template, new StringBuilder("out.mp4")));
        Activity_VideoEditor.useVideo = true;
        Activity_VideoEditor.savedVideoPath = "clip.mp4";
        // In video mode {img_url1} takes savedVideoPath and {img_url2} is left unreplaced, while
        // {def_img} still takes the first path.
        assertEquals("clip.mp4&{img_url2}&bg.jpg&T.mp4&out.mp4", editor.replaceCommandPlaceholders(template, new StringBuilder("out.mp4")));
        // setUp clears these too, which covers the case where a failing assertion above skips
        // these lines.
        Activity_VideoEditor.useVideo = false;
        Activity_VideoEditor.savedVideoPath = null;
    }

    @Test
    public void computeProgressIsTheLastTimeStampOverTheTemplatesDuration() throws Exception {
        Activity_VideoEditor editor = editor("1301"); // duration "3"
        // time=00:00:01.50 is 1.5 seconds of the 3-second template, so 1.5 / 3 gives 50.
        assertEquals(50, Activity_VideoEditor.computeProgress(editor, "frame=   45 fps=0.0 q=-1.0 size=  256kB time=00:00:01.50 bitrate=1398.1kbits/s"));
        // A line without a time= stamp keeps the previous value, 50, so the progress state lives
        // on the editor between calls.
        assertEquals(50, Activity_VideoEditor.computeProgress(editor, "[libx264 @ 0x55] frame I:1"));
        // Only the last stamp counts: 3.00 of 3 gives 100, while the earlier 0.30 is ignored.
        assertEquals(100, Activity_VideoEditor.computeProgress(editor, "time=00:00:00.30 x time=00:00:03.00"));
    }

    /**
     * Runs the command through FfmpegTask with the given timeout and records onSuccess and
     * onFailure calls as strings in events.
     */
    private static void start(List<String> events, long timeoutMillis, String... command) {
        new FfmpegTask(command, null, timeoutMillis, new DefaultFfmpegListener() {
            @Override
            public void onFailure(String o) {
                events.add("failure " + o);
            }

            @Override
            public void onSuccess(String o) {
                events.add("success " + o);
            }
        }).execute();
    }

    @Test
    public void ffmpegTaskReportsFailuresAndTimeoutsAndPublishesTheLastLine() throws Exception {
        List<String> events = new ArrayList<>();
        // Long.MAX_VALUE means no timeout can fire, so only ffmpeg's own error on the unknown
        // option ends this task.
        start(events, Long.MAX_VALUE, "ffmpeg", "-no-such-option");
        // Queued behind the first task on AsyncTask's serial executor, so its 1 ms passes before ffmpeg starts.
        start(events, 1, "ffmpeg", "-re", "-f", "lavfi", "-i", "color=size=16x16:rate=5", "-t", "3", "-f", "null", "-");
        assertTrue(TestHost.waitFor(() -> events.size() == 2, 10000));
        // A process that stalls without writing to stderr times out too.
        start(events, 300, "sleep", "5");
        assertTrue(TestHost.waitFor(() -> events.size() == 3, 4000));
        // The failure text must include ffmpeg's error output, which names the rejected option.
        assertTrue(events.get(0), events.get(0).startsWith("failure ") && events.get(0).contains("no-such-option"));
        assertTrue(events.get(1), events.get(1).startsWith("failure ") && events.get(1).contains("timed out"));
        assertTrue(events.get(2), events.get(2).startsWith("failure ") && events.get(2).contains("timed out"));
        // A line written just before the process ends is still published.
        List<String> lines = new ArrayList<>();
        // The shell writes one line to stderr after 0.2 seconds and then exits, so the line comes
        // just before the end of the process.
        new FfmpegTask(new String[]{"sh", "-c", "sleep 0.2; echo last >&2"}, null, Long.MAX_VALUE, new DefaultFfmpegListener() {
            @Override
            public void onProgress(String line) {
                lines.add(line);
            }

            @Override
            public void onFinish() {
                lines.add("finish");
            }
        }).execute();
        assertTrue(TestHost.waitFor(() -> lines.contains("finish"), 4000));
        // Exactly one progress line must be published, and it must come before finish.
        assertEquals("[last, finish]", lines.toString());
    }
}
