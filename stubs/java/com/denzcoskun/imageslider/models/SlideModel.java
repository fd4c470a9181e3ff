// Stand-in for the image slider library's slide model: a drawable resource and its scale type.
package com.denzcoskun.imageslider.models;

import com.denzcoskun.imageslider.constants.ScaleTypes;

public class SlideModel {
    public final int imagePath;
    public final ScaleTypes scaleType;

    /**
     * Takes no URL or title here.
     */
    public SlideModel(int imagePath, ScaleTypes scaleType) {
        this.imagePath = imagePath;
        this.scaleType = scaleType;
    }
}
