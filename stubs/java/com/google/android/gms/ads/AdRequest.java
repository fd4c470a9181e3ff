// Stand-in for the Google Mobile Ads SDK (ad request and its builder): never fills an ad.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        /**
         * Device id ignored here.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
