/*
 * Describes one category as id, name and image strings that Gson reads from the JSON keys id,
 * catname and catimg, plus a selection string; the accessors read and write the fields unchecked.
 */
package com.dranovio.videostatusmaker.particlevideo.models;

import com.google.gson.annotations.SerializedName;

public class Category_Model {
    @SerializedName("catimg")
    public String catimg;

    @SerializedName("catname")
    public String catname;

    @SerializedName("id")
    public String id;
    /**
     * Without SerializedName, Gson matches the key selection by field name, and the field stays
     * null when that key is absent.
     */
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

    public void setCatimg(String catimg) {
        this.catimg = catimg;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }

}
