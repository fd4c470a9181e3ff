// Stand-in for the video trimmer library's main-thread executor: posts tasks tagged by id so they can be cancelled.
package trimmer.video.core.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public final class UiThreadExecutor {
    static final Handler main = new Handler(Looper.getMainLooper());

    public static void runTask(String id, Runnable task, long delayMillis) {
        main.postAtTime(task, id.intern(), SystemClock.uptimeMillis() + delayMillis);
    }

    public static void cancelAll(String id) {
        main.removeCallbacksAndMessages(id.intern());
    }
}
