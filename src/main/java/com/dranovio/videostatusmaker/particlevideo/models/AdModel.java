/*
 * Holds one advertisement entry as four strings that Gson fills from the JSON keys Applink,
 * Imagelink, Name and Status. The getters and setters read and write these public fields with no
 * checks, so any key absent from the JSON leaves its field null.
 */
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

    public void setApplink(String applink) {
        this.applink = applink;
    }

    public void setImagelink(String imagelink) {
        this.imagelink = imagelink;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
