// Backend replacement for the app's own server (stand-in): MockWebServer on 127.0.0.1 that routes the app's Retrofit paths to handlers over an in-memory store.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import java.io.Closeable;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class BackendServer implements Closeable {

    public static final int SUCCESS = 1;
    public static final int FAILURE = 0;
    public static final int NEED_LOGIN = 10010;
    public static final int NEED_BIND_MOBILE = 10012;

    private static BackendServer shared;

    /** One endpoint: returns the envelope's content, or throws {@link ApiError} for another status. */
    public interface Handler {
        Object handle(Exchange ex) throws Exception;
    }

    /** A non-success envelope: {@code {"status": status, "message": message, "content": null}}. */
    public static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final int status;

        public ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** What a handler returns for a web page the app loads from the API host: served as HTML, not in the envelope. */
    public record Html(String body) {
        /** A plain page: the title as its heading, then each paragraph (text, escaped). */
        public static Html page(String title, String... paragraphs) {
            StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>").append(escape(title))
                    .append("</title></head><body><h1>").append(escape(title)).append("</h1>");
            for (String p : paragraphs) b.append("<p>").append(escape(p)).append("</p>");
            return new Html(b.append("</body></html>").toString());
        }

        private static String escape(String text) {
            return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        }
    }

    /** "Nothing": status 1 with no content and no message, which the app's LocalResults reads as nothing to show (no toast). */
    public static ApiError nothing() {
        return new ApiError(SUCCESS, "");
    }

    /** Where handler groups register their endpoints: one line per path. */
    public final class Routes {
        public void on(String path, Handler handler) {
            routes.put(normalize(path), handler);
        }

        /** Every path under a folder (e.g. a bucket's objects, "applog/..."), however deep. */
        public void under(String folder, Handler handler) {
            folders.put(normalize(folder) + "/", handler);
        }

        /** Plain pages under a folder (e.g. "m/live"): the page of the path's last part (lower case), or null for none (404). */
        public void pages(String folder, java.util.function.Function<String, Html> page) {
            pages.put(normalize(folder), page);
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final MockWebServer server = new MockWebServer();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, java.util.function.Function<String, Html>> pages = new HashMap<>();
    private final Map<String, Handler> folders = new HashMap<>();
    private final Store store;
    private final ChatRoom chat;
    private final List<HttpUrl> served = new java.util.concurrent.CopyOnWriteArrayList<>();

    public BackendServer() {
        try {
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return BackendServer.this.dispatch(request);
                }
            });
            server.start(InetAddress.getByName("127.0.0.1"), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        store = new Store(apiUrl());
        chat = new ChatRoom(store, gson);
        Routes r = new Routes();
        new LaunchHandlers(store).register(r);
        new HomeHandlers(store).register(r);
        new HomeJobsHandlers(store).register(r);
        new AccountHandlers(store, apiUrl()).register(r);
        new VipAssetsHandlers(store).register(r);
        new VipPptHandlers(store).register(r);
        new CourseHandlers(store, apiUrl()).register(r);
        new VideoHandlers(store).register(r);
        new LiveHandlers(store, apiUrl()).register(r);
        new ListHandlers(store).register(r);
        new LiveTalkerHandlers(store).register(r);
        new UgcHandlers(store, apiUrl()).register(r);
        new MiscHandlers(store).register(r);
        new PublisherHandlers(store).register(r);
        new SiteHandlers(store).register(r);
        new GrowthHandlers(store).register(r);
        new PolyvRoomHandlers(store).register(r);
        new TicketOrderHandlers(store).register(r);
        new PlayOrderHandlers(store).register(r);
    }

    /** The one server of this JVM, started on first use. */
    public static synchronized BackendServer shared() {
        if (shared == null) {
            shared = new BackendServer();
        }
        return shared;
    }

    public String apiUrl() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    public String wsUrl() {
        return "ws://127.0.0.1:" + server.getPort() + "/ws";
    }

    /** Test hook: marks a purchase as paid, e.g. ("vip", uid), ("video", id), ("course", id), ("ticket", liveId), ("order", orderNo). */
    public void markPaid(String kind, String id) {
        store.markPaid(kind, id);
    }

    /**
     * Test hook: the live's host starts an event in its room, as the admin console does: "survey" (a lottery
     * questionnaire: st_id, title, page) or "parcel" (a red envelope: id, money). The live keeps it as its current
     * one (Activity/isLuckDraw, Live/redEnvelope answer it) and everyone in room activity_{liveId} gets it pushed;
     * returns how many connections of the room got it.
     */
    public int launchInRoom(int liveId, String method, JsonObject event) {
        store.require("lives", liveId, "直播");
        JsonObject started = new JsonObject();
        started.addProperty("live", liveId);
        started.addProperty("method", method);
        started.add("event", event.deepCopy());
        store.record("roomEvent", started);
        JsonObject out = event.deepCopy();
        out.addProperty("method", method);
        return chat.broadcast("activity_" + liveId, out);
    }

    /** Test hook: the captcha last issued to this phone number by user/phoneCode, or null. */
    public String captchaFor(String mobile) {
        return store.captchaFor(mobile);
    }

    /** Test hook: the URLs of the requests the handler of this endpoint path (e.g. "video/DistributeVideo") served, oldest first. */
    public List<HttpUrl> requestsTo(String path) {
        List<HttpUrl> out = new java.util.ArrayList<>();
        for (HttpUrl url : served) {
            String p = normalize(url.encodedPath());
            if (p.equals(normalize(path)) || p.equals("api/" + normalize(path))) out.add(url);
        }
        return out;
    }

    /** Test hook: the store goes back to its seed data, and chat connections close. */
    public void reset() {
        served.clear();
        chat.closeAll();
        store.reset();
    }

    public Store store() {
        return store;
    }

    @Override
    public void close() {
        synchronized (BackendServer.class) {
            if (shared == this) {
                shared = null;
            }
        }
        chat.closeAll();
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static String normalize(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    private MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = normalize(url == null ? "" : url.encodedPath());
        if (path.equals("ws")) {
            return new MockResponse().withWebSocketUpgrade(chat.newConnection());
        }
        if (path.startsWith("img/")) {
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(placeholderPng(path)));
        }
        Integer mediaSeconds = path.startsWith("media/") || path.startsWith("stream/record") ? mediaSeconds(url.encodedPath().substring(1)) : null;
        if (mediaSeconds != null) {
            return media(silentWav(mediaSeconds), request.getHeader("Range"));
        }
        Handler handler = routes.get(path);
        if (handler == null && path.startsWith("api/")) {
            handler = routes.get(path.substring(4));
        }
        int slash = path.lastIndexOf('/');
        if (handler == null && slash > 0 && pages.containsKey(path.substring(0, slash))) {
            Html page = pages.get(path.substring(0, slash)).apply(path.substring(slash + 1));
            if (page != null) handler = ex -> page;
        }
        for (Map.Entry<String, Handler> folder : folders.entrySet()) {
            if (handler == null && path.startsWith(folder.getKey())) handler = folder.getValue();
        }
        if (handler == null) {
            return envelope(404, FAILURE, "no such endpoint: /" + path, null);
        }
        served.add(url);
        try {
            Object content = handler.handle(new Exchange(request, url));
            if (content instanceof Html page) {
                return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(page.body());
            }
            if (content instanceof byte[] image) {
                String type = java.net.URLConnection.guessContentTypeFromStream(new java.io.ByteArrayInputStream(image));
                return new MockResponse().setHeader("Content-Type", type == null ? "application/octet-stream" : type).setBody(new Buffer().write(image));
            }
            return envelope(200, SUCCESS, "success", content);
        } catch (ApiError e) {
            return envelope(200, e.status, e.getMessage(), null);
        } catch (Exception e) {
            return envelope(500, FAILURE, "server error: " + e, null);
        }
    }

    /** Placeholder colours, each clearly apart from the others. */
    private static final int[] PALETTE = {0x4E79A7, 0xF28E2B, 0xD83A4A, 0x76C7C2, 0x59A14F, 0xEDD040, 0xB07AA1, 0xFF9DA7, 0x8C5A2F, 0x333333};
    /** The images data.json names, in the order it first names them: the items of one list stand next to each other. */
    private static final List<String> SEEDED_IMAGES = java.util.regex.Pattern.compile("\\{\\{base}}(img/[^\"]+)")
            .matcher(Store.readData()).results().map(m -> m.group(1)).distinct().toList();

    /**
     * An image the server lacks: a plain placeholder, a solid disc whose colour is the palette's next one for each
     * image data.json names (so the items of one list differ from their neighbours), else chosen by the image's name.
     */
    private static byte[] placeholderPng(String name) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
        int hash = java.util.UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)).hashCode(), seeded = SEEDED_IMAGES.indexOf(name);
        g.setColor(new java.awt.Color(PALETTE[Math.floorMod(seeded >= 0 ? seeded : hash, PALETTE.length)]));
        g.fillOval(2, 2, 44, 44);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /**
     * The seeded length in seconds of the media at this path of the server: a course lesson's
     * (media/course/{course}/{lesson}.*, as course details hand them out), or that of the video or short video whose
     * address it is, or a replay live's recording (stream/record{live}.m3u8, as live details hand it out); null for an
     * address the store doesn't give.
     */
    private Integer mediaSeconds(String path) {
        JsonObject item = null;
        java.util.regex.Matcher lesson = java.util.regex.Pattern.compile("media/course/(\\d+)/(\\d+)\\.\\w+").matcher(path);
        for (String kind : lesson.matches() ? List.of("courses", "more_courses") : List.<String>of()) {
            JsonObject course = store.find(kind, Integer.parseInt(lesson.group(1)));
            for (com.google.gson.JsonElement l : course == null ? new com.google.gson.JsonArray() : course.getAsJsonArray("lessons")) {
                if (l.getAsJsonObject().get("id").getAsString().equals(lesson.group(2))) item = l.getAsJsonObject();
            }
        }
        java.util.regex.Matcher record = java.util.regex.Pattern.compile("stream/record(\\d+)\\.m3u8").matcher(path);
        if (record.matches()) item = store.find("lives", Integer.parseInt(record.group(1)));
        for (String kind : List.of("videos", "tiktoks")) {
            for (JsonObject o : store.list(kind)) if (o.toString().contains("\"" + apiUrl() + path + "\"")) item = o;
        }
        return item == null || !item.has("duration") ? null : seconds(item.get("duration").getAsString());
    }

    /** A seeded "[hh:]mm:ss" length in seconds. */
    static int seconds(String clock) {
        int seconds = 0;
        for (String part : clock.split(":")) seconds = seconds * 60 + Integer.parseInt(part);
        return seconds;
    }

    /** A media file as a file server sends it: whole, or the part a "Range: bytes=from-[to]" header asks for. */
    private static MockResponse media(byte[] file, String rangeHeader) {
        MockResponse out = new MockResponse().setHeader("Content-Type", "audio/wav").setHeader("Accept-Ranges", "bytes");
        java.util.regex.Matcher range = java.util.regex.Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(rangeHeader == null ? "" : rangeHeader);
        if (!range.matches()) return out.setBody(new Buffer().write(file));
        int from = Integer.parseInt(range.group(1));
        int to = range.group(2).isEmpty() ? file.length - 1 : Math.min(Integer.parseInt(range.group(2)), file.length - 1);
        if (from > to) return out.setResponseCode(416).setHeader("Content-Range", "bytes */" + file.length);
        return out.setResponseCode(206).setHeader("Content-Range", "bytes " + from + "-" + to + "/" + file.length)
                .setBody(new Buffer().write(file, from, to - from + 1));
    }

    /** A plain media file of this length: silent 8-bit mono PCM in a WAV file, 1000 samples a second. */
    private static byte[] silentWav(int seconds) {
        int rate = 1000, size = seconds * rate;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + size).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + size).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(size);
        java.util.Arrays.fill(b.array(), 44, 44 + size, (byte) 0x80);
        return b.array();
    }

    private MockResponse envelope(int code, int status, String message, Object content) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("message", message);
        body.add("content", gson.toJsonTree(content));
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(gson.toJson(body));
    }

    /** One request as the handlers see it: query and form parameters together, and the session. */
    public final class Exchange {
        private final RecordedRequest request;
        private final Map<String, String> params = new LinkedHashMap<>();

        Exchange(RecordedRequest request, HttpUrl url) {
            this.request = request;
            if (url != null) {
                for (String name : url.queryParameterNames()) {
                    params.put(name, url.queryParameter(name));
                }
            }
            String type = request.getHeader("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                for (String pair : request.getBody().readUtf8().split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String key = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
                }
            }
        }

        /** The parts of a multipart body by name, each part's bytes; empty when the body is not multipart. */
        public Map<String, byte[]> parts() {
            Map<String, byte[]> parts = new LinkedHashMap<>();
            String type = request.getHeader("Content-Type");
            okhttp3.MediaType media = type == null ? null : okhttp3.MediaType.parse(type);
            if (media == null || !"multipart".equals(media.type()) || media.parameter("boundary") == null) return parts;
            try (okhttp3.MultipartReader reader = new okhttp3.MultipartReader(request.getBody(), media.parameter("boundary"))) {
                for (okhttp3.MultipartReader.Part part; (part = reader.nextPart()) != null; ) {
                    String disposition = part.headers().get("Content-Disposition");
                    java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(disposition == null ? "" : disposition);
                    if (name.find()) parts.put(name.group(1), part.body().readByteArray());
                }
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            return parts;
        }

        public String method() {
            return request.getMethod();
        }

        /** The request's path, as sent (no leading slash). */
        public String path() {
            return request.getRequestUrl().encodedPath().substring(1);
        }

        /** The request's body as it came (e.g. an uploaded file). */
        public byte[] body() {
            return request.getBody().readByteArray();
        }

        public String param(String name) {
            return params.get(name);
        }

        public String param(String name, String fallback) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? fallback : v;
        }

        public String requireParam(String name) {
            String v = params.get(name);
            if (v == null || v.isBlank()) {
                throw new ApiError(FAILURE, "缺少参数 " + name);
            }
            return v;
        }

        public int intParam(String name, int fallback) {
            String v = params.get(name);
            if (v == null || v.isBlank()) return fallback;
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(FAILURE, "参数 " + name + " 不是数字");
            }
        }

        public int requireInt(String name) {
            requireParam(name);
            return intParam(name, 0);
        }

        /** 1-based page number. */
        public int page() {
            return Math.max(1, intParam("page", 1));
        }

        /** Page size from size or limit, else the given default. */
        public int size(int fallback) {
            int s = intParam("size", intParam("limit", fallback));
            return s <= 0 ? fallback : s;
        }

        public String header(String name) {
            return request.getHeader(name);
        }

        /** The session token the app sends: ssid query parameter first, then the ssid header. */
        public String token() {
            String t = param("ssid");
            return t == null || t.isBlank() ? header("ssid") : t;
        }

        /** True when a token was sent that the server does not know. */
        public boolean tokenExpired() {
            String t = token();
            return t != null && !t.isBlank() && store.userForToken(t) == null;
        }

        public JsonObject user() {
            String t = token();
            return t == null ? null : store.userForToken(t);
        }

        public JsonObject requireUser() {
            JsonObject u = user();
            if (u == null) {
                throw new ApiError(NEED_LOGIN, "请先登录");
            }
            return u;
        }
    }
}
