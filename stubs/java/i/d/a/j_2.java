// Stand-in for the download manager library: takes requests and hands them to its queue.
package i.d.a;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

public class j_2 {
    static final AtomicInteger ids = new AtomicInteger();
    final p downloader;
    final int threads;
    public l_2 a_8;     // the queue

    public j_2(a builder) {
        downloader = builder.a_5;
        threads = builder.a_6;
        a_8 = new l_2(this);
    }

    // Queues the request; returns its id.
    public int a(k_2 request) {
        request.id = ids.incrementAndGet();
        a_8.add(request);
        return request.id;
    }

    public static class a {
        public Context a;   // context
        public p a_5;       // downloader
        public int a_6;     // worker threads
    }
}
