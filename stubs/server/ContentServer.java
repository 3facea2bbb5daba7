// Stand-in for the app's content server (none exists here): a small HTTP server on this machine
// (the JDK's com.sun.net.httpserver) that serves the item list at /items.json and the files it
// names under /files/: placeholder art (one solid disc per file, a colour per effect) and a short
// tone as the sound. Each item names its sound under image1 too, as the extra files the app's
// download fetches are image1 to image3.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class ContentServer {
    /** title, type, colour (RGB), frames, count */
    private static final Object[][] ITEMS = {
            {"Crack 1", "BROKEN", 0x90A4AE, 1, 0},
            {"Crack 2", "BROKEN", 0x607D8B, 1, 0},
            {"Bug 1", "BUG", 0x6D4C41, 1, 8},
            {"Fire 1", "FIRE1", 0xFF7043, 3, 0},
            {"Fire 2", "FIRE2", 0xFFCA28, 3, 0},
            {"Electric 1", "ELECTRIC", 0x42A5F5, 3, 0},
            {"Drink 1", "BROKEN", 0x8D6E63, 1, 0},
    };

    private final HttpServer http;
    /** Every request served, by path, in order. */
    public final List<String> requests = new ArrayList<>();

    private ContentServer(HttpServer http) {
        this.http = http;
    }

    /** Starts on the loopback address; port 0 takes a free one. */
    public static ContentServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ContentServer server = new ContentServer(http);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        synchronized (requests) {
            requests.add(path);
        }
        byte[] body = null;
        String type = "application/octet-stream";
        if (path.equals("/items.json")) {
            body = itemsJson().getBytes(StandardCharsets.UTF_8);
            type = "application/json";
        } else if (path.startsWith("/files/")) {
            body = file(path.substring("/files/".length()));
            type = path.endsWith(".wav") ? "audio/wav" : "image/png";
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String itemsJson() {
        String files = baseUrl() + "files/";
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < ITEMS.length; i++) {
            Object[] item = ITEMS[i];
            String key = ((String) item[0]).toLowerCase().replace(' ', '_');
            String sound = files + key + ".wav";
            StringBuilder images = new StringBuilder();
            for (int frame = 0; frame < (int) item[3]; frame++) {
                images.append(frame == 0 ? "" : ",").append('"').append(files).append(key).append('_').append(frame).append(".png\"");
            }
            json.append(i == 0 ? "" : ",").append("{\"title\":\"").append(item[0])
                    .append("\",\"type\":\"").append(item[1])
                    .append("\",\"thumb\":\"").append(files).append(key).append("_thumb.png")
                    .append("\",\"images\":[").append(images)
                    .append("],\"image1\":\"").append(sound)
                    .append("\",\"image2\":null,\"image3\":\"\",\"sound\":\"").append(sound)
                    .append("\",\"count\":").append(item[4]).append('}');
        }
        return json.append(']').toString();
    }

    private static byte[] file(String name) {
        for (Object[] item : ITEMS) {
            String key = ((String) item[0]).toLowerCase().replace(' ', '_');
            if (name.equals(key + ".wav")) {
                return tone();
            }
            if (name.startsWith(key + "_") && name.endsWith(".png")) {
                // frames grow a little, so an animation is seen to change
                String frame = name.substring(key.length() + 1, name.length() - 4);
                int radius = frame.equals("thumb") ? 40 : 30 + 10 * Integer.parseInt(frame);
                return disc((int) item[2], radius);
            }
        }
        return null;
    }

    /** A 96x96 PNG: one opaque disc of the colour on a transparent ground. */
    static byte[] disc(int rgb, int radius) {
        int size = 96;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                int dx = x - size / 2, dy = y - size / 2;
                boolean in = dx * dx + dy * dy <= radius * radius;
                raw.write(rgb >> 16 & 0xFF);
                raw.write(rgb >> 8 & 0xFF);
                raw.write(rgb & 0xFF);
                raw.write(in ? 0xFF : 0);
            }
        }
        try {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 6)
                    .put((byte) 0).put((byte) 0).put((byte) 0).array());
            ByteArrayOutputStream idat = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
                raw.writeTo(z);
            }
            chunk(png, "IDAT", idat.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        png.write(ByteBuffer.allocate(4).putInt(data.length).array());
        png.write(name);
        png.write(data);
        png.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** A 0.3 s, 440 Hz, 8 kHz 16-bit mono WAV. */
    static byte[] tone() {
        int rate = 8000, samples = rate * 3 / 10;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        wav.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        wav.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            wav.putShort((short) (Math.sin(2 * Math.PI * 440 * i / rate) * 8000));
        }
        return wav.array();
    }
}
