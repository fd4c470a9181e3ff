package app.ffmpeg;

/**
 * An ffmpeg listener that does nothing in any callback.
 */
public class DefaultFfmpegListener implements FfmpegListener {

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(String description) {
    }

    @Override
    public void onFinish() {
    }

    /**
     * Failure output is discarded as well, so this listener reports nothing on errors.
     */
    @Override
    public void onFailure(String o) {
    }

    @Override
    public void onSuccess(String o) {
    }
}
