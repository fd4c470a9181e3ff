/*
 * Shared helpers for the tests and for StartApp. The static backend field holds one StubBackend
 * server for every test in the JVM. useBackend rewrites the app's static base URLs and drops the
 * cached Retrofit client on every call, so values changed by an earlier test are set back. waitFor
 * mixes real sleeping with main-looper idling because network answers come from other threads and
 * are then posted to the main looper. next, texts and screenshot read built activities without
 * changing them.
 */
package com.dranovio.videostatusmaker.particlevideo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.config.AppConfig;
import app.network.RetrofitClient;
import backend.StubBackend;

/**
 * The host's part for tests and the start: the backend stand-in, waiting on the main looper,
 * opening the activity an activity started, and reading what a screen shows.
 */
public final class TestHost {
    /**
     * Started on first use and never stopped, so every test in the JVM talks to the same server.
     */
    private static StubBackend backend;

    private TestHost() {
    }

    /** Starts the backend stand-in once per JVM and points the app's settings at it. */
    public static StubBackend useBackend() throws IOException {
        if (backend == null) {
            // The stub files are read from stubs/backend, relative to the working directory.
            backend = StubBackend.start(new File("stubs/backend"));
        }
        // root has no trailing slash here, so the API base becomes root/api/ and the apps base
        // root/.
        AppConfig.apiBaseUrl = backend.root + "/api/";
        AppConfig.appsBaseUrl = backend.root + "/";
        // Clearing the cached client makes the next request use the URLs just set.
        RetrofitClient.retrofit = null;
        return backend;
    }

    /** Runs the main looper until the condition holds, at most the given time. */
    public static boolean waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // Each round idles the looper and checks, then sleeps 10 ms so background threads can post
        // their answers. With a 1500 ms limit and a condition that stays false, that is about 150
        // rounds.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
        }
        // One more idle and check after the deadline, so an answer posted during the last sleep is
        // not missed.
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** Builds the activity the given one started last, as Android would; null when it started none. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // An intent without a component, such as a share or view intent, cannot be built as an
        // activity, so it gives null, which ends StartApp's walk.
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // The intent is passed along so the new activity sees its extras; setup runs it through
        // create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The texts of the visible text views, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // An invisible or gone view hides its whole subtree, so its children are never visited.
        // Empty texts are also skipped, and the depth-first visit keeps the layout order.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Draws the window into target/screens/NAME.png. */
    public static File screenshot(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // A window that was never laid out has zero size, and createBitmap rejects zero, so each
        // side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The file is relative to the working directory, and a second call with the same name
        // overwrites it.
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return out;
    }
}
