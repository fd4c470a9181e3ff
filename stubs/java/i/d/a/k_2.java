// Stand-in for the download manager library's download request and its builder.
package i.d.a;

import android.net.Uri;

import okhttp3.Call;

public class k_2 {
    final b options;
    int id;
    volatile boolean cancelled;
    volatile Call call;

    public k_2(b builder, Object unused) {
        options = builder;
    }

    void cancel() {
        cancelled = true;
        Call c = call;
        if (c != null) c.cancel();
    }

    public static class b {
        public Uri a_4;     // url
        public int b_4;     // retries after a failure
        public long a_6;    // wait before a retry, ms
        public long b_5;    // least time between progress calls, ms
        public q a_7;       // priority
        public int c;       // set by the caller, not used here
        public String b;    // destination file path
        public a a_9;       // listener
    }
}
