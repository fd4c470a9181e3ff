/*
 * Clicks through Home, Exit, Main, Settings and My creations and checks each started intent's
 * target class, data and flags without opening it, except where TestHost.next builds the next
 * screen. Every test first calls TestHost.useBackend, so screens that load data find the
 * StubBackend server. The helper started pops the next recorded intent from an activity's shadow,
 * so each call consumes one start in order. An extra start that no assertion reads would shift
 * every later assertion. The last test makes sure a denied or cancelled permission request is not
 * asked again.
 */
package com.dranovio.videostatusmaker.particlevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_Exit;
import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_Home;
import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_Main;
import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_MoreApp;
import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_MyCreation;
import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_Settings;
import com.dranovio.videostatusmaker.particlevideo.Whatsappsaver.WhatsAppActivity;
import com.mypicstatus.mbit.videostatus.dranovio.particle.videomaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Moves between the simple screens (Home, Exit, video list, Settings, My creations) through the ad gate. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    /**
     * The data expected from both rate buttons: the market scheme with the app's own package id.
     */
    private static final String MARKET = "market://details?id=com.mypicstatus.mbit.videostatus.dranovio.particle.videomaker";

    @Before
    public void setUp() throws Exception {
        TestHost.useBackend();
    }

    @Test
    public void homeStartBackAndCreations() throws Exception {
        Activity_Home home = Robolectric.buildActivity(Activity_Home.class).setup().get();
        home.startLayout.performClick();
        assertEquals(Activity_Main.class.getName(), started(home).getComponent().getClassName());
        // Back on Home must open Exit and leave Home unfinished.
        home.onBackPressed();
        assertEquals(Activity_Exit.class.getName(), started(home).getComponent().getClassName());
        assertFalse(home.isFinishing());

        home.creationLayout.performClick();
        // TestHost.next builds My creations from the intent Home recorded, so its back button can
        // be tested on a real instance.
        Activity creations = TestHost.next(home);
        creations.findViewById(R.id.back).performClick();
        Intent back = started(creations);
        assertEquals(Activity_Home.class.getName(), back.getComponent().getClassName());
        // The flags are compared exactly, so the back intent must carry these two flags and no
        // others; together they clear the task down to a new Home.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK, back.getFlags());
    }

    @Test
    public void exitLeavesToLauncherOrRates() {
        Activity_Exit exit = Robolectric.buildActivity(Activity_Exit.class).setup().get();
        exit.rateButton.performClick();
        assertEquals(MARKET, started(exit).getDataString());
        // Rating leaves Exit open, while the exit button below both starts the home launcher and
        // finishes the activity.
        assertFalse(exit.isFinishing());
        exit.exitButton.performClick();
        Intent launcher = started(exit);
        assertEquals(Intent.ACTION_MAIN, launcher.getAction());
        assertTrue(launcher.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(exit.isFinishing());
    }

    @Test
    public void videoListIconsAndBack() {
        Activity_Main main = Robolectric.buildActivity(Activity_Main.class).setup().get();
        main.settingsIcon.performClick();
        assertEquals(Activity_Settings.class.getName(), started(main).getComponent().getClassName());
        main.whatsAppIcon.performClick();
        assertEquals(WhatsAppActivity.class.getName(), started(main).getComponent().getClassName());
        main.onBackPressed();
        Intent back = started(main);
        assertEquals(Activity_Home.class.getName(), back.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK, back.getFlags());
    }

    @Test
    public void settingsRowsAndBack() {
        Activity_Settings settings = Robolectric.buildActivity(Activity_Settings.class).setup().get();
        // The version row shows the build's version name, 1.0 in this test build.
        assertEquals("1.0", settings.versionText.getText().toString());
        settings.myCreationButton.performClick();
        assertEquals(Activity_MyCreation.class.getName(), started(settings).getComponent().getClassName());
        settings.shareAppButton.performClick();
        // The share row wraps its send intent in a chooser; the shared text is the store page
        // built from the runtime package name.
        Intent share = started(settings).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=" + settings.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        settings.rateAppButton.performClick();
        assertEquals(MARKET, started(settings).getDataString());
        // A device with no store app
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        settings.rateAppButton.performClick();
        assertEquals("Please Install Play Store", ShadowToast.getTextOfLatestToast());
        // Checks go off again so the web link and the app's own screens below are recorded without
        // needing a handler.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        settings.privacyButton.performClick();
        assertEquals(settings.getString(R.string.app_policy), started(settings).getDataString());
        settings.waSaverButton.performClick();
        assertEquals(WhatsAppActivity.class.getName(), started(settings).getComponent().getClassName());
        settings.moreAppButton.performClick();
        assertEquals(Activity_MoreApp.class.getName(), started(settings).getComponent().getClassName());
        assertFalse(settings.isFinishing());
        // Unlike the other rows, the back arrow starts nothing and only finishes Settings.
        settings.backArrow.performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aDeniedOrCancelledPermissionRequestIsNotRepeated() {
        // Both Home and Main ask for permissions when they are set up, so each gets the same
        // check.
        for (Activity activity : new Activity[]{Robolectric.buildActivity(Activity_Home.class).setup().get(),
                Robolectric.buildActivity(Activity_Main.class).setup().get()}) {
            ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            int denied = PackageManager.PERMISSION_DENIED;
            // The result is first sent with all entries denied and then with an empty result
            // array, which is what a cancelled request delivers. The same request object must
            // still be the last one, which shows that neither result made the screen ask again.
            activity.onRequestPermissionsResult(786, asked.requestedPermissions, new int[]{denied, denied, denied});
            activity.onRequestPermissionsResult(786, asked.requestedPermissions, new int[0]);
            assertSame(asked, shadowOf(activity).getLastRequestedPermission());
        }
    }

    /**
     * Returns and removes the oldest start the activity recorded, or null when none is left.
     */
    private static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
