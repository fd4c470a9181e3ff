/*
 * Walks the app from the splash screen the way a user who waits on each screen would, with the
 * StubBackend server in place through TestHost.useBackend. At each step it lets the screen settle,
 * prints its class, its visible texts and the PNG path, and advances the clock so timed starts
 * fire. It then builds whatever the screen started. The walk stops when a screen starts no
 * explicit activity, or after ten screens. Native graphics mode makes drawing produce real pixels
 * for the screenshots.
 */
package com.dranovio.videostatusmaker.particlevideo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * The start (not a test; run with -Dtest=StartApp): creates the Application and the launcher
 * activity with the backend stand-in, lets time pass, opens each activity the app starts, and
 * prints each screen with its visible texts and a PNG under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        TestHost.useBackend();
        Activity screen = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        for (int step = 0; screen != null && step < 10; step++) {
            // With a condition that is never true, waitFor simply runs the main looper for the
            // full 1.5 seconds of real time.
            TestHost.waitFor(() -> false, 1500);
            System.out.println("SCREEN " + screen.getClass().getSimpleName() + " " + TestHost.texts(screen)
                    + " -> " + TestHost.screenshot(screen, step + "-" + screen.getClass().getSimpleName()));
            // Moves the looper's clock forward 5 seconds so that delayed posts, such as a splash
            // timer, run before the next start is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            Activity next = TestHost.next(screen);
            screen = next;
        }
    }
}
