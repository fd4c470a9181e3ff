/*
 * Builds a Retrofit UserService against AppConfig.apiBaseUrl, with Gson converting bodies and an
 * OkHttp client using 60-second read and connect timeouts that logs full request and response
 * bodies. Each call builds a new client and overwrites the static retrofit field, which then holds
 * the instance built last.
 */
package app.network;

import com.dranovio.videostatusmaker.particlevideo.Retrofit.UserService;

import app.config.AppConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    public static Retrofit retrofit;

    public static UserService createUserService() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        Retrofit.Builder builder =
                new Retrofit.Builder()
                        .baseUrl(AppConfig.apiBaseUrl)
                        .addConverterFactory(GsonConverterFactory.create());

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.readTimeout(60L, TimeUnit.SECONDS);
        httpClient.connectTimeout(60L, TimeUnit.SECONDS);
        httpClient.addInterceptor(logging);

        retrofit =
                builder
                        .client(httpClient.build())
                        .build();

        return retrofit.create(UserService.class);
    }
}
