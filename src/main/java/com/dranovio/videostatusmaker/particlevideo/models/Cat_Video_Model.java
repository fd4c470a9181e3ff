/*
 * Wraps a video list response in which Gson maps ResponseMsg and the ReportData array of
 * Video_Model entries, exposed through getData and setData.
 */
package com.dranovio.videostatusmaker.particlevideo.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Cat_Video_Model {
    @SerializedName("ResponseMsg")
    public String ResponseMsg;

    /**
     * Without SerializedName, Gson matches this by the JSON key nextpage; it has no accessor.
     */
    public String nextpage;

    @SerializedName("ReportData")
    public ArrayList<Video_Model> video_models;

    public ArrayList<Video_Model> getData() {
        return this.video_models;
    }

    public String getResponseMsg() {
        return this.ResponseMsg;
    }

    public void setData(ArrayList<Video_Model> arrayList) {
        this.video_models = arrayList;
    }

    public void setResponseMsg(String ResponseMsg) {
        this.ResponseMsg = ResponseMsg;
    }
}
