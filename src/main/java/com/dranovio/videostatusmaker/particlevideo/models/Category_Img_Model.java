/*
 * Holds a category list response that Gson fills from JSON: the ReportData array becomes
 * Category_Model entries, alongside the ResponseMsg, ads_type and video_url strings. The accessors
 * read and write the fields directly.
 */
package com.dranovio.videostatusmaker.particlevideo.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Category_Img_Model {
    @SerializedName("ads_type")
    public String ads_type;

    @SerializedName("ResponseMsg")
    public String responsemsg;

    @SerializedName("video_url")
    public String videourl;

    @SerializedName("ReportData")
    public ArrayList<Category_Model> category_models;

    public String getAds_type() {
        return this.ads_type;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this model's data.
     */
    public ArrayList<Category_Model> getReportData() {
        return this.category_models;
    }

    public String getResponseMsg() {
        return this.responsemsg;
    }

    public String getVideo_url() {
        return this.videourl;
    }

    public void setAds_type(String ads_type) {
        this.ads_type = ads_type;
    }

    public void setReportData(ArrayList<Category_Model> arrayList) {
        this.category_models = arrayList;
    }

    public void setResponseMsg(String responsemsg) {
        this.responsemsg = responsemsg;
    }

    public void setVideo_url(String videourl) {
        this.videourl = videourl;
    }
}
