/*
 * Runs ffmpeg commands as FfmpegTask runs behind one lazily created shared instance. The caller
 * keeps the returned FfmpegExecutor and passes it back to isRunning or killProcess. That handle is
 * the same FfmpegTask object, cast back. The task is started before it is returned, so listener
 * callbacks can begin before the caller holds the handle.
 */
package app.ffmpeg;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Runs ffmpeg commands with the host's ffmpeg binary, one FfmpegTask per command.
 */
public class FfmpegManager {

    public static FfmpegManager instance;

    public static FfmpegManager getInstance(Context context) {
        // The context argument is not used to build the instance.
        if (instance == null) {
            instance = new FfmpegManager();
        }
        return instance;
    }

    /**
     * Starts ffmpeg with the given arguments (the binary name is put in front of them).
     */
    public FfmpegExecutor execute(String[] cmd, FfmpegListener listener) {
        // Example: {"-i", "in.mp4", "out.mp4"} becomes {"ffmpeg", "-i", "in.mp4", "out.mp4"}, one
        // slot longer.
        String[] command = new String[cmd.length + 1];
        command[0] = "ffmpeg";
        System.arraycopy(cmd, 0, command, 1, cmd.length);
        FfmpegTask task = new FfmpegTask(command, null, Long.MAX_VALUE, listener);
        task.execute();
        return task;
    }

    public boolean isRunning(FfmpegExecutor executor) {
        // PENDING and RUNNING both count as running; only FINISHED does not.
        return ((FfmpegTask) executor).getStatus() != AsyncTask.Status.FINISHED;
    }

    /**
     * Cancels the task; it destroys the ffmpeg process at its next output line.
     */
    public void killProcess(FfmpegExecutor executor) {
        ((FfmpegTask) executor).cancel(true);
    }
}
