package app.ffmpeg;

import app.util.Utils;

/**
 * A result of an Ffmpeg binary executed.
 * This includes what the process said and whether it was successful.
 */
public class FfmpegResult {

    /**
     * Whether this process was successful.
     */
    public final boolean success;

    /**
     * The output for this process.
     */
    public final String output;

    /**
     * Create an Ffmpeg result with the provided details.
     *
     * @param success the success of this binary
     * @param process the output of the binary
     */
    public FfmpegResult(boolean success, String process) {
        // Output is stored as given. fromProcess fills it from stdout on exit code 0 and from
        // stderr otherwise. Its exitValue call throws if the process has not ended.
        this.success = success;
        this.output = process;
    }

    /**
     * Create an Ffmpeg result from a process.
     * This assumes the process has completed or been killed already.
     *
     * @param process the process to read the info from
     * @return the result generated
     */
    public static FfmpegResult fromProcess(Process process) {
        // Determine if we should read the error stream
        String output = process.exitValue() == 0 ? Utils.streamToString(process.getInputStream())
                : Utils.streamToString(process.getErrorStream());

        // Create the result object, which is successful if there was a 0 exit value
        return new FfmpegResult(process.exitValue() == 0, output);
    }
}
