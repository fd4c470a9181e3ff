// Stand-in for the download manager library's request queue: worker threads download over OkHttp.
package com.coolerfall.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

import okhttp3.Response;

public class DownloadRequestQueue {
    final DownloadManager manager;
    final Map<Integer, DownloadRequest> requests = new ConcurrentHashMap<>();
    final Handler main = new Handler(Looper.getMainLooper());
    /**
     * First in, first out; priority is never consulted here.
     */
    public BlockingQueue<DownloadRequest> downloadQueue = new LinkedBlockingQueue<>(); // pending requests
    public Thread[] dispatchers; // workers, started with the first request

    DownloadRequestQueue(DownloadManager manager) {
        this.manager = manager;
    }

    synchronized void add(DownloadRequest r) {
        requests.put(r.id, r);
        downloadQueue.add(r);
        if (dispatchers != null) return;
        final BlockingQueue<DownloadRequest> queue = downloadQueue;
        dispatchers = new Thread[Math.max(1, manager.threads)];
        for (int i = 0; i < dispatchers.length; i++) {
            dispatchers[i] = new Thread(() -> {
                try {
                    while (true) download(queue.take());
                } catch (InterruptedException ignored) { }
            }, "download-" + i);
            dispatchers[i].setDaemon(true);
            dispatchers[i].start();
        }
    }

    // Cancels one request: its download stops and it gets no more calls.
    public void cancel(int id) {
        DownloadRequest r = requests.remove(id);
        if (r != null) r.cancel();
    }

    // Cancels every request.
    public void cancelAll() {
        for (DownloadRequest r : requests.values()) r.cancel();
        requests.clear();
    }

    // Stops the workers.
    public synchronized void stop() {
        for (Thread t : dispatchers) if (t != null) t.interrupt();
    }

    void post(final DownloadRequest r, final Runnable call, final boolean last) {
        main.post(() -> {
            if (r.cancelled) return;
            if (last) requests.remove(r.id);
            call.run();
        });
    }

    void download(final DownloadRequest r) throws InterruptedException {
        final DownloadRequest.Builder o = r.options;
        File file = new File(o.destinationFilePath);
        for (int tries = 0; ; tries++) {
            try {
                fetch(r, file);
                post(r, () -> o.downloadCallback.onSuccess(r.id, o.destinationFilePath), true);
                return;
            } catch (IOException e) {
                if (r.cancelled) {
                    file.delete();
                    return;
                }
                if (tries >= o.retryTime) {
                    file.delete();
                    post(r, () -> o.downloadCallback.onFailure(r.id, 0, String.valueOf(e.getMessage())), true);
                    return;
                }
                post(r, () -> o.downloadCallback.onRetry(r.id), false);
                Thread.sleep(o.retryInterval);
            }
        }
    }

    void fetch(final DownloadRequest r, File file) throws IOException {
        final DownloadRequest.Builder o = r.options;
        r.call = manager.downloader.newCall(o.uri.toString());
        if (r.cancelled) throw new IOException("cancelled");
        try (Response res = r.call.execute()) {
            if (!res.isSuccessful()) throw new IOException("HTTP " + res.code());
            final long total = res.body().contentLength();
            post(r, () -> o.downloadCallback.onStart(r.id, total), false);
            file.getAbsoluteFile().getParentFile().mkdirs();
            try (InputStream in = res.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                long done = 0, last = 0;
                int n;
                while ((n = in.read(buf)) != -1) {
                    if (r.cancelled) throw new IOException("cancelled");
                    out.write(buf, 0, n);
                    done += n;
                    long now = System.currentTimeMillis();
                    if (total > 0 && now - last >= o.progressInterval) {
                        last = now;
                        final long sent = done;
                        post(r, () -> o.downloadCallback.onProgress(r.id, sent, total), false);
                    }
                }
            }
        }
    }
}
