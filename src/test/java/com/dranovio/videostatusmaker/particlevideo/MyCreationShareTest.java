/*
 * Drives the creations grid and the share screen over real files in the app's folder on external
 * storage. Before each test the FileProvider root cache is cleared and four files are written.
 * Intent resolution is switched on with only a system chooser registered, so an intent aimed at a
 * specific app fails until install registers a handler for it. The tests click through both
 * screens and pass the started intents to assertShared. assertShared resolves the shared content
 * Uri back through the content resolver and compares its name and size with the file.
 */
package com.dranovio.videostatusmaker.particlevideo;

import app.util.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.widget.VideoView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_MyCreation;
import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_ShareVideo;
import com.mypicstatus.mbit.videostatus.dranovio.particle.videomaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

/** My creations (grid, tap, delete, share) and the Share screen (loop, share buttons, back). */
@RunWith(RobolectricTestRunner.class)
public class MyCreationShareTest {
    /**
     * The app's folder under this test's external storage, written anew before each test.
     */
    private File dir;

    @Before
    public void makeVideos() throws Exception {
        // The field is static, so it is reset here to keep a value set in an earlier test in the
        // same JVM from carrying over.
        Utils.interstitialAd = null;
        // FileProvider keeps the roots it read in a static cache; each test has its own external storage.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        dir = new File(Environment.getExternalStorageDirectory(), "Particle Video Maker");
        dir.mkdirs();
        // The grid test expects only a.mp4 and b.mp4, so the screen must leave out tiny.mp4 at
        // 1024 bytes and notes.txt; the 2048 and 3000 byte sizes let assertShared tell a and b
        // apart.
        write("a.mp4", 2048);
        write("b.mp4", 3000);
        write("tiny.mp4", 1024);
        write("notes.txt", 2048);
        // As on a device, a chooser exists and an app-targeted Intent only starts when that app is there.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With activity checks on, even the share chooser needs a handler, so the "android"
        // package is registered for ACTION_CHOOSER.
        install("android", new IntentFilter(Intent.ACTION_CHOOSER));
    }

    /**
     * Registers an activity named app + ".Activity" in package app for the filter. Implicit starts
     * only match filters carrying CATEGORY_DEFAULT, so that category is added to the caller's
     * filter first. addActivityIfNotPresent keeps repeated calls for the same app from adding the
     * activity twice.
     */
    private static void install(String app, IntentFilter filter) throws Exception {
        ComponentName activity = new ComponentName(app, app + ".Activity");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(activity);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(activity, filter);
    }

    private void write(String name, int size) throws Exception {
        // The contents are zero bytes; only the name and length are ever checked.
        Files.write(new File(dir, name).toPath(), new byte[size]);
    }

