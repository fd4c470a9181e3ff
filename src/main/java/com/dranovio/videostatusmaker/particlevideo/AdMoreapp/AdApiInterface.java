/*
 * Retrofit interface with a single GET call that fetches an ad response from a fixed PHP endpoint.
 */
package com.dranovio.videostatusmaker.particlevideo.AdMoreapp;

import app.network.AdResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface AdApiInterface {

    @GET("/apidata/apidata.php")
    Call<AdResponse> getData();
}
