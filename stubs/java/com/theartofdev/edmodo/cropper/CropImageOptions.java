// Stand-in for the image cropper library's CropImageOptions: the crop aspect ratio and whether it is fixed.
package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries only the aspect ratio settings; the library's options also hold guidelines, output size
 * and many more fields.
 */
public class CropImageOptions implements Parcelable {
    public int b_5 = 1;
    public int c_4 = 1;
    public boolean f;

    public CropImageOptions() {
    }

    protected CropImageOptions(Parcel in) {
        b_5 = in.readInt();
        c_4 = in.readInt();
        f = in.readInt() != 0;
    }

    /** Validates the options: a fixed aspect ratio needs positive sides. */
    public void a() {
        if (f && (b_5 <= 0 || c_4 <= 0)) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(b_5);
        dest.writeInt(c_4);
        dest.writeInt(f ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            return new CropImageOptions(in);
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
