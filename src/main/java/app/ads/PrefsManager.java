/*
 * Opens the private preferences file named Status through App.context and keeps a single editor
 * for it. App.context must be set before construction.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.dranovio.videostatusmaker.particlevideo.Utils.App;

public class PrefsManager {
    public static PrefsManager instance;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public PrefsManager() {
        prefs = App.context.getSharedPreferences("Status", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }
}
