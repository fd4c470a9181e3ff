/*
 * Retrofit service with three calls against PHP endpoints resolved relative to the base URL the
 * Retrofit instance is built with. One GET returns the category list. Two POSTs each send a
 * caller-built JsonObject as a JSON body and parse the reply into a video model or a report model.
 */
package com.dranovio.videostatusmaker.particlevideo.Retrofit;

import com.dranovio.videostatusmaker.particlevideo.models.Cat_Video_Model;
import com.dranovio.videostatusmaker.particlevideo.models.Category_Img_Model;

import com.google.gson.JsonObject;
import app.network.ReportRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface UserService {

    @GET("api.php")
    Call<Category_Img_Model> get_all_Category();



    /**
     * The JSON headers apply only to the method they annotate, so each POST repeats them.
     */
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })

    @POST("videonew.php")
    Call<Cat_Video_Model> getCat_Video(@Body JsonObject params);
    
    
     @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })

    @POST("ooption.php")
    Call<ReportRequest> getCat_Video_ooptions(@Body JsonObject object);


}
