package talvetra.com.mklibrary.core.api;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * One of the container's config requests: URL, form params and headers.
 */
public class MkRequest {
    public final String url;
    public final Map<String, String> params;
    public final Map<String, String> headers;

    public MkRequest(String url, Map<String, String> params, Map<String, String> headers) {
        this.url = url;
        this.params = params == null ? new HashMap<>() : params;
        this.headers = headers == null ? new HashMap<>() : headers;
    }

    /** The URL. */
    public String getUrl() {
        return url;
    }

    /** The URL with the params as query. */
    public String getUrlWithParams() {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> p : params.entrySet()) builder.appendQueryParameter(p.getKey(), p.getValue());
        return builder.build().toString();
    }
}
