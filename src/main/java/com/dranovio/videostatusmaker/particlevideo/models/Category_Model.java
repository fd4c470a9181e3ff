package com.dranovio.videostatusmaker.particlevideo.models;

import com.google.gson.annotations.SerializedName;

public class Category_Model {
    @SerializedName("catimg")
    public String catimg;

    @SerializedName("catname")
    public String catname;

    @SerializedName("id")
    public String id;
    public String selection;

    public String getCatimg() {
        return this.catimg;
    }

    public String getCatname() {
        return this.catname;
    }

    public String getId() {
        return this.id;
    }

    public String getSelection() {
        return this.selection;
    }

    public void setCatimg(String str) {
        this.catimg = str;
    }

    public void setCatname(String str) {
        this.catname = str;
    }

    public void setId(String str) {
        this.id = str;
    }

    public void setSelection(String str) {
        this.selection = str;
    }

}
