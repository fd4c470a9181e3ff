/*
 * Tests the status saver screens. One tab lists files from the .Statuses folder, the other lists
 * the WSDownloader folder. Tapping a thumbnail opens a full image or video screen, which can save,
 * delete, play, pause and share. The tab fragments and their lists are reached through the
 * activity's TabsAdapter, and the refresh is triggered through SwipeRefreshLayout's private
 * listener. Files are plain bytes written by the test, so only paths and contents are checked,
 * never real media decoding.
 */
package com.dranovio.videostatusmaker.particlevideo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranovio.videostatusmaker.particlevideo.Whatsappsaver.FullVideoActivity;
import com.dranovio.videostatusmaker.particlevideo.Whatsappsaver.FullimageActivity;
import com.dranovio.videostatusmaker.particlevideo.Whatsappsaver.WhatsAppActivity;
import com.mypicstatus.mbit.videostatus.dranovio.particle.videomaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

/** The WhatsApp status saver: the two tabs, the full image/video screens, save, delete, play/pause, share. */
@RunWith(RobolectricTestRunner.class)
public class WhatsAppSaverTest {
    private final File root = Environment.getExternalStorageDirectory();
    /**
     * Source folder for the first tab.
     */
    private final File statuses = new File(root, "WhatsApp/Media/.Statuses");
    /**
     * Target of Save and source for the second tab.
     */
    private final File saved = new File(root, "WSDownloader");

