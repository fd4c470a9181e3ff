// Stand-in for the download manager library: takes requests and hands them to its queue.
package com.coolerfall.download;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

public class DownloadManager {
    static final AtomicInteger ids = new AtomicInteger();
    final OkHttpDownloader downloader;
    final int threads;
    public DownloadRequestQueue downloadRequestQueue;

    public DownloadManager(Builder builder) {
        downloader = builder.downloader;
        threads = builder.threadPoolSize;
        downloadRequestQueue = new DownloadRequestQueue(this);
    }

    // Queues the request; returns its id.
    public int add(DownloadRequest request) {
        request.id = ids.incrementAndGet();
        downloadRequestQueue.add(request);
        return request.id;
    }

    public static class Builder {
        public Context context;
        public OkHttpDownloader downloader;
        public int threadPoolSize; // worker threads
    }
}
