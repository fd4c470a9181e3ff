// Stand-in for the download manager library's request queue: worker threads download over OkHttp.
package i.d.a;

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

public class l_2 {
    final j_2 manager;
    final Map<Integer, k_2> requests = new ConcurrentHashMap<>();
    final Handler main = new Handler(Looper.getMainLooper());
    public BlockingQueue<k_2> a_5 = new LinkedBlockingQueue<>();   // pending requests
    public Thread[] a_8;                                           // workers, started with the first request

    l_2(j_2 manager) {
        this.manager = manager;
    }

    synchronized void add(k_2 r) {
        requests.put(r.id, r);
        a_5.add(r);
        if (a_8 != null) return;
        final BlockingQueue<k_2> queue = a_5;
        a_8 = new Thread[Math.max(1, manager.threads)];
        for (int i = 0; i < a_8.length; i++) {
            a_8[i] = new Thread(() -> {
                try {
                    while (true) download(queue.take());
                } catch (InterruptedException ignored) { }
            }, "download-" + i);
            a_8[i].setDaemon(true);
            a_8[i].start();
        }
    }

    // Cancels one request: its download stops and it gets no more calls.
    public void a(int id) {
        k_2 r = requests.remove(id);
        if (r != null) r.cancel();
    }

    // Cancels every request.
    public void a() {
        for (k_2 r : requests.values()) r.cancel();
        requests.clear();
    }

    // Stops the workers.
    public synchronized void b() {
        for (Thread t : a_8) if (t != null) t.interrupt();
    }

    void post(final k_2 r, final Runnable call, final boolean last) {
        main.post(() -> {
            if (r.cancelled) return;
            if (last) requests.remove(r.id);
            call.run();
        });
    }

    void download(final k_2 r) throws InterruptedException {
        final k_2.b o = r.options;
        File file = new File(o.b);
        post(r, () -> o.a_9.a(r.id), false);
        for (int tries = 0; ; tries++) {
            try {
                fetch(r, file);
                post(r, () -> o.a_9.a(r.id, o.b), true);
                return;
            } catch (IOException e) {
                if (r.cancelled) {
                    file.delete();
                    return;
                }
                if (tries >= o.b_4) {
                    file.delete();
                    post(r, () -> o.a_9.a(r.id, 0, String.valueOf(e.getMessage())), true);
                    return;
                }
                Thread.sleep(o.a_6);
            }
        }
    }

    void fetch(final k_2 r, File file) throws IOException {
        final k_2.b o = r.options;
        r.call = manager.downloader.newCall(o.a_4.toString());
        if (r.cancelled) throw new IOException("cancelled");
        try (Response res = r.call.execute()) {
            if (!res.isSuccessful()) throw new IOException("HTTP " + res.code());
            final long total = res.body().contentLength();
            post(r, () -> o.a_9.a(r.id, total), false);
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
                    if (total > 0 && now - last >= o.b_5) {
                        last = now;
                        final long sent = done;
                        post(r, () -> o.a_9.a(r.id, sent, total), false);
                    }
                }
            }
        }
    }
}
