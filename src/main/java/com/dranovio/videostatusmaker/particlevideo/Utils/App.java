/*
 * Stores the application itself in the static context during onCreate, before any activity starts.
 * b is a static flag with no behaviour in this class.
 */
package com.dranovio.videostatusmaker.particlevideo.Utils;

import android.app.Application;
import android.content.Context;

/**
 * The Application: keeps the application context for PrefsManager and the flag Activity_Main
 * clears.
 */
public class App extends Application {
    public static Context context;
    public static boolean b;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set after super.onCreate, so the context is ready for the rest of the app.
        context = this;
    }
}
