package app.saver.actions;

import java.io.File;

/**
 * Pairs a status file with its kind: 0 for video, 1 for image.
 */
public class MediaItem {
    public File file;
    public int type;
}
