/*
 * Part of the REST replacement server (see RestServer): the key exchange, the startup config
 * (app init config, H5 pages), chunked upload and stats endpoints, with their state in memory.
 */
package stubs.server;

import com.talvetra.obvavio.jni.MNative;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class CommonEndpoints {

    /** Session key (uuid) -> the client secret key it was made from. */
    public static final Map<String, String> secretsBySessionKey = new ConcurrentHashMap<>();
    /** What appInitConfig returns; the hosts are set at register() to this server's. */
    public static final Map<String, Object> appConfig = new ConcurrentHashMap<>();
    /** Finished uploads by guid (RestServer serves each at its CDN URL). */
    public static final Map<String, RestServer.Upload> uploads = new ConcurrentHashMap<>();
    /** Uploads in progress by the client's guid. */
    private static final Map<String, byte[]> partial = new ConcurrentHashMap<>();
    /** Reported stat events, in order. */
    public static final List<Map<String, String>> stats = Collections.synchronizedList(new ArrayList<>());

    public static void register() {
        RestServer.route("v1/common/secret/exchangeKey", CommonEndpoints::exchangeKey);
        RestServer.route("v1/common/config/appInitConfig", request -> appConfig);
        RestServer.route("v2/home/app/h5/pages", CommonEndpoints::h5Pages);
        RestServer.route("v1/source/upload/multiPartUpload", CommonEndpoints::upload);
        RestServer.route("v2/app/index/statistic", request -> {
            Map<String, String> event = new LinkedHashMap<>(request.params);
            event.keySet().removeAll(Arrays.asList("isServerKey", "cPublicKey"));
            if (request.uid != null) {
                event.put("uid", request.uid);
            }
            stats.add(event);
            return null;
        });
        String host = local("");
        appConfig.put("apiDomain", host.substring(0, host.length() - 1));
        appConfig.put("h5Domain", local("h5"));
        appConfig.put("cdnDomain", local("cdn"));
        appConfig.put("validHosts", Collections.singletonList("127.0.0.1"));
    }

    private static String local(String path) {
        String base = System.getProperty("gogo.server", "http://127.0.0.1/");
        return base + path;
    }

    /**
     * Needs the client's secret key: the init key of the request, or the one behind its session key.
     */
    private static Object exchangeKey(RestServer.Request request) {
        String secret = request.keyType == 1 ? request.clientKey : secretsBySessionKey.get(String.valueOf(request.clientKey));
        if (secret == null) {
            throw new RestServer.ApiError(40301, "no client key");
        }
        String serverPublicKey = UUID.randomUUID().toString().replace("-", "");
        String sign = MNative.getInstance().sign(secret, serverPublicKey);
        secretsBySessionKey.put(MNative.getInstance().requestUuid(secret, serverPublicKey, sign), secret);
        Map<String, String> data = new LinkedHashMap<>();
        data.put("sPublicKey", serverPublicKey);
        data.put("sign", sign);
        return data;
    }

    private static Object h5Pages(RestServer.Request request) {
        Map<String, String> pages = new LinkedHashMap<>();
        for (String page : new String[]{"privacy", "userAgree", "report", "certication", "robot", "integralMall"}) {
            pages.put(page, local("h5/" + page + ".html?"));
        }
        return pages;
    }

    /**
     * One chunk (params type, guid, length, offset; file part "source"). Replies the chunk's offset
     * until the file is whole, then the stored file's guid and ext.
     */
    private static Object upload(RestServer.Request request) {
        RestServer.Upload source = request.files.get("source");
        String guid = request.param("guid");
        int length = request.intParam("length", -1);
        int offset = request.intParam("offset", -1);
        if (source == null || guid == null || length < 0 || offset < 0 || offset + source.bytes.length > length) {
            throw new RestServer.ApiError(400, "bad chunk");
        }
        byte[] file = partial.computeIfAbsent(guid, key -> new byte[length]);
        System.arraycopy(source.bytes, 0, file, offset, source.bytes.length);
        Map<String, Object> data = new LinkedHashMap<>();
        if (offset + source.bytes.length < length) {
            data.put("guid", guid);
            data.put("offset", offset);
            data.put("length", length);
            return data;
        }
        partial.remove(guid);
        String storedGuid = UUID.randomUUID().toString().replace("-", "");
        uploads.put(storedGuid, new RestServer.Upload(source.fileName, file));
        int dot = source.fileName.lastIndexOf('.');
        data.put("guid", storedGuid);
        data.put("ext", dot < 0 ? "" : source.fileName.substring(dot + 1));
        data.put("finish", true);
        return data;
    }
}
