/*
 * Serves a noise PNG from a local HTTP server and loads it through Glide, with a progress callback
 * registered under its URL in the module's static callbacks map. It checks that the callback saw
 * more than one and at most 101 updates. Each update must fall in a higher whole percent than the
 * last, and the final one must report the full size. It also checks that the URL's entry leaves
 * the map once the load is done. The plain Application config keeps the app's own application
 * class out of the test.
 */
package com.zentador.dev.brokenscreen.utils.glide;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ProgressAppGlideModuleTest {

    @Test
    public void aGlideLoadReportsEachPercentStepToItsUrlsCallback() throws Exception {
        // noise does not compress, so the PNG is large enough for many percent steps
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        // A fixed seed makes the image, and so its encoded size, the same on every run.
        Random random = new Random(1);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) image.setRGB(x, y, random.nextInt());
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        byte[] body = png.toByteArray();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/frame.png", exchange -> {
            // Passing the exact body length sets Content-Length, which is the expected size the
            // final update must report.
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
            // A one-element array lets the anonymous target hand the drawable back to the test
            // method.
            Drawable[] loaded = new Drawable[1];
            Glide.with(RuntimeEnvironment.getApplication()).load(url).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    loaded[0] = resource;
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
            // Glide delivers the result on the main looper, which Robolectric runs only when
            // idled, so the loop idles and sleeps until the drawable arrives or ten seconds pass.
            for (long end = System.currentTimeMillis() + 10_000; loaded[0] == null && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }

            assertNotNull("Glide loaded the image", loaded[0]);
            assertEquals(300, loaded[0].getIntrinsicWidth());
            // At most one update for each whole percent from 0 to 100 gives the bound of 101.
            assertTrue(updates.size() > 1 && updates.size() <= 101);
            for (int i = 1; i < updates.size(); i++) {
                // Compares integer percents: for a 270,000-byte body, 2,700 bytes is 1% and 5,399
                // bytes is still 1%, so those two updates in a row would fail.
                assertTrue("one update per percent step", updates.get(i)[0] * 100 / body.length > updates.get(i - 1)[0] * 100 / body.length);
            }
            // The last update must report the whole body both as read and as expected.
            assertArrayEquals(new long[] {body.length, body.length}, updates.get(updates.size() - 1));
            assertFalse("done: the url's callback is dropped", ProgressAppGlideModule.DispatchingProgressListener.callbacks.containsKey(url));
        } finally {
            // stop(0) closes the server without waiting for open exchanges.
            server.stop(0);
        }
    }
}
