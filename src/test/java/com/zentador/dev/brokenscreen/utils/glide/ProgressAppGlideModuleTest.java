package com.zentador.dev.brokenscreen.utils.glide;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import w9.ProgressInterceptor;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ProgressAppGlideModuleTest {

    @Test
    public void aDownloadThroughTheInterceptorReportsEachPercentStepToItsUrlsCallback() throws Exception {
        byte[] body = new byte[200_000];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/frame.png", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/frame.png";
            List<long[]> updates = new ArrayList<>();
            ProgressAppGlideModule.DispatchingProgressListener.callbacks.put(url, new ProgressAppGlideModule.ProgressCallback() {
                @Override
                public void onUpdate(long bytesRead, long expectedSize) {
                    updates.add(new long[] {bytesRead, expectedSize});
                }

                @Override
                public float getScale() {
                    return 1f;
                }
            });
            OkHttpClient.Builder client = new OkHttpClient.Builder();
            client.networkInterceptors().add(ProgressInterceptor.INSTANCE);
            try (Response response = client.build().newCall(new Request.Builder().url(url).build()).execute()) {
                assertArrayEquals(body, response.body().bytes());
            }
            shadowOf(Looper.getMainLooper()).idle();

            assertTrue(updates.size() > 1 && updates.size() <= 101);
            for (int i = 1; i < updates.size(); i++) {
                assertTrue("one update per percent step", updates.get(i)[0] * 100 / body.length > updates.get(i - 1)[0] * 100 / body.length);
            }
            assertArrayEquals(new long[] {body.length, body.length}, updates.get(updates.size() - 1));
            assertFalse("done: the url's callback is dropped", ProgressAppGlideModule.DispatchingProgressListener.callbacks.containsKey(url));
        } finally {
            server.stop(0);
        }
    }
}