    @Test
    public void tabsListTheirFoldersWithAdSlotsOrShowTheEmptyView() throws Exception {
        ActivityController<WhatsAppActivity> screen = Robolectric.buildActivity(WhatsAppActivity.class).setup();
        WhatsAppActivity activity = screen.get();
        // The status tab's label starts with a space, and the assertion expects that exact text.
        assertTrue(TestHost.texts(activity).containsAll(List.of(" Status", "Saved")));
        for (int tab = 0; tab < 2; tab++) {
            assertEquals(View.VISIBLE, view(activity, tab, R.id.videoEmpty_View).getVisibility());
        }
        // The same six mixed-type files go into both folders, so both tabs must list the same
        // count.
        for (String name : new String[]{"a.jpg", "b.gif", "c.mp4", "d.jpg", "e.jpg", "f.png"}) {
            write(new File(statuses, name), name);
            write(new File(saved, name), name);
        }
        // The files were written after the lists loaded, and a pause and resume is what makes the
        // tabs read the folders again.
        screen.pause().resume();
        for (int tab = 0; tab < 2; tab++) {
            assertEquals(View.GONE, view(activity, tab, R.id.videoEmpty_View).getVisibility());
            RecyclerView list = list(activity, tab);
            assertEquals(View.VISIBLE, list.getVisibility());
            assertEquals(6, list.getAdapter().getItemCount());
            // Scrolling binds position 4. The wait's result is ignored because the next assertions
            // fail anyway if the holder is missing.
            list.scrollToPosition(5);
            TestHost.waitFor(() -> list.findViewHolderForAdapterPosition(4) != null, 2000);
            // View type 2 at position 4 is an ad slot, and its layout must contain the ad
            // placeholder.
            assertEquals(2, list.getAdapter().getItemViewType(4));
            assertTrue(list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.fl_adplaceholder) != null);
        }
    }

    @Test
    public void statusImageOpensSavesToSavedTabAndTheSavedCopyDeletes() throws Exception {
        write(new File(statuses, "a.jpg"), "pixels");
        WhatsAppActivity activity = Robolectric.buildActivity(WhatsAppActivity.class).setup().get();
        FullimageActivity full = tap(activity, 0, 0);
        assertEquals(new File(statuses, "a.jpg").getPath(), full.imagePath);
        // A file from the status folder shows Save and hides Delete. A saved copy shows the
        // opposite.
        assertEquals(View.VISIBLE, full.saveButton.getVisibility());
        assertEquals(View.GONE, full.deleteButton.getVisibility());
        full.saveButton.performClick();
        // Save copies the file's bytes unchanged into WSDownloader under the same name.
        assertArrayEquals("pixels".getBytes(), Files.readAllBytes(new File(saved, "a.jpg").toPath()));
        full.backButton.performClick();
        assertTrue(full.isFinishing());

        // The saved tab does not see the new copy until it is refreshed.
        pull(activity, 1);
        assertEquals(1, list(activity, 1).getAdapter().getItemCount());
        FullimageActivity savedCopy = tap(activity, 1, 0);
        assertEquals(View.GONE, savedCopy.saveButton.getVisibility());
        assertEquals(View.VISIBLE, savedCopy.deleteButton.getVisibility());
        savedCopy.deleteButton.performClick();
        // Delete removes the saved file and closes the screen.
        assertFalse(new File(saved, "a.jpg").exists());
        assertTrue(savedCopy.isFinishing());
    }

    @Test
    public void statusVideoPlaysPausesAndSaves() throws Exception {
        write(new File(statuses, "c.mp4"), "frames");
        WhatsAppActivity activity = Robolectric.buildActivity(WhatsAppActivity.class).setup().get();
        FullVideoActivity full = tap(activity, 0, 0);
        ShadowVideoView video = shadowOf(full.videoView);
        assertEquals(new File(statuses, "c.mp4").getPath(), video.getVideoPath());
        // The prepared callback is fired by hand with a null player, since the shadow never
        // prepares real media. Playback then starts and the play button is hidden.
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals(View.GONE, full.playPauseButton.getVisibility());
        // Tapping the video pauses it and shows the play button. The button starts it again and
        // hides itself.
        full.videoView.performClick();
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        assertEquals(View.VISIBLE, full.playPauseButton.getVisibility());
        full.playPauseButton.performClick();
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals(View.GONE, full.playPauseButton.getVisibility());
        full.saveButton.performClick();
        assertArrayEquals("frames".getBytes(), Files.readAllBytes(new File(saved, "c.mp4").toPath()));
    }

    @Test
    public void imageAndVideoShareToWhatsAppAndToAnyApp() throws Exception {
        write(new File(statuses, "a.jpg"), "pixels");
        write(new File(statuses, "c.mp4"), "frames");
        WhatsAppActivity activity = Robolectric.buildActivity(WhatsAppActivity.class).setup().get();
        for (int i = 0; i < 2; i++) {
            // Tap order does not fix which file is an image and which a video, so each opened
            // screen is checked for its type.
            Activity screen = tap(activity, 0, i);
            boolean isImage = screen instanceof FullimageActivity;
            String path = isImage ? ((FullimageActivity) screen).imagePath : ((FullVideoActivity) screen).videoPath;
            screen.findViewById(isImage ? R.id.linear_layout_whatsapp_image : R.id.linear_layout_whatsapp_video).performClick();
            Intent whatsApp = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, whatsApp.getAction());
            // The direct share is an ACTION_SEND aimed at the com.whatsapp package, with the
            // stream Uri parsed from the plain file path.
            assertEquals("com.whatsapp", whatsApp.getPackage());
            assertEquals(Uri.parse(path), whatsApp.getParcelableExtra(Intent.EXTRA_STREAM));
            screen.findViewById(isImage ? R.id.linear_layout_share_image : R.id.linear_layout_share_video).performClick();
            Intent chooser = shadowOf(screen).getNextStartedActivity();
            // The share to any app is a chooser wrapping an ACTION_SEND with the same stream.
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent any = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, any.getAction());
            assertEquals(Uri.parse(path), any.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }

    private static void write(File file, String content) throws Exception {
        // Creates missing parent folders first, so the test can write straight into folders that
        // do not exist yet.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes());
    }

    private static View view(WhatsAppActivity activity, int tab, int id) {
        // Reaches the tab's fragment through the adapter's fragment list. getView is only set once
        // that fragment has been created.
        Fragment fragment = ((WhatsAppActivity.TabsAdapter) activity.viewPager.getAdapter()).mFragmentList.get(tab);
        return fragment.getView().findViewById(id);
    }

    private static RecyclerView list(WhatsAppActivity activity, int tab) {
        // Each tab uses its own RecyclerView id.
        return (RecyclerView) view(activity, tab, tab == 0 ? R.id.recyclerViewMedia : R.id.recyclersaved);
    }

    /** Pulls the tab's list to refresh: what SwipeRefreshLayout calls when a finger pulls it down. */
    private static void pull(WhatsAppActivity activity, int tab) throws Exception {
        // SwipeRefreshLayout keeps its refresh listener in a private field, so reflection is used
        // to call it as a pull-down gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(view(activity, tab, R.id.swipe_refreshl_whatsapp_saver))).onRefresh();
        // Runs the work the refresh posted to the main looper, so the list is updated before the
        // method returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the thumbnail at the given list position and opens the screen it starts. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T tap(WhatsAppActivity activity, int tab, int position) throws Exception {
        RecyclerView list = list(activity, tab);
        // Waits up to 2 s for the holder to be bound. The click below then finds a view or throws.
        TestHost.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imageViewImageMedia).performClick();
        // The cast is unchecked, so the caller's variable type picks T, and a screen of the wrong
        // type fails with a ClassCastException at the assignment.
        return (T) TestHost.next(activity);
    }
}
