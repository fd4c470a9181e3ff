package app.network2;

import com.dranovio.videostatusmaker.particlevideo.Retrofit.UserService;

import java.util.concurrent.TimeUnit;

import l.b0;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit service used for the backend API.
 */
public class ApiClient {
    public static Retrofit retrofit;

    /**
     * Every call builds a new HTTP client and Retrofit instance and overwrites the static retrofit
     * field.
     */
    public static UserService createUserService() {
        l.n0.a logging = new l.n0.a();
        logging.a_6 = l.n0.a.a_2.BODY;

        Retrofit.Builder builder =
                new Retrofit.Builder()
                        .baseUrl("https://backend.example/api/")
                        .addConverterFactory(GsonConverterFactory.create());

        b0.a httpClient = new b0.a();
        // Both time limits set here are 60 seconds.
        httpClient.b(60L, TimeUnit.SECONDS);
        httpClient.a(60L, TimeUnit.SECONDS);
        httpClient.a_7.add(logging);

        retrofit =
                builder
                        .client(new b0(httpClient))
                        .build();

        return retrofit.create(UserService.class);
    }
}
