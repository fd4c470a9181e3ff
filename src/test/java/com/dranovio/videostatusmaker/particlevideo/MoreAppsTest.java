/*
 * Checks the more-apps screen against the StubBackend server and against servers that fail. The
 * first test points the app at the backend through TestHost.useBackend, waits for four grid cells
 * and clicks the last one to check the view intent it starts. The second test runs through three
 * cases: a closed port, a server answering an empty result list, and a server answering status
 * 500. It rebuilds the Retrofit client for each case and expects the no-network layout on the
 * more-apps screen and no tile image on Home.
 */
package com.dranovio.videostatusmaker.particlevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_Home;
import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_MoreApp;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Arrays;

import app.config.AppConfig;
import app.network.RetrofitClient;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    @Test
    public void gridListsEveryPromotedAppAndOpensItsLink() throws Exception {
        TestHost.useBackend();
        Activity_MoreApp screen = Robolectric.buildActivity(Activity_MoreApp.class).setup().get();
        // The grid fills only after the network answer is posted back, so the main looper is run
        // until exactly four children exist or 10 seconds pass.
        assertTrue(TestHost.waitFor(() -> screen.appsList.getChildCount() == 4, 10000));
        assertTrue(TestHost.texts(screen).containsAll(Arrays.asList("Photo Frames", "Ringtones", "Wallpapers", "Stickers")));
        assertEquals(View.GONE, screen.noNetworkLayout.getVisibility());

        // The fourth child must be the entry whose link the next assertions check, so the grid
        // keeps the order of the backend's list.
        screen.appsList.getChildAt(3).performClick();
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://apps.example/stickers"), view.getData());
    }

    @Test
    public void failedOrEmptyAnswerShowsTheNoNetworkLayout() throws Exception {
        int closed;
        // Binds a loopback port chosen by the system and closes it at once, so the null case below
        // points at a port nobody listens on.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = socket.getLocalPort();
        }
        // Both servers send the same body with an empty result list; only the status differs, so
        // one case is an empty answer and the other an HTTP error.
        HttpServer empty = answering(200), broken = answering(500);
        try {
            for (HttpServer server : new HttpServer[]{null, empty, broken}) {
                // A null entry in the array selects the closed port instead of a running server.
                AppConfig.appsBaseUrl = "http://127.0.0.1:" + (server == null ? closed : server.getAddress().getPort()) + "/";
                // Dropping the cached client makes the next request use the base URL just set
                // rather than the previous case's server.
                RetrofitClient.retrofit = null;
                // Home asks the same server for its tiles.
                Activity_Home home = Robolectric.buildActivity(Activity_Home.class).setup().get();
                Activity_MoreApp screen = Robolectric.buildActivity(Activity_MoreApp.class).setup().get();
                assertTrue(TestHost.waitFor(() -> screen.noNetworkLayout.getVisibility() == View.VISIBLE, 10000));
                assertEquals(View.GONE, screen.appsList.getVisibility());
                // Home loads its tiles from the same failing server, so its first tile image must
                // stay empty.
                assertNull(home.adImage1.getDrawable());
            }
        } finally {
            // The finally block stops both servers at once and clears the client again, so later
            // tests never reuse one aimed at a stopped server.
            empty.stop(0);
            broken.stop(0);
            RetrofitClient.retrofit = null;
        }
    }

    /**
     * Starts a loopback HTTP server on a free port that answers every path with the given status
     * and the empty-result JSON body; the caller must stop it.
     */
    private static HttpServer answering(int status) throws java.io.IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "{\"result\":[]}".getBytes();
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
