package com.galravan.photon.im;

import com.galravan.photon.im.utils.AppContext;
import com.galravan.photon.im.utils.ThreadUtils;
import com.mm.mmfile.MMFileHelper;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Trace spans of the connection and of each message, written one JSON line each to the
 * "PIM_TRACE" log file and uploaded when the server's trace config allows it. The endpoints come
 * from the subclass chosen by the server type, as for Report.
 */
public abstract class Trace {

    public static final String TRACE_FILE_PREFIX = "photon_im_sdk_mmfile";

    public String traceToken;
    public String traceAppId;
    public String traceUserId;

    public static Trace getInstance() {
        if (PhotonIMHelper.getIMServerType() != 1) {
            return InlandTrace.getInnerInstance();
        }
        return OverSeasTrace.getInnerInstance();
    }

    public abstract String getTraceHostUrl();

    public abstract String getTraceConfigUrl();

    public void init(String token, String appId, String userId) {
        this.traceToken = token;
        this.traceAppId = appId;
        this.traceUserId = userId;
    }

    public void unInit() {
        this.traceToken = null;
        this.traceAppId = null;
        this.traceUserId = null;
    }

    /**
     * Asks the trace config first (it stores enable and interval), then uploads the trace files.
     * Runs off the caller's thread: both requests block.
     */
    public void upLoadTraceLog() {
        final String token = traceToken;
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                if (PhotonIMApi.reqTraceConfig(getTraceConfigUrl(), token)) {
                    File dir = new File(AppContext.getContext().getFilesDir(), "cosmos/mmfile");
                    PhotonIMApi.upLoadTraceLog(getTraceHostUrl(), dir.getAbsolutePath(), TRACE_FILE_PREFIX, token);
                }
            }
        });
    }

    public void TraceSpanUser(String userId, String event, Object... args) {
        write("user_id", userId, event, args);
    }

    public void TraceSpanMsg(String msgId, String event, Object... args) {
        write("msg_id", msgId, event, args);
    }

    public void TraceSpanHttpFailed(String userId, String event, String error) {
        write("user_id", userId, event, error);
    }

    private void write(String key, String value, String event, Object... args) {
        try {
            JSONObject span = new JSONObject();
            span.put("time", System.currentTimeMillis());
            span.put(key, value);
            span.put("event", event);
            JSONArray array = new JSONArray();
            for (Object arg : args) {
                array.put(String.valueOf(arg));
            }
            span.put("args", array);
            MMFileHelper.write("PIM_TRACE", span.toString());
        } catch (Exception ignored) {
        }
    }
}
