// Stand-in for the Google Mobile Ads SDK (ad request and its builder): never fills an ad.
package com.google.android.gms.ads;

import java.util.HashSet;
import java.util.Set;

public class AdRequest {
    final Set<String> testDevices = new HashSet<>();

    public static class Builder {
        final AdRequest request = new AdRequest();

        public Builder addTestDevice(String deviceId) {
            request.testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return request;
        }
    }
}
