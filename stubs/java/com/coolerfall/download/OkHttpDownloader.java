// Stand-in for the download manager library's OkHttp downloader: makes the calls with the given client.
package com.coolerfall.download;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkHttpDownloader {
    final OkHttpClient client;

    public OkHttpDownloader(OkHttpClient client) {
        this.client = client;
    }

    Call newCall(String url) {
        return client.newCall(new Request.Builder().url(url).build());
    }
}
