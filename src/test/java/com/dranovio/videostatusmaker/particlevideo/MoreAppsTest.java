package com.dranovio.videostatusmaker.particlevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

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
        assertTrue(TestHost.waitFor(() -> screen.appsList.getChildCount() == 4, 10000));
        assertTrue(TestHost.texts(screen).containsAll(Arrays.asList("Photo Frames", "Ringtones", "Wallpapers", "Stickers")));
        assertEquals(View.GONE, screen.noNetworkLayout.getVisibility());

        screen.appsList.getChildAt(3).performClick();
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://apps.example/stickers"), view.getData());
    }

    @Test
    public void failedOrEmptyAnswerShowsTheNoNetworkLayout() throws Exception {
        int closed;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = socket.getLocalPort();
        }
        HttpServer empty = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        empty.createContext("/", exchange -> {
            byte[] body = "{\"result\":[]}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        empty.start();
        try {
            for (int port : new int[]{closed, empty.getAddress().getPort()}) {
                AppConfig.appsBaseUrl = "http://127.0.0.1:" + port + "/";
                RetrofitClient.retrofit = null;
                Activity_MoreApp screen = Robolectric.buildActivity(Activity_MoreApp.class).setup().get();
                assertTrue(TestHost.waitFor(() -> screen.noNetworkLayout.getVisibility() == View.VISIBLE, 10000));
                assertEquals(View.GONE, screen.appsList.getVisibility());
            }
        } finally {
            empty.stop(0);
            RetrofitClient.retrofit = null;
        }
    }
}
