// Stand-in for the image cropper library's CropImage: holds the crop result handed back to the caller.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class CropImage {
    private CropImage() {
    }

    /** The crop result: the cropped file's Uri, or the error that stopped the crop. */
    public static class ActivityResult implements Parcelable {
        public final Uri b;
        public final Exception a_5;

        public ActivityResult(Uri uri, Exception error) {
            this.b = uri;
            this.a_5 = error;
        }

        protected ActivityResult(Parcel in) {
            b = in.readParcelable(Uri.class.getClassLoader());
            a_5 = (Exception) in.readSerializable();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(b, flags);
            dest.writeSerializable(a_5);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
            @Override
            public ActivityResult createFromParcel(Parcel in) {
                return new ActivityResult(in);
            }

            @Override
            public ActivityResult[] newArray(int size) {
                return new ActivityResult[size];
            }
        };
    }
}
