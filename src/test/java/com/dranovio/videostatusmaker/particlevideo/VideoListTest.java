/*
 * Drives Activity_Main against the test backend and checks the category row, the paged video grid,
 * category taps and the two failure paths. The lists and status layouts are static fields on
 * Activity_Main, so they are read straight from the class. Network results arrive asynchronously,
 * so every check that follows a request polls through TestHost.waitFor with a timeout.
 */
package com.dranovio.videostatusmaker.particlevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_Main;
import com.dranovio.videostatusmaker.particlevideo.models.Video_Model;
import com.mypicstatus.mbit.videostatus.dranovio.particle.videomaker.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import app.config.AppConfig;
import app.ui.listeners.VideoListCallback;
import okhttp3.ResponseBody;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest {
    @After
    public void reset() {
        // Activity_Main's statics outlive the activity between tests, so the default category is
        // set back to "13" after each one.
        Activity_Main.defaultCategoryId = "13";
    }

    @Test
    public void categoriesPagedVideosAndCategoryTaps() throws Exception {
        TestHost.useBackend();
        Activity_Main main = Robolectric.buildActivity(Activity_Main.class).setup().get();
        // The category row and the video grid are static views, taken once and polled below.
        RecyclerView row = Activity_Main.allCategoryList, grid = Activity_Main.allVideosList;
        // page 1 (8 videos) fills the screen and the listener asks for page 2 at once
        assertTrue(TestHost.waitFor(() -> row.getChildCount() == 3 && main.videoList != null && main.videoList.size() == 16, 10000));
        assertEquals(List.of("Love", "Birthday", "Friends"), titles(row, R.id.cat_title));
        assertEquals(List.of("Love 1", "Love 2", "Love 3", "Love 4"), titles(grid, R.id.video_name));
        // After pages 1 and 2 have loaded, nextPage holds "3", the page the next scroll will ask
        // for.
        assertEquals("3", main.nextPage);

        // Scrolling far past the end makes the listener request page 3. That page brings the total
        // to 20 and sets nextPage to "0". The 500 ms wait below then confirms that no further page
        // is requested.
        grid.scrollBy(0, 100000);
        assertTrue(TestHost.waitFor(() -> main.videoList.size() == 20, 10000));
        assertEquals("0", main.nextPage);
        assertEquals(love(1, 20), names(main.videoList));
        grid.scrollBy(0, 100000);
        // Only attached children are read, so after scrolling to the end the visible titles must
        // all come from the last four, Love 17 to Love 20.
        assertTrue(love(17, 20).containsAll(titles(grid, R.id.video_name)));
        assertFalse(TestHost.waitFor(() -> main.videoList.size() > 20, 500));

        // Child 1 of the row is the second category, Birthday, whose videos replace the Love list.
        row.getChildAt(1).performClick();
        assertTrue(TestHost.waitFor(() -> names(main.videoList).contains("Birthday 1"), 10000));
        assertEquals(List.of("Birthday 1", "Birthday 2", "Birthday 3"), titles(grid, R.id.video_name));

        // The current sub-category adapter is kept so the wait can tell when tapping the third
        // category has swapped it.
        Object categoriesBefore = Activity_Main.subCategoryList.getAdapter();
        row.getChildAt(2).performClick();
        // The wait ends only when the adapter has changed and the progress layout is hidden, so
        // the no-data checks that follow see the finished state.
        assertTrue(TestHost.waitFor(() -> Activity_Main.subCategoryList.getAdapter() != categoriesBefore
                && main.progressLayout.getVisibility() == View.GONE, 10000));
        assertEquals(View.VISIBLE, Activity_Main.noDataLayout.getVisibility());
        assertEquals(View.GONE, grid.getVisibility());
    }

    @Test
    public void failedRequestShowsItsMessageAndAnErrorStatusTheNoDataView() throws Exception {
        int closed;
        // A loopback socket on a free port is opened and then closed at once, leaving a port that
        // is very likely unused, so requests to it fail.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = socket.getLocalPort();
        }
        AppConfig.apiBaseUrl = "http://127.0.0.1:" + closed + "/api/";
        Activity_Main main = Robolectric.buildActivity(Activity_Main.class).setup().get();
        assertTrue(TestHost.waitFor(() -> main.progressLayout.getVisibility() == View.GONE, 10000));
        assertEquals(View.VISIBLE, Activity_Main.noDataLayout.getVisibility());
        // The toast text carries the failed port, so the request's own error message is what the
        // user sees.
        assertTrue(ShadowToast.getTextOfLatestToast().contains(":" + closed));

        // A "/missing/" prefix on the live backend gives answered requests that carry no usable
        // data, and the no-data view is shown for them too.
        AppConfig.apiBaseUrl = TestHost.useBackend().root + "/missing/";
        Activity_Main missing = Robolectric.buildActivity(Activity_Main.class).setup().get();
        assertTrue(TestHost.waitFor(() -> missing.progressLayout.getVisibility() == View.GONE, 10000));
        assertEquals(View.VISIBLE, Activity_Main.noDataLayout.getVisibility());
        // The callback is called directly with a 404 response and no call object, and afterwards
        // nextPage must be "1".
        new VideoListCallback(missing).onResponse(null, Response.error(404, ResponseBody.create(null, "")));
        assertEquals("1", missing.nextPage);
        // Called again so that later tests get the backend's normal API base back.
        TestHost.useBackend();
    }

    /**
     * Builds the sorted, inclusive set "Love from" to "Love to"; love(17, 20) gives four names.
     */
    private static Set<String> love(int from, int to) {
        Set<String> names = new TreeSet<>();
        for (int i = from; i <= to; i++) {
            names.add("Love " + i);
        }
        return names;
    }

    private static Set<String> names(List<Video_Model> videos) {
        // A sorted set makes comparisons ignore both order and duplicates in the video list.
        Set<String> names = new TreeSet<>();
        for (Video_Model video : videos) {
            names.add(video.getVname());
        }
        return names;
    }

    private static List<String> titles(RecyclerView list, int id) {
        List<String> titles = new ArrayList<>();
        // Only children attached to the RecyclerView are read, so this lists what is on screen in
        // layout order, not the whole adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return titles;
    }
}
