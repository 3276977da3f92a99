/*
 * The web container's and Lua loader's offline-package endpoints of the REST replacement: a
 * package is added with addPackage(bid, version, zip); checkUpdate answers its newest version and
 * the URL its zip is served at (offline/<bid>/<bid>-<version>.zip); getUpdatelist lists every
 * package; getWebConfig answers the page config (webConfig).
 */
package stubs.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class WebLuaEndpoints {
    private static final Map<String, String> versions = new ConcurrentHashMap<>();
    /** The page config getWebConfig answers ({taskDispatch, ab}). */
    public static final Map<String, Object> webConfig = new ConcurrentHashMap<>();

    public static void addPackage(String bid, String version, byte[] zip) {
        versions.put(bid, version);
        RestServer.files.put(zipPath(bid, version), zip);
    }

    private static String zipPath(String bid, String version) {
        return "offline/" + bid + "/" + bid + "-" + version + ".zip";
    }

    static void register() {
        RestServer.route("v4/config/ext/checkUpdate", request -> {
            String bid = request.param("bid");
            String version = versions.get(bid);
            if (version == null) throw new RestServer.ApiError(404, "no package " + bid);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("bid", bid);
            data.put("newest_version", version);
            data.put("zip_url", System.getProperty("gogo.server") + zipPath(bid, version));
            return data;
        });
        RestServer.route("v4/config/ext/getUpdatelist", request -> {
            List<Map<String, String>> list = new ArrayList<>();
            for (String bid : versions.keySet()) list.add(Collections.singletonMap("bid", bid));
            return Collections.singletonMap("list", list);
        });
        RestServer.route("v4/config/ext/getWebConfig", request -> webConfig);
    }
}
