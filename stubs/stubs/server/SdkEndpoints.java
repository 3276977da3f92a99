/*
 * Part of the REST replacement server (see RestServer): the in-house SDKs' endpoints, state in
 * memory. Crash reporter (rifle/...: replies {code, message[, data]} as that server answers): crash
 * zips, events, pages, reboots, system symbols, referee config. Push (push/...): referee config and
 * notification clicks. IM stats log files (api/v1/stat/periodic/<appId>/<uid>/log); IM trace logs
 * (api/v1/trace/<appId>/<uid>/config answers IMServer.traceConfig, .../mlog takes the files). API-crypto key index
 * (v1/download/kosi/index: the signed token config). IM referee config (referee/imj/config, as set
 * in imjReferee). Download files (sdk/download/file?name=...: the text in downloads).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class SdkEndpoints {

    /** A stored crash zip: the form params, the zip's entries by name, and basic.json's userId. */
    public static final class CrashUpload {
        public final Map<String, String> params;
        public final Map<String, byte[]> entries;
        public final String userId;

        CrashUpload(Map<String, String> params, Map<String, byte[]> entries, String userId) {
            this.params = params;
            this.entries = entries;
            this.userId = userId;
        }
    }

    public static final List<CrashUpload> crashes = Collections.synchronizedList(new ArrayList<>());
    /** Crash reporter events, pages and reboots, each as the params it came with. */
    public static final List<Map<String, String>> rifleReports = Collections.synchronizedList(new ArrayList<>());
    public static final Map<String, JsonObject> symbols = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Push notification clicks, as the params they came with. */
    public static final List<Map<String, String>> pushClicks = Collections.synchronizedList(new ArrayList<>());

    /** Uploaded IM stats log files, in order, and the paths (api/v1/stat/periodic/<appId>/<uid>/log) they came to. */
    public static final List<RestServer.Upload> imLogs = Collections.synchronizedList(new ArrayList<>());
    public static final List<String> imLogPaths = Collections.synchronizedList(new ArrayList<>());
    /** Uploaded IM trace log files, in order, and the paths they came to. */
    public static final List<RestServer.Upload> traceLogs = Collections.synchronizedList(new ArrayList<>());
    public static final List<String> traceLogPaths = Collections.synchronizedList(new ArrayList<>());
    /** api -> token pairs the key index hands out, signed with configKv. */
    public static final Map<String, String> encTokens = Collections.synchronizedMap(new LinkedHashMap<>());
    public static volatile int configKv = 1;
    /** What referee/imj/config answers. */
    public static volatile Map<String, Object> imjReferee = new LinkedHashMap<>();
    /** Files served by sdk/download/file, by name. */
    public static final Map<String, String> downloads = Collections.synchronizedMap(new LinkedHashMap<>());

    public static void register() {
        RestServer.route("api/v1/stat/periodic/", request -> {
            imLogPaths.add(request.path);
            imLogs.addAll(request.files.values());
            return null;
        });
        RestServer.route("api/v1/trace/", request -> {
            if (request.path.endsWith("/config")) {
                Map<String, Object> config = new LinkedHashMap<>();
                config.put("enable", IMServer.traceConfig != null && IMServer.traceConfig.getEnable());
                config.put("reportInterval", IMServer.traceConfig == null ? 0 : IMServer.traceConfig.getReportInterval());
                return config;
            }
            traceLogPaths.add(request.path);
            traceLogs.addAll(request.files.values());
            return null;
        });
        RestServer.route("v1/download/kosi/index", request -> {
            String plain = RestServer.gson.toJson(encTokens);
            Map<String, Object> degrade = new LinkedHashMap<>();
            degrade.put("plain_config", plain);
            degrade.put("config_key", com.talvetra.momo.util.jni.Coded.signConfig(plain, configKv));
            degrade.put("config_kv", configKv);
            return Collections.singletonMap("degrade", degrade);
        });
        RestServer.route("referee/imj/config", request -> imjReferee);
        RestServer.route("sdk/download/file", request -> {
            String text = downloads.get(request.param("name"));
            return text == null ? null : new RestServer.Raw(text);
        });
        RestServer.route("rifle/crash/upload", SdkEndpoints::crash);
        RestServer.route("rifle/event/upload", SdkEndpoints::rifleReport);
        RestServer.route("rifle/page/upload", SdkEndpoints::rifleReport);
        RestServer.route("rifle/reboot", SdkEndpoints::rifleReport);
        RestServer.route("rifle/referee/config", request -> new RestServer.Raw(
                "{\"ec\":0,\"em\":\"success\",\"idc\":{},\"referee_update_interval\":86400,\"version\":1}"));
        RestServer.route("rifle/symbols/check", request -> symbolsReply(request, false));
        RestServer.route("rifle/symbols/upload", request -> symbolsReply(request, true));
        RestServer.route("push/referee", request -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("ap", Collections.emptyList());
            data.put("lookup.example", Collections.emptyList());
            data.put("referee_update_interval", 86400);
            return data;
        });
        RestServer.route("push/click", request -> {
            pushClicks.add(new LinkedHashMap<>(request.params));
            return null;
        });
    }

    private static RestServer.Raw ok(JsonArray data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 10000);
        reply.addProperty("message", "success");
        if (data != null) {
            reply.add("data", data);
        }
        return new RestServer.Raw(reply.toString());
    }

    private static Object crash(RestServer.Request request) throws Exception {
        RestServer.Upload file = request.files.get("file");
        if (file == null) {
            return new RestServer.Raw("{\"code\":40001,\"message\":\"no file\"}");
        }
        Map<String, byte[]> entries = new LinkedHashMap<>();
        String userId = null;
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(file.bytes))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = zip.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                entries.put(entry.getName(), out.toByteArray());
                if (entry.getName().endsWith("basic.json")) {
                    JsonObject basic = JsonParser.parseString(out.toString("UTF-8")).getAsJsonObject();
                    userId = basic.has("userId") ? basic.get("userId").getAsString() : null;
                }
            }
        }
        crashes.add(new CrashUpload(new LinkedHashMap<>(request.params), entries, userId));
        return ok(null);
    }

    private static Object rifleReport(RestServer.Request request) {
        Map<String, String> report = new LinkedHashMap<>(request.params);
        report.put("path", request.path);
        rifleReports.add(report);
        return ok(null);
    }

    /** check answers the symbols not stored yet; upload stores them and answers them. */
    private static Object symbolsReply(RestServer.Request request, boolean store) {
        JsonArray answer = new JsonArray();
        for (var item : JsonParser.parseString(String.valueOf(request.param("symbols"))).getAsJsonArray()) {
            JsonObject symbol = item.getAsJsonObject();
            String uuid = symbol.has("uuid") ? symbol.get("uuid").getAsString() : "";
            if (store) {
                symbols.put(uuid, symbol);
                answer.add(symbol);
            } else if (!symbols.containsKey(uuid)) {
                answer.add(symbol);
            }
        }
        return ok(answer);
    }
}