    @Test
    public void creationsGridTapDeleteAndShare() throws Exception {
        Activity_MyCreation screen = Robolectric.buildActivity(Activity_MyCreation.class).setup().get();
        RecyclerView grid = screen.findViewById(R.id.video_list);
        // Idling lets the list finish loading and the RecyclerView lay out its rows before they
        // are counted.
        shadowOf(Looper.getMainLooper()).idle();
        String a = new File(dir, "a.mp4").getPath(), b = new File(dir, "b.mp4").getPath();
        // The paths are compared as sets because no order is asserted, so posA is looked up rather
        // than assumed.
        assertEquals(new HashSet<>(Arrays.asList(a, b)), new HashSet<>(screen.videoItems));
        assertEquals(2, grid.getChildCount());
        int posA = screen.videoItems.indexOf(a);

        grid.findViewHolderForAdapterPosition(posA).itemView.performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(Activity_ShareVideo.class.getName(), open.getComponent().getClassName());
        assertEquals(a, open.getStringExtra("videourl"));

        grid.findViewHolderForAdapterPosition(posA).itemView.findViewById(R.id.cut_imgShare).performClick();
        // Without an app package the share icon's intent is expected to go to the chooser, with
        // the file's content Uri inside.
        assertShared(shadowOf(screen).getNextStartedActivity(), new File(a), null);

        grid.findViewHolderForAdapterPosition(posA).itemView.findViewById(R.id.delete).performClick();
        // OK in the confirm dialog deletes the file; idling the looper then lets the list and grid
        // catch up before the checks.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(a).exists());
        // After the deletion only b remains, at position 0.
        assertEquals(Arrays.asList(b), screen.videoItems);
        assertEquals(1, grid.getChildCount());
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void shareScreenLoopsTheVideoAndGoesBackToCreations() throws Exception {
        String path = new File(dir, "a.mp4").getPath();
        Activity_ShareVideo screen = share(path);
        ShadowVideoView video = shadowOf((VideoView) screen.findViewById(R.id.videoView));
        assertEquals(path, video.getVideoURIString());
        // The state is START both before and after the completion callback, which shows that
        // finishing playback starts the video again.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // The test passes null, so the listener is only run for its restart.
        video.getOnCompletionListener().onCompletion(null);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        screen.findViewById(R.id.back).performClick();
        // Back is expected to start the creations screen, which TestHost.next builds from the
        // recorded intent.
        Activity creations = TestHost.next(screen);
        assertTrue(creations instanceof Activity_MyCreation);
    }

    @Test
    public void shareButtonsSendTheFileToTheirAppOrSayItIsMissing() throws Exception {
        File file = new File(dir, "b.mp4");
        Activity_ShareVideo screen = share(file.getPath());
        int[] buttons = {R.id.whatsapp, R.id.facebook, R.id.insta, R.id.tiktok};
        String[] apps = {"com.whatsapp", "com.facebook.katana", "com.instagram.android", "com.zhiliaoapp.musically"};
        String[] names = {"WhatsApp", "Facebook", "Instagram", "Tiktok"};
        // For each button the app is first missing, then installed. While it is missing, the
        // screen must show the toast and record no start. Once it is installed, no toast may
        // appear and a send intent must target that app's package.
        for (int i = 0; i < buttons.length; i++) {
            screen.findViewById(buttons[i]).performClick();
            assertEquals("Please Install " + names[i], ShadowToast.getTextOfLatestToast());
            // With activity checks on, an intent for a package with no handler cannot start, so
            // nothing is recorded and only the toast is expected.
            assertNull(shadowOf(screen).getNextStartedActivity());

            install(apps[i], new IntentFilter(Intent.ACTION_SEND, "video/*"));
            // The toast record is cleared so the null check below sees only what the second click
            // shows.
            ShadowToast.reset();
            screen.findViewById(buttons[i]).performClick();
            assertNull(ShadowToast.getLatestToast());
            assertShared(shadowOf(screen).getNextStartedActivity(), file, apps[i]);
        }
        // The more button shares with no package set, so it goes through the chooser.
        screen.findViewById(R.id.more).performClick();
        assertShared(shadowOf(screen).getNextStartedActivity(), file, null);
    }

    /**
     * Opens the share screen with the "videourl" extra, the same extra the creations grid is
     * checked to send.
     */
    private Activity_ShareVideo share(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_ShareVideo.class).putExtra("videourl", path);
        return Robolectric.buildActivity(Activity_ShareVideo.class, intent).setup().get();
    }

    /** The Intent (or the chooser's Intent) is ACTION_SEND of the app's content Uri of the file, for the app. */
    private static void assertShared(Intent started, File file, String app) throws Exception {
        // A chooser carries the real send intent in EXTRA_INTENT; a direct intent is checked as it
        // is.
        Intent send = Intent.ACTION_CHOOSER.equals(started.getAction()) ? started.getParcelableExtra(Intent.EXTRA_INTENT) : started;
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // A null app means the send intent must have no package set at all.
        assertEquals(app, send.getPackage());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // Querying the Uri goes to the app's FileProvider, which reports the display name and size
        // of the file behind it, so this proves the Uri maps to that exact file;
        // try-with-resources closes the cursor.
        try (Cursor row = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals(file.getName(), row.getString(row.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(file.length(), row.getLong(row.getColumnIndex(OpenableColumns.SIZE)));
        }
    }
}
