/*
 * Gson target for the ad list response: the JSON field "result" fills ads, which stays null when
 * that field is absent.
 */
package app.network;

import com.dranovio.videostatusmaker.particlevideo.models.AdModel;

import java.util.ArrayList;

public class AdResponse {
    @com.google.gson.annotations.SerializedName("result")
    public ArrayList<AdModel> ads = null;
}
