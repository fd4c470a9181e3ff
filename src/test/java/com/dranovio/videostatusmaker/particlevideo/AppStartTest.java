/*
 * Robolectric tests of app start. The manifest's launcher activity must be Activity_Splash running
 * under App. The splash must then start Activity_Home after 4.9 s but by 5.1 s of virtual time,
 * and finish itself. A splash closed before its delay must start nothing. TestHost supplies the
 * backend and the wait helpers.
 */
package com.dranovio.videostatusmaker.particlevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;


import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_Home;
import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_Splash;
import com.dranovio.videostatusmaker.particlevideo.Utils.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherSplashOpensHomeAfterFiveSeconds() throws Exception {
        TestHost.useBackend();
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Activity_Splash.class.getName(), launch.getComponent().getClassName());
        assertTrue(app instanceof App);

        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class, launch).setup().get();
        // Idling 4900 ms runs only tasks due by then, so a 5 s delay has not fired yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // Another 200 ms brings the clock to 5100 ms, past the 5000 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Activity_Home home = TestHost.next(splash);
        assertTrue(splash.isFinishing());
        // Home's tiles fill asynchronously, so the test polls for up to 5000 ms for the first
        // promoted name.
        assertTrue(TestHost.waitFor(() -> TestHost.texts(home).contains("Photo Frames"), 5000));
    }

    @Test
    public void aSplashLeftBeforeItsDelayOpensNothing() {
        ActivityController<Activity_Splash> splash = Robolectric.buildActivity(Activity_Splash.class).setup();
        splash.get().onBackPressed();
        // The splash is closed well before the delay; idling 6 s afterwards shows the pending
        // start was cancelled, not just late.
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(splash.get()).peekNextStartedActivity());
    }
}
