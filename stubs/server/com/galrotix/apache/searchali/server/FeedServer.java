// Stands in for the app's server, which can't be had. It runs in-process for the tests and the
// start command: one JDK HttpServer on 127.0.0.1:12345 answering for tags.example, feed.example
// and backend.example (a hosts file points those names here), computing every answer from the
// posts and cashback orders in posts.json beside this class.
package com.galrotix.apache.searchali.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public class FeedServer {

    private static final String BASE = "http://feed.example:12345";
    private static final int PAGE = 12;

    private static FeedServer running;

    private final HttpServer http;

    // The data, reloaded by reset(); every access is synchronized on this object.
    private JsonObject groups;
    private List<JsonObject> posts;
    private JsonObject orders;

    private FeedServer() throws IOException {
        load();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 12345), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "feed-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts the server, or returns the one already running in this JVM. */
    public static synchronized FeedServer start() {
        if (running == null) {
            try {
                running = new FeedServer();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return running;
    }

    /** Reloads the data file, dropping likes and moderation done since. */
    public synchronized void reset() {
        load();
    }

    /** The post's like count, or -1 if there is no such post. */
    public synchronized int likes(long id) {
        JsonObject p = find(id);
        return p == null ? -1 : p.get("sku_like").getAsInt();
    }

    /** Whether the post exists (REMOVE deletes it). */
    public synchronized boolean exists(long id) {
        return find(id) != null;
    }

    private synchronized void load() {
        InputStream in = FeedServer.class.getResourceAsStream("posts.json");
        if (in == null) {
            throw new IllegalStateException("posts.json not on the classpath");
        }
        JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                .getAsJsonObject();
        groups = data.getAsJsonObject("groups");
        orders = data.getAsJsonObject("orders");
        posts = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("posts")) {
            posts.add(e.getAsJsonObject());
        }
    }

    private JsonObject find(long id) {
        for (JsonObject p : posts) {
            if (p.get("id").getAsLong() == id) {
                return p;
            }
        }
        return null;
    }

    private static String img(String name) {
        return BASE + "/img/" + name + ".png";
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.equals("/getteg")) {
                sendJson(ex, tags());
            } else if (path.startsWith("/getvk/") && path.indexOf('&') > 0) {
                int amp = path.indexOf('&');
                int offset = Integer.parseInt(path.substring("/getvk/".length(), amp));
                sendJson(ex, feed(offset, path.substring(amp + 1)));
            } else if (path.startsWith("/like/")) {
                JsonObject r = like(Long.parseLong(path.substring("/like/".length())));
                send(ex, r == null ? 404 : 200, "application/json", r);
            } else if ((path.equals("/mode/") || path.equals("/mode"))
                    && ex.getRequestMethod().equals("POST")) {
                Map<String, String> form = form(new String(ex.getRequestBody().readAllBytes(),
                        StandardCharsets.UTF_8));
                boolean ok = moderate(Long.parseLong(form.get("id")), form.get("group"), form.get("text"));
                JsonObject r = new JsonObject();
                r.addProperty("result", ok ? "ok" : "not found");
                send(ex, ok ? 200 : 404, "application/json", r);
            } else if (path.startsWith("/cashback/")) {
                sendJson(ex, cashback(path.substring("/cashback/".length())));
            } else if (path.startsWith("/img/") && path.length() > 5) {
                byte[] png = png(path.substring(5));
                ex.getResponseHeaders().set("Content-Type", "image/png");
                ex.sendResponseHeaders(200, png.length);
                ex.getResponseBody().write(png);
            } else {
                send(ex, 404, "text/plain", null);
            }
        } catch (RuntimeException e) {
            // Bad numbers or missing form fields.
            send(ex, 400, "text/plain", null);
        } finally {
            ex.close();
        }
    }

    // One entry per category: its post count and a photo of one of its posts.
    private synchronized JsonArray tags() {
        Map<String, JsonObject> byTag = new LinkedHashMap<>();
        for (JsonObject p : posts) {
            String tag = p.get("sku_category").getAsString();
            JsonObject t = byTag.get(tag);
            if (t == null) {
                t = new JsonObject();
                t.addProperty("_id", tag);
                t.addProperty("count", 0);
                t.addProperty("url", img(p.getAsJsonArray("photos").get(0).getAsString()));
                byTag.put(tag, t);
            }
            t.addProperty("count", t.get("count").getAsInt() + 1);
        }
        JsonArray out = new JsonArray();
        byTag.values().forEach(out::add);
        return out;
    }

    // Posts of a group or a category, newest first, one page from offset.
    private synchronized JsonArray feed(int offset, String key) {
        List<JsonObject> match = new ArrayList<>();
        for (JsonObject p : posts) {
            if (key.equals(p.get("group_id").getAsString()) || key.equals(p.get("sku_category").getAsString())) {
                match.add(p);
            }
        }
        match.sort(Comparator.comparingLong((JsonObject p) -> p.get("id").getAsLong()).reversed());
        JsonArray out = new JsonArray();
        for (int i = Math.max(offset, 0); i < match.size() && i < offset + PAGE; i++) {
            out.add(render(match.get(i)));
        }
        return out;
    }

    // A post in the fields RecyclerViewFragment reads.
    private JsonObject render(JsonObject p) {
        String group = p.get("group_id").getAsString();
        JsonObject g = groups.getAsJsonObject(group);
        JsonObject o = new JsonObject();
        o.addProperty("id", p.get("id").getAsLong());
        o.addProperty("simpletxt", p.get("simpletxt").getAsString());
        o.addProperty("url", p.get("url").getAsString());
        o.addProperty("sku_like", p.get("sku_like").getAsInt());
        o.addProperty("group_id", group);
        o.addProperty("group_name", g == null ? group : g.get("name").getAsString());
        o.addProperty("group_photo_100", img(g == null ? "group" : g.get("photo").getAsString()));
        o.addProperty("sku_price", p.get("sku_price").getAsString());
        o.addProperty("update", p.get("update").getAsString());
        o.addProperty("sku_category", p.get("sku_category").getAsString());
        JsonArray att = new JsonArray();
        for (JsonElement name : p.getAsJsonArray("photos")) {
            JsonObject photo = new JsonObject();
            photo.addProperty("photo_604", img(name.getAsString()));
            JsonObject a = new JsonObject();
            a.addProperty("type", "photo");
            a.add("photo", photo);
            att.add(a);
        }
        o.add("attachments", att);
        return o;
    }

    private synchronized JsonObject like(long id) {
        JsonObject p = find(id);
        if (p == null) {
            return null;
        }
        p.addProperty("sku_like", p.get("sku_like").getAsInt() + 1);
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("sku_like", p.get("sku_like").getAsInt());
        return r;
    }

    // Moves the post to the group with the new text; REMOVE deletes it.
    private synchronized boolean moderate(long id, String group, String text) {
        JsonObject p = find(id);
        if (p == null) {
            return false;
        }
        if (group.equals("REMOVE")) {
            posts.remove(p);
        } else {
            p.addProperty("group_id", group);
            p.addProperty("simpletxt", text);
        }
        return true;
    }

    // Sums of the device's confirmed, held and paid orders; zeros for an unknown device.
    private synchronized JsonObject cashback(String uuid) {
        Map<String, BigDecimal> sum = new HashMap<>();
        JsonArray list = orders.has(uuid) ? orders.getAsJsonArray(uuid) : new JsonArray();
        for (JsonElement e : list) {
            JsonObject order = e.getAsJsonObject();
            sum.merge(order.get("status").getAsString(), order.get("amount").getAsBigDecimal(), BigDecimal::add);
        }
        JsonObject r = new JsonObject();
        r.addProperty("money", money(sum.get("confirmed")));
        r.addProperty("money_hold", money(sum.get("hold")));
        r.addProperty("money_pay", money(sum.get("paid")));
        return r;
    }

    private static String money(BigDecimal v) {
        return (v == null ? BigDecimal.ZERO : v).setScale(2).toPlainString();
    }

    private static Map<String, String> form(String body) {
        Map<String, String> m = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                m.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    // A 64x64 square in one colour, picked from the name so pictures differ.
    private static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, c.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void sendJson(HttpExchange ex, JsonElement body) throws IOException {
        send(ex, 200, "application/json", body);
    }

    private static void send(HttpExchange ex, int code, String type, JsonElement body) throws IOException {
        byte[] bytes = (body == null ? (code == 404 ? "Not found" : "Bad request") : body.toString())
                .getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        OutputStream os = ex.getResponseBody();
        os.write(bytes);
    }
}
