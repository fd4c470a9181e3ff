package app.ffmpeg;

import android.os.AsyncTask;

import app.util.Utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A task that asynchronously executes a command using Ffmpeg.
 */
public class FfmpegTask extends AsyncTask<Void, String, FfmpegResult> implements FfmpegExecutor {

    /**
     * The command to execute in Ffmpeg.
     */

    public final String[] command;
    /**
     * The timeout before the Ffmpeg process is killed.
     */
    public final long timeoutMillis;
    /**
     * The object that handles listening for results.
     */
    public final FfmpegListener listener;
    /**
     * The start time since Unix Epoch for this task.
     */
    public long startTime;
    /**
     * The process that runs Ffmpeg with the provided arguments.
     */
    public Process process;
    /**
     * The runner that starts the process.
     */
    public final ProcessStarter runner;
    /**
     * The output of the Ffmpeg binary.
     */
    public String output = "";
    /**
     * A map of environment variables to be set when running the Ffmpeg
     * background process
     */
    public Map<String, String> environment;

    /**
     * Create an FfmpegTask that executes the provided Ffmpeg command.
     * The output of the binary will be sent to the provided
     * {@link FfmpegListener} if it is not null.
     *
     * @param command       The command to execute in Ffmpeg.
     * @param timeout       The time before the process times out (ms).
     * @param environment   Environment variables to set when running Ffmpeg,
     *                      or null if no additional environment should be set.
     * @param listener      The object that handles listening for results.
     */
    public FfmpegTask(String[] command, Map<String, String> environment, long timeout, FfmpegListener listener) {
        // The command array and environment map are stored by reference, not copied.
        this.command = command;
        timeoutMillis = timeout;
        this.environment = environment;
        this.listener = listener;
        runner = new ProcessStarter();
    }

    /**
     * Run the process and wait for it to complete.
     *<p>Collect stderr into output</p>
     *<p>This assumes the process is non-null.</p>
     * @throws TimeoutException if the process times out.
     * @throws InterruptedException if interrupted while waiting for the process.
     */
    public final void readOutput() throws TimeoutException, InterruptedException {
        // The loop ends after the pass that follows the end of the process, when the timeout
        // passes, or on cancellation during a read.
        boolean ended = false;
        while (!ended) {
            // Once the process has ended, this last pass reads stderr to its end.
            ended = Utils.isProcessCompleted(process);
            // Throw if the timeout has passed
            if (!ended && timeoutMillis != Long.MAX_VALUE && System.currentTimeMillis() > this.startTime + timeoutMillis) {
                // Time is measured from startTime, and Long.MAX_VALUE disables the check. Example:
                // start 1000 with timeout 500 throws once the clock passes 1500.
                throw new TimeoutException("FFmpeg binary timed out");
            }
            //Collect the output from the process in a new buffered string
            try {
                // While the process runs, only what stderr already holds is read, so a stalled
                // process still reaches the timeout check above.
                BufferedReader stderr = new BufferedReader(
                        new InputStreamReader(process.getErrorStream()));
                String s;
                while ((ended || stderr.ready()) && (s = stderr.readLine()) != null) {
                    // If the process was cancelled, stop this task
                    if (isCancelled()) {
                        // The process is waited for after destroy, so fromProcess can later read
                        // its exit value.
                        process.destroy();
                        process.waitFor();
                        return;
                    }
                    // Every stderr line is kept here and also published. onPostExecute then
                    // appends result.output to this text.
                    output += (s + "\n");
                    // Log the output to the callback
                    publishProgress(s);
                }
            } catch (IOException ex){
                   ex.printStackTrace();
               }
            process.waitFor(10, TimeUnit.MILLISECONDS);
        }

    }


    @Override
    public FfmpegResult doInBackground(Void... params) {
    // Start the process
        try {
            // startProcess returns null instead of throwing when the binary cannot be started.
            process = runner.startProcess(command, environment);
            // Check if the process actually started or not
            if (process == null) {
                return new FfmpegResult(false, "");
            }
            //Execute the readOutput method
            FfmpegLogger.log("Running publishing updates method");
            readOutput();

            // fromProcess reads stdout on success and stderr on failure. readOutput may already
            // have drained stderr.
            return FfmpegResult.fromProcess(process);

        } catch (TimeoutException ex) {
            //Log the error
            FfmpegLogger.logError("FFmpeg binary timed out", ex);
            // A timeout result carries the exception message, while other failures carry empty
            // output.
            return new FfmpegResult(false, ex.getMessage());

        } catch (Exception ex) {
            //Log the error
            FfmpegLogger.logError("Error running FFmpeg binary", ex);
            return new FfmpegResult(false, "");

        } finally {
            // Ensure that the process is destroyed
            if (process != null) {
                // Runs on every path, including success, after fromProcess has read the streams.
                try {
                    process.destroy();
                } catch (Exception ignored) {
                }
            }
        }

    }

    @Override
    public void onPostExecute(FfmpegResult result) {
        // Only report when a listener is set
        if (listener != null) {
            // Append the result output
            output += result.output;

            // Pass it to the callback and what happened in the task
            if (result.success) {
                // The listener gets the collected stderr plus the result output. onFinish follows
                // either outcome. Without a listener, the result is dropped.
                listener.onSuccess(output);
            } else {
                listener.onFailure(output);
            }
            listener.onFinish();
        }
    }

    /**
     * startTime is set on the main thread before doInBackground runs. Left at 0, any finite
     * timeout would fire on the first check.
     */
    @Override
    public void onPreExecute() {
        // Set start time for timeout
        startTime = System.currentTimeMillis();
        // If the listener is not null, update what it knows
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    public void onProgressUpdate(String... progress) {
        // Only the first string is forwarded, and readOutput publishes one line per call.
        if (progress != null && progress[0] != null && listener != null) {
            listener.onProgress(progress[0]);
        }
    }
}
