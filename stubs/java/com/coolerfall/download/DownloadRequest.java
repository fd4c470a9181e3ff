// Stand-in for the download manager library's download request and its builder.
package com.coolerfall.download;

import android.net.Uri;

import okhttp3.Call;

public class DownloadRequest {
    final Builder options;
    int id;
    volatile boolean cancelled;
    volatile Call call;

    public DownloadRequest(Builder builder, Object unused) {
        options = builder;
    }

    void cancel() {
        cancelled = true;
        Call c = call;
        if (c != null) c.cancel();
    }

    public static class Builder {
        public Uri uri;
        public int retryTime; // retries after a failure
        public long retryInterval; // wait before a retry, ms
        public long progressInterval; // least time between progress calls, ms
        public Priority priority;
        public int allowedNetworkTypes; // set by the caller, not used here
        public String destinationFilePath;
        public DownloadCallback downloadCallback;
    }
}
