/*
 * Stands in for the app's REST API server: plain HTTP on 127.0.0.1 at a free port, state in memory.
 *
 * Start:   RestServer server = RestServer.start();
 *          It sets the system property "gogo.server" (HttpsConfig.LOCAL_SERVER_PROPERTY) to its base
 *          URL, which points the app's hosts here, and starts the IM replacement (IMServer, gogo.im).
 * Endpoint (one line, from any part; before or after start):
 *          RestServer.route("v1/foo/bar", req -> Collections.singletonMap("id", req.param("id")));
 *          The handler gets the decoded request (query and form params, the "mzip" params decrypted
 *          with the request's key, uploaded file parts, the SESSIONID cookie's user) and returns the
 *          reply's data; it throws RestServer.ApiError for an error reply. Replies are {ec, em, data},
 *          data encrypted with the request's key when the request was encrypted.
 *          A route ending in "/" (e.g. "v1/foo/") also takes the paths under it (req.path is the full one).
 *          A part with many endpoints puts them in one class and adds its register() call to start().
 * Files:   RestServer.files by path, and each finished upload (CommonEndpoints.uploads) at its CDN
 *          URL (cdnDomain + bucket + guid path, any level suffix), with a content type from its name.
 * Session: RestServer.sessions.put(sessionId, uid) logs a user in.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.talvetra.obvavio.MContext;
import com.talvetra.obvavio.jni.MNative;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RestServer {

    public interface Endpoint {
        Object handle(Request request) throws Exception;
    }

    /** An error reply {ec, em, data}. */
    public static class ApiError extends RuntimeException {
        public final int ec;
        public final Object data;

        public ApiError(int ec, String em) {
            this(ec, em, null);
        }

        public ApiError(int ec, String em, Object data) {
            super(em);
            this.ec = ec;
            this.data = data;
        }
    }

    /** An uploaded file part. */
    /** A reply sent as it stands, for servers whose replies are not {ec, em, data}. */
    public static final class Raw {
        public final String json;
        public final String contentType;

        public Raw(String json) {
            this(json, "application/json; charset=utf-8");
        }

        public Raw(String body, String contentType) {
            this.json = body;
            this.contentType = contentType;
        }
    }

    public static final class Upload {
        public final String fileName;
        public final byte[] bytes;

        public Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    public static final class Request {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, Upload> files = new LinkedHashMap<>();
        public final Map<String, List<String>> headers;
        public String session;
        public String uid;
        /** isServerKey and cPublicKey of an encrypted request (0 and null when plain). */
        public int keyType;
        public String clientKey;

        Request(String path, Map<String, List<String>> headers) {
            this.path = path;
            this.headers = headers;
        }

        public String param(String name) {
            return params.get(name);
        }

        public int intParam(String name, int defaultValue) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? defaultValue : Integer.parseInt(value);
        }
    }

    public static final Gson gson = new Gson();
    public static final Map<String, Endpoint> routes = new ConcurrentHashMap<>();
    /** SESSIONID -> uid */
    public static final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** Raw files served as they are (e.g. package zips), by path. */
    public static final Map<String, byte[]> files = new ConcurrentHashMap<>();

    private final HttpServer server;
    public final String baseUrl;

    public static void route(String path, Endpoint endpoint) {
        routes.put(path, endpoint);
    }

    /** Starts the server, or returns the one already running in this JVM. */
    public static synchronized RestServer start() throws IOException {
        if (running == null) {
            running = new RestServer();
            // Set before the endpoints register: some put this server's hosts in their replies.
            System.setProperty("gogo.server", running.baseUrl);
            CommonEndpoints.register();
            IMEndpoints.register();
            WebLuaEndpoints.register();
            SdkEndpoints.register();
            DiscordEndpoints.register();
            AccountEndpoints.register();
            ChatEndpoints.register();
            ToolsEndpoints.register();
            FeedEndpoints.register();
            RoleEndpoints.register();
            LiveEndpoints.register();
            // The IM replacement too (it sets gogo.im): the main screen logs the user in to IM.
            IMServer.start();
        }
        System.setProperty("gogo.server", running.baseUrl);
        return running;
    }

    private static RestServer running;

    private RestServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "rest-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        synchronized (RestServer.class) {
            if (running == this) {
                running = null;
            }
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] file = files.get(path);
        // An upload at the URL the app builds from cdnDomain and its guid: cdn/<bucket>/ab/cd/<guid><level suffix>.
        Upload upload = path.startsWith("cdn/") ? CommonEndpoints.uploads.get(path.replaceFirst(".*/([0-9a-f]+)[^/]*$", "$1")) : null;
        if (upload != null) {
            file = upload.bytes;
            String type = URLConnection.guessContentTypeFromName(upload.fileName);
            exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        }
        if (file != null) {
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file);
            }
            return;
        }
        Request request = new Request(path, exchange.getRequestHeaders());
        int status = 200;
        JsonObject reply = new JsonObject();
        String raw = null;
        String contentType = "application/json; charset=utf-8";
        try {
            Endpoint endpoint = routes.get(path);
            // A route ending in "/" takes the paths under it that have no route of their own.
            for (int i = path.lastIndexOf('/'); endpoint == null && i > 0; i = path.lastIndexOf('/', i - 1)) {
                endpoint = routes.get(path.substring(0, i + 1));
            }
            if (endpoint == null) {
                status = 404;
                reply.addProperty("ec", 404);
                reply.addProperty("em", "no such api: " + path);
            } else {
                decode(exchange, request);
                Object data;
                int ec = 0;
                String em = "";
                try {
                    data = endpoint.handle(request);
                    raw = data instanceof Raw ? ((Raw) data).json : null;
                    contentType = data instanceof Raw ? ((Raw) data).contentType : contentType;
                } catch (ApiError e) {
                    data = e.data;
                    ec = e.ec;
                    em = e.getMessage();
                }
                reply.addProperty("ec", ec);
                reply.addProperty("em", em);
                JsonElement json = data == null ? new JsonObject() : gson.toJsonTree(data);
                if (request.keyType != 0) {
                    reply.addProperty("data", MNative.getInstance().encrypt(json.toString(), cipherKey(request)));
                    reply.addProperty("isEncrypt", true);
                    reply.addProperty("isServerKey", request.keyType);
                } else {
                    reply.add("data", json);
                }
            }
        } catch (ApiError e) {
            reply.addProperty("ec", e.ec);
            reply.addProperty("em", e.getMessage());
        } catch (Exception e) {
            status = 500;
            reply.addProperty("ec", 500);
            reply.addProperty("em", String.valueOf(e));
        }
        byte[] body = (raw != null ? raw : reply.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The key the client's MCrypto uses for this key type: md5 of the init key, or the session key. */
    static String cipherKey(Request request) {
        return request.keyType == 1 ? MContext.md5(request.clientKey) : request.clientKey;
    }

    private static void decode(HttpExchange exchange, Request request) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            parseForm(query, request.params);
        }
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        Matcher matcher = cookie == null ? null : Pattern.compile("SESSIONID=([^;\\s]+)").matcher(cookie);
        if (matcher != null && matcher.find()) {
            request.session = matcher.group(1);
            request.uid = sessions.get(request.session);
        }
        byte[] body = readAll(exchange.getRequestBody());
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (contentType.startsWith("multipart/form-data")) {
            parseMultipart(body, contentType.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"), request);
        } else if (contentType.startsWith("application/json")) {
            putJson(new String(body, StandardCharsets.UTF_8), request.params);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), request.params);
        }
        String mzip = request.params.remove("mzip");
        if (mzip != null) {
            request.keyType = request.intParam("isServerKey", 0);
            request.clientKey = request.params.get("cPublicKey");
            if (request.keyType == 0 || request.clientKey == null) {
                throw new ApiError(400, "mzip without a key");
            }
            String plain = MNative.getInstance().decrypt(mzip, cipherKey(request));
            if (plain == null) {
                throw new ApiError(400, "mzip does not decrypt");
            }
            putJson(plain, request.params);
        }
    }

    private static void putJson(String json, Map<String, String> params) {
        if (json.trim().isEmpty()) {
            return;
        }
        for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
            JsonElement value = entry.getValue();
            if (!value.isJsonNull()) {
                params.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        }
    }

    private static void parseForm(String form, Map<String, String> params) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Request request) {
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        int start = indexOf(data, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length + 2;
            int next = indexOf(data, delimiter, partStart);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            String headers = new String(data, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(data, headerEnd + 4, next);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                if (fileName.find()) {
                    request.files.put(name.group(1), new Upload(fileName.group(1), content));
                } else {
                    request.params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            start = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
