package app.config;

import com.dranovio.videostatusmaker.particlevideo.models.Video_Model;

/**
 * Global mutable settings. baseUrl ends in a slash, so relative paths are appended directly.
 */
public class AppConfig {
    public static String baseUrl = "http://cdn.example/videodata/";

    public static Video_Model videoModel;
}
