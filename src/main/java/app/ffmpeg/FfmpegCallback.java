package app.ffmpeg;

/**
 * Empty interface that declares no methods, so implementers must provide nothing.
 */
public interface FfmpegCallback {
}
