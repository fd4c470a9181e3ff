/*
 * A Robolectric test against TestHost's backend. The home screen must fill all three tile images
 * and names from the first three promoted apps, and clicking each tile must start an ACTION_VIEW
 * intent for that app's link.
 */
package com.dranovio.videostatusmaker.particlevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTilesTest {
    @Test
    public void tilesShowTheFirstThreePromotedAppsAndOpenTheirLinks() throws Exception {
        TestHost.useBackend();
        Activity_Home home = Robolectric.buildActivity(Activity_Home.class).setup().get();
        // Glide loads are asynchronous, so the test waits up to 10 s for all three drawables.
        assertTrue(TestHost.waitFor(() -> home.adImage1.getDrawable() != null && home.adImage2.getDrawable() != null
                && home.adImage3.getDrawable() != null, 10000));
        assertTrue(TestHost.texts(home).containsAll(java.util.Arrays.asList("Photo Frames", "Ringtones", "Wallpapers")));

        View[] tiles = {home.app1Layout, home.app2Layout, home.app3Layout};
        String[] links = {"https://apps.example/photo-frames", "https://apps.example/ringtones", "https://apps.example/wallpapers"};
        // Tiles and links are paired by index; getNextStartedActivity consumes each intent, so
        // every click's intent is read on its own.
        for (int i = 0; i < 3; i++) {
            tiles[i].performClick();
            Intent view = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(Uri.parse(links[i]), view.getData());
        }
    }
}
