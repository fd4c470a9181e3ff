/*
 * Tests Activity_VideoPreview: previewing a template, downloading it, opening the editor with the
 * template's options, and the free-space gate in front of the download. Free space is faked with
 * ShadowStatFs in 4096-byte blocks. The Video_Model URLs are rewritten onto the test backend
 * because AppConfig.baseUrl points there. Each test finds the downloaded template at one fixed
 * path under external storage.
 */
package com.dranovio.videostatusmaker.particlevideo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import cn.jzvd.Jzvd;

import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_VideoEditor;
import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_VideoPreview;
import com.dranovio.videostatusmaker.particlevideo.models.Video_Model;
import com.mypicstatus.mbit.videostatus.dranovio.particle.videomaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class VideoPreviewTest {
    /**
     * 1024 * 1024 / 4096 = 256 blocks per megabyte, so 500 * MB is 500 MB of free blocks.
     */
    private static final int MB = 1024 * 1024 / 4096; // ShadowStatFs blocks are 4096 bytes
    private File template;

    @Before
    public void template() throws Exception {
        // Storage must read as mounted, or getAvailableStorage gives "" and the space check cannot
        // pass.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppConfig.baseUrl = TestHost.useBackend().root + "/videodata/";
        Video_Model model = new Video_Model();
        model.setId("1301");
        model.setPurl("http://cdn.example/videodata/preview/red.mp4");
        model.setVthumb("http://cdn.example/videodata/thumb/red.png");
        model.setVurl("http://cdn.example/videodata/template/particles.mp4");
        AppConfig.videoModel = model;
        template = new File(Environment.getExternalStorageDirectory(), "Particle Video Maker/.Temp_Video/particles.mp4");
    }

    private static void freeSpace(int blocks) {
        // Registers blocks * 2 as the total and blocks as both free and available, so the
        // available amount is exactly what the test asks for.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), blocks * 2, blocks, blocks);
    }

    private static Activity_VideoPreview create(Activity_VideoPreview preview) {
        preview.findViewById(R.id.create_video).performClick();
        return preview;
    }

    private static Activity_VideoPreview open() {
        return Robolectric.buildActivity(Activity_VideoPreview.class).setup().get();
    }

    @Test
    public void createDownloadsTemplateAndOpensEditorWithItsOptions() throws Exception {
        freeSpace(500 * MB);
        Activity_VideoPreview preview = open();
        // The preview plays the backend-rewritten preview URL and has begun preparing.
        assertEquals(AppConfig.baseUrl + "preview/red.mp4", preview.videoView.jzDataSource.getCurrentUrl());
        assertEquals(Jzvd.STATE_PREPARING, preview.videoView.state);
        // Tapping the video frame shows the progress bar.
        preview.findViewById(R.id.video_view_frame).performClick();
        assertEquals(View.VISIBLE, preview.progressBar.getVisibility());
        create(preview);
        assertTrue(preview.downloadDialog.isShowing());
        // Download and options loading run off the main thread, so the test polls for the editor's
        // start.
        assertTrue(TestHost.waitFor(() -> shadowOf(preview).peekNextStartedActivity() != null, 10000));

        // The downloaded file must match the stub backend's template byte for byte.
        assertArrayEquals(Files.readAllBytes(new File("stubs/backend/media/template/particles.mp4").toPath()),
                Files.readAllBytes(template.toPath()));
        assertFalse(preview.downloadDialog.isShowing());
        Intent editor = shadowOf(preview).getNextStartedActivity();
        assertEquals(Activity_VideoEditor.class.getName(), editor.getComponent().getClassName());
        assertEquals(template.getPath(), editor.getStringExtra("picturePath"));
        assertEquals("particles.mp4", editor.getStringExtra("video_title"));
        // These extras come from the template's options entry, the same values VideoModeTest reads
        // from stubs/backend/data.json.
        assertEquals("2", editor.getStringExtra("total_image"));
        assertEquals("img1$;img2", editor.getStringExtra("image_list"));
        assertEquals("9,16", editor.getStringExtra("image_ratio"));
        assertEquals("3", editor.getStringExtra("duration"));
        assertTrue(editor.getStringExtra("ff_cmd").startsWith("-y&-loop&1&-t&1.5&-i&{img_url1}"));
        assertTrue(editor.getStringExtra("ff_cmd_user").endsWith("{dest_url}"));
        assertEquals(AppConfig.baseUrl + "preview/red.mp4", editor.getStringExtra("opt_video"));
    }

    @Test
    public void lowMemoryDownloadsNothingAndAnExistingTemplateIsNotDownloadedAgain() throws Exception {
        // 100 MB free is refused with "Memory Low", and 101 MB below is accepted, so more than 100
        // MB is required.
        freeSpace(100 * MB);
        Activity_VideoPreview preview = create(open());
        assertEquals("Memory Low", ShadowToast.getTextOfLatestToast());
        assertTrue(preview.createVideoButton.isClickable());
        assertFalse(TestHost.waitFor(() -> shadowOf(preview).peekNextStartedActivity() != null, 500));
        // Nothing is created under storage when the space check fails.
        assertFalse(template.getParentFile().exists());

        freeSpace(101 * MB);
        template.getParentFile().mkdirs();
        // A three-byte file already at the template path must be used as it is. The final check
        // shows that it was not downloaded again.
        Files.write(template.toPath(), new byte[] {1, 2, 3});
        Activity_VideoPreview again = create(open());
        assertTrue(TestHost.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null, 10000));
        assertEquals(template.getPath(), shadowOf(again).getNextStartedActivity().getStringExtra("picturePath"));
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(template.toPath()));
    }

    @Test
    public void aFailedDownloadOrOptionsErrorClosesTheDialogAndCreateCanBeTappedAgain() throws Exception {
        freeSpace(500 * MB);
        // A template URL that the backend does not serve, so every download attempt fails.
        AppConfig.videoModel.setVurl("http://cdn.example/videodata/template/missing.mp4");
        Activity_VideoPreview preview = create(open());
        assertTrue(preview.downloadDialog.isShowing());
        // The download stand-in tries five times, two seconds apart, before it reports the failure.
        assertTrue(TestHost.waitFor(() -> !preview.downloadDialog.isShowing(), 20000));
        // A failed download leaves no partial file behind.
        assertFalse(preview.destinationFile.exists());
        assertTrue(preview.createVideoButton.isClickable());

        // An API base under "/no-api/" makes the options request fail.
        AppConfig.apiBaseUrl = TestHost.useBackend().root + "/no-api/";
        // Writing the destination file first skips the download, so only the options request is
        // exercised.
        Files.write(preview.destinationFile.toPath(), new byte[] {1});
        create(preview);
        assertFalse(TestHost.waitFor(() -> shadowOf(preview).peekNextStartedActivity() != null, 1000));
        assertTrue(preview.createVideoButton.isClickable());
    }

    @Test
    public void availableStorageIsInKilobytesOrMegabytes() {
        freeSpace(0);
        // Zero blocks gives "0" with no unit. One 4096-byte block gives "4:KB". 5120 MB gives
        // "5120:MB". Unmounted storage gives an empty string.
        assertEquals("0", Activity_VideoPreview.getAvailableStorage());
        freeSpace(1);
        assertEquals("4:KB", Activity_VideoPreview.getAvailableStorage());
        freeSpace(5 * 1024 * MB);
        assertEquals("5120:MB", Activity_VideoPreview.getAvailableStorage());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        assertEquals("", Activity_VideoPreview.getAvailableStorage());
    }
}
