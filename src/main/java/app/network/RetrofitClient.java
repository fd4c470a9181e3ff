/*
 * Builds one Retrofit instance with a Gson converter on AppConfig.appsBaseUrl and an OkHttp
 * client. The client has 60-second read and connect timeouts and a logging interceptor set to log
 * nothing. Every caller shares that instance through the static field.
 */
package app.network;

import app.config.AppConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    public static Retrofit retrofit = null;

    public static Retrofit getClient() {
        // Built once on first call; later calls return the same instance, so a later change to
        // AppConfig.appsBaseUrl has no effect here.
        if (retrofit == null) {
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                    .baseUrl(AppConfig.appsBaseUrl)
                    .addConverterFactory(GsonConverterFactory.create());

            // Create New HTTP Client
            final OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();

            // A slow read or connect fails only after 60 seconds.
            okHttpClientBuilder.readTimeout(60, TimeUnit.SECONDS);
            okHttpClientBuilder.connectTimeout(60, TimeUnit.SECONDS);

            // Logging interceptor, with logging switched off
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // Level NONE makes the interceptor log nothing; raising it would start logging
            // requests.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            okHttpClientBuilder.addInterceptor(loggingInterceptor); // Add logger Interceptor

            OkHttpClient okHttpClient = okHttpClientBuilder.build();

            // Set the HTTP client
            retrofitBuilder.client(okHttpClient);

            // Assigned only after the client is attached, so the cached instance always has the
            // timeouts and interceptor.
            retrofit = retrofitBuilder.build();
        }
        return retrofit;
    }

}
