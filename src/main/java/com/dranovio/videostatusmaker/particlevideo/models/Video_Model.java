/*
 * Holds one video entry that Gson fills from the JSON keys id, purl, vcount, vname, vthumb and
 * vurl. The three URL getters replace a fixed host prefix with AppConfig.baseUrl and store the
 * result back, so the rewrite persists in the field. The other accessors read and write fields
 * directly.
 */
package com.dranovio.videostatusmaker.particlevideo.models;

import com.google.gson.annotations.SerializedName;
import app.config.AppConfig;

public class Video_Model {
    @SerializedName("id")
    public String id;

    @SerializedName("purl")
    public String purl;

    /**
     * Because this is an int, a missing key leaves it at 0 rather than null.
     */
    @SerializedName("vcount")
    public int vcount;

    @SerializedName("vname")
    public String vname;

    @SerializedName("vthumb")
    public String vthumb;

    @SerializedName("vurl")
    public String vurl;

    public String getId() {
        return this.id;
    }

    public String getPurl() {
        String str = this.purl;
        if (str == null) {
            return "";
        }
        if (!str.isEmpty()) {
            // Swap the fixed host prefix for the configured base URL
            this.purl = str.replace("http://cdn.example/videodata/", AppConfig.baseUrl);
        }
        return this.purl;
    }

    public int getVcount() {
        return this.vcount;
    }

    public String getVname() {
        return this.vname;
    }

    public String getVthumb() {
        String str = this.vthumb;
        if (str == null) {
            return "";
        }
        if (!str.isEmpty()) {
            this.vthumb = str.replace("http://cdn.example/videodata/", AppConfig.baseUrl);
        }
        return this.vthumb;
    }

    public String getVurl() {
        String str = this.vurl;
        if (str == null) {
            return "";
        }
        if (!str.isEmpty()) {
            this.vurl = str.replace("http://cdn.example/videodata/", AppConfig.baseUrl);
        }
        return this.vurl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPurl(String purl) {
        this.purl = purl;
    }

    public void setVcount(int vcount) {
        this.vcount = vcount;
    }

    public void setVname(String vname) {
        this.vname = vname;
    }

    public void setVthumb(String vthumb) {
        this.vthumb = vthumb;
    }

    public void setVurl(String vurl) {
        this.vurl = vurl;
    }

}
