package talvetra.com.mklibrary.core.http;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import talvetra.com.mklibrary.core.api.MkRequest;

/**
 * Sends the container's config requests through the requester set at init and reads the
 * {ec, em, data} replies.
 */
public class MKHttpHandler {
    private static final MKHttpHandler INSTANCE = new MKHttpHandler();
    private IHttpRequester httpRequester = new DefaultHttpRequesterImpl();

    public static MKHttpHandler getInstance() {
        return INSTANCE;
    }

    public void setHttpRequester(IHttpRequester httpRequester) {
        this.httpRequester = httpRequester;
    }

    public IHttpRequester getHttpRequester() {
        return httpRequester;
    }

    /** Sends request with extra params; returns the reply, throwing when ec is not 0. */
    public JSONObject request(MkRequest request, Map<String, String> extraParams) throws Exception {
        if (request == null) throw new IllegalStateException("MK request config not set");
        Map<String, String> params = new HashMap<>(request.params);
        if (extraParams != null) params.putAll(extraParams);
        String body = httpRequester.postForm(request.url, params, request.headers);
        JSONObject json = new JSONObject(body == null ? "" : body);
        if (json.optInt("ec", -1) != 0) throw new Exception(json.optString("em", body));
        return json;
    }
}
