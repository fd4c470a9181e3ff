package app.config;

import com.dranovio.videostatusmaker.particlevideo.models.Video_Model;

/**
 * Global mutable settings. baseUrl ends in a slash, so relative paths are appended directly.
 */
public class AppConfig {
    public static String baseUrl = "http://cdn.example/videodata/";

    /**
     * The backend API (ApiClient) and the promoted-apps host (RetrofitClient).
     */
    public static String apiBaseUrl = "https://backend.example/api/";
    public static String appsBaseUrl = "http://backend.example/";

    public static Video_Model videoModel;
}
