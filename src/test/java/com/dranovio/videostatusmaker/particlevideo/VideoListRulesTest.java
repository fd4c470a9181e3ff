/*
 * Robolectric tests of two list rules: how Video_Model getters rewrite stored media URLs against
 * AppConfig.baseUrl, and how EndlessScrollListener moves its loading, previousTotal and
 * currentPage state as the list grows, shrinks or empties. The scroll test never scrolls a real
 * list. It calls onScrolled directly on a GridLayoutManager whose item count and last visible
 * position are read from one-element arrays. Each step changes only those two numbers and then
 * checks the listener's fields.
 */
package com.dranovio.videostatusmaker.particlevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_Main;
import com.dranovio.videostatusmaker.particlevideo.models.Video_Model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.EndlessScrollListener;
import app.config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class VideoListRulesTest {
    @Test
    public void videoUrlsAreRewrittenToTheServersBaseOnce() {
        // AppConfig.baseUrl is a static shared by every test, so it is saved here and put back in
        // the finally block even when an assertion fails.
        String base = AppConfig.baseUrl;
        try {
            AppConfig.baseUrl = "http://127.0.0.1:9/media/";
            Video_Model video = new Video_Model();
            video.vthumb = "http://cdn.example/videodata/thumb/a.png";
            // The stored purl holds a second URL inside its path, and the expected value shows
            // that the inner prefix is rewritten as well as the outer one.
            video.purl = "http://cdn.example/videodata/p/http://cdn.example/videodata/b.mp4";
            video.vurl = "http://cdn.example/videodata/t.mp4";
            assertEquals("http://127.0.0.1:9/media/thumb/a.png", video.getVthumb());
            assertEquals("http://127.0.0.1:9/media/p/http://127.0.0.1:9/media/b.mp4", video.getPurl());
            assertEquals("http://127.0.0.1:9/media/t.mp4", video.getVurl());
            // The base changes after the first read, yet the next assertion still expects the old
            // base, so a getter's rewritten value stays as it was on its first call.
            AppConfig.baseUrl = "http://other/";
            assertEquals("http://127.0.0.1:9/media/thumb/a.png", video.getVthumb());

            // Only purl is set, to an empty string; vurl and vthumb are never assigned, and all
            // three getters must still give "" rather than a rewritten base.
            Video_Model empty = new Video_Model();
            empty.purl = "";
            assertEquals("", empty.getPurl());
            assertEquals("", empty.getVurl());
            assertEquals("", empty.getVthumb());
        } finally {
            AppConfig.baseUrl = base;
        }
    }

    @Test
    public void scrollListenerThresholdAndReset() throws Exception {
        TestHost.useBackend();
        Activity_Main main = Robolectric.buildActivity(Activity_Main.class).create().get();
        // One-element arrays let the anonymous layout manager read values the test changes between
        // calls, since captured locals must be effectively final.
        int[] count = {20}, last = {10};
        GridLayoutManager layout = new GridLayoutManager(main, 2) {
            @Override
            public int getItemCount() {
                return count[0];
            }

            @Override
            public int findLastVisibleItemPosition() {
                return last[0];
            }
        };
        // The empty anonymous subclass exists only so that onScrolled and the listener's public
        // fields can be exercised.
        EndlessScrollListener listener = new EndlessScrollListener(layout) {
        };
        RecyclerView list = new RecyclerView(main);
        main.nextPage = "0";

        listener.onScrolled(list, 0, 0); // the first items arrived; 10 + 10 is not past 20
        assertFalse(listener.loading);
        // The first call records the current count of 20 as previousTotal, which later calls
        // compare against to tell new items from a shrunk list.
        assertEquals(20, listener.previousTotal);
        assertEquals(0, listener.currentPage);
        last[0] = 11; // past the threshold: a page is counted and loading waits for more items
        listener.onScrolled(list, 0, 0);
        assertTrue(listener.loading);
        assertEquals(1, listener.currentPage);
        // A second scroll while loading is still true adds no page, so one threshold crossing
        // counts one page until more items arrive.
        listener.onScrolled(list, 0, 0);
        assertEquals(1, listener.currentPage);

        count[0] = 28; // the page arrived: loading ends, and 11 + 10 is not past 28
        listener.onScrolled(list, 0, 0);
        assertFalse(listener.loading);
        assertEquals(28, listener.previousTotal);

        count[0] = 12; // a shrunk list resets page and total but keeps loading off
        last[0] = 0;
        listener.onScrolled(list, 0, 0);
        assertEquals(0, listener.currentPage);
        assertEquals(12, listener.previousTotal);
        assertFalse(listener.loading);
        count[0] = 0; // an emptied list waits for items again
        listener.onScrolled(list, 0, 0);
        assertEquals(0, listener.previousTotal);
        assertTrue(listener.loading);
    }
}
