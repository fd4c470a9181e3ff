package app.network;

import java.util.concurrent.TimeUnit;

import l.b0;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    public static Retrofit retrofit = null;

    public static Retrofit getClient() {
        if (retrofit == null) {
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                    .baseUrl("http://backend.example/")
                    .addConverterFactory(GsonConverterFactory.create());

            // Create New HTTP Client
            final b0.a okHttpClientBuilder = new b0.a();

            okHttpClientBuilder.b(60, TimeUnit.SECONDS);
            okHttpClientBuilder.a(60, TimeUnit.SECONDS);

            // Logging interceptor, with logging switched off
            l.n0.a loggingInterceptor = new l.n0.a();
            loggingInterceptor.a_6 = l.n0.a.a_2.NONE;
            okHttpClientBuilder.a_7.add(loggingInterceptor); // Add logger Interceptor

            b0 okHttpClient = new b0(okHttpClientBuilder);

            // Set the HTTP client
            retrofitBuilder.client(okHttpClient);

            retrofit = retrofitBuilder.build();
        }
        return retrofit;
    }

}
