/*
 * Gson fills each field from the JSON key named in its SerializedName, and a matching getter reads
 * it. Every value, counts and durations included, is kept as a string. Callers therefore parse
 * numbers themselves, and a key missing from the response leaves its field null.
 */
package com.dranovio.videostatusmaker.particlevideo.models;

import com.google.gson.annotations.SerializedName;

/**
 * A template's options from ooption.php: the image slots and the ffmpeg command templates.
 */
public class Option_Model {
    /**
     * This is a count stored as text, so it must be parsed before use.
     */
    @SerializedName("total_image")
    public String total_image;
    @SerializedName("imglist")
    public String imglist;
    @SerializedName("imgratio")
    public String imgratio;
    @SerializedName("video_resolution")
    public String video_resolution;
    /**
     * ff_cmd, ff_cmd_video and ff_cmd_user hold command templates as text; they are not split or
     * checked here.
     */
    @SerializedName("ff_cmd")
    public String ff_cmd;
    @SerializedName("ff_cmd_video")
    public String ff_cmd_video;
    @SerializedName("ff_cmd_user")
    public String ff_cmd_user;
    @SerializedName("duration")
    public String duration;
    @SerializedName("colorkeyrand")
    public String colorkeyrand;

    public String getTotal_image() {
        return total_image;
    }

    public String getImglist() {
        return imglist;
    }

    public String getImgratio() {
        return imgratio;
    }

    public String getVideo_resolution() {
        return video_resolution;
    }

    public String getFf_cmd() {
        return ff_cmd;
    }

    public String getFf_cmd_video() {
        return ff_cmd_video;
    }

    public String getFf_cmd_user() {
        return ff_cmd_user;
    }

    public String getDuration() {
        return duration;
    }

    public String getColorkeyrand() {
        return colorkeyrand;
    }
}
