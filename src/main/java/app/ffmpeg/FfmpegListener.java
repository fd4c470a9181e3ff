package app.ffmpeg;

/**
 * A listener that is called when events are triggered in an {@link FfmpegExecutor}.
 */
public interface FfmpegListener {

    //onProgress is called from onProgressUpdate in FfmpegTask

    /**
     * Event triggered when execution is beginning.
     */
    void onStart();

    /**
     * Event triggered every time FFMPEG sends a detail about what it is doing.
     *
     * @param description the description sent by the Ffmpeg binary.
     */
    void onProgress(String description);

    /**
     * Event triggered when execution is complete.
     */
    void onFinish();

    //Called when Ffmpeg fails

    void onFailure(String o);

    //Called when Ffmpeg succeeds

    void onSuccess(String o);
}
