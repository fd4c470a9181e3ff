// Stand-in for the download manager library's OkHttp downloader: makes the calls with the given client.
package i.d.a;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class p {
    final OkHttpClient client;

    public p(OkHttpClient client) {
        this.client = client;
    }

    Call newCall(String url) {
        return client.newCall(new Request.Builder().url(url).build());
    }
}
