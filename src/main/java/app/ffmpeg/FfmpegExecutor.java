package app.ffmpeg;

/**
 * Marker for classes that execute commands against Ffmpeg.
 */
public interface FfmpegExecutor {
}
