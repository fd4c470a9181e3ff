package com.dranovio.videostatusmaker.particlevideo.models;

import com.google.gson.annotations.SerializedName;

public class AdModel {
    @SerializedName("Applink")
    public String applink;
    @SerializedName("Imagelink")
    public String imagelink;
    @SerializedName("Name")
    public String name;
    @SerializedName("Status")
    public String status;

    /**
     * Plain accessors: fields stay null until set, and no getter substitutes a default.
     */
    public String getApplink() {
        return this.applink;
    }

    public String getImagelink() {
        return this.imagelink;
    }

    public String getName() {
        return this.name;
    }

    public String getStatus() {
        return this.status;
    }

    public void setApplink(String str) {
        this.applink = str;
    }

    public void setImagelink(String str) {
        this.imagelink = str;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setStatus(String str) {
        this.status = str;
    }
}
