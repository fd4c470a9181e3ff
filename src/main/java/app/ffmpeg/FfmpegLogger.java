package app.ffmpeg;

/**
 * A util class for consistency in logging details from FFmpeg processes.
 */
public class FfmpegLogger {
    /**
     * Whether debug output is enabled.
     */
    public static boolean DEBUG = false;
    /**
     * The log tag.
     */
    public static String TAG = FfmpegManager.class.getSimpleName();

    /**
     * Log the given value's string value as info to logcat.
     *
     * @param o the value to log
     */
    public static void log(Object o) {
        // A null value or DEBUG set to false returns before toString is called.
        if (DEBUG && o != null) {
            // Build the message
            String message = o.toString();
        }
    }

    public static void logError(Object o, Throwable t) {
        // Same guard as log: nothing is built when DEBUG is false or o is null.
        if (DEBUG && o != null) {
            // Build the message
            String message = o.toString();
        }
    }
}
