/*
 * Builds JSON analytics events for crashes, app starts, empty directories and crash-log upload
 * outcomes, all on a common set of app and device fields. Most events go into an in-memory array
 * guarded by the instance lock. uploadEvents drains that array in one swap and sends it, and
 * merges a failed batch into a JSON array kept in preferences. onAppEnter resends that saved array
 * on a background thread and clears it only after the send succeeds.
 */
package com.mm.rifle.log;

import android.text.TextUtils;

import com.mm.rifle.CommonInfo;
import com.mm.rifle.CrashLog;
import com.mm.rifle.Global;
import com.mm.rifle.PageManager;
import com.mm.rifle.RifleApi;
import com.mm.rifle.RifleSharePreference;
import com.mm.rifle.ThreadUtils;
import com.mm.rifle.http.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CrashEventManager implements PageManager.IAppEventListener {
    /**
     * Set by the first onAppEnter and not cleared in this class, so later calls return without
     * resending the saved data.
     */
    public boolean uploading;
    private CrashEventManager() {
        uploading = false;
        events = new JSONArray();
    }

    public static class Holder {
        public static final CrashEventManager INSTANCE = new CrashEventManager();

        public static CrashEventManager getInstance() {
            return INSTANCE;
        }
    }

    public static CrashEventManager getInstance() {
        return Holder.getInstance();
    }

    public JSONArray events = new JSONArray();

    public final synchronized void addEvent(JSONObject event) {
        this.events.put(event);
    }

    /**
     * Swaps in a new array rather than copying, so events added after the swap land in the new
     * buffer and none is sent twice.
     */
    public final synchronized JSONArray drainEvents() {
        JSONArray evs = events;
        this.events = new JSONArray();
        return evs;
    }

    @Override
    public void onAppEnter() {
        if (uploading) return;
        uploading = true;
        ThreadUtils.execute(new Runnable() {
            @Override public void run() {
                String post = RifleSharePreference.getEventData();
                if (post == null || post.equals("")) return;
                CrashLog.debug("upload local event data: %s", post);
                if (RifleApi.uploadEvents(post)) {
                    RifleSharePreference.setEventData("");
                }
            }});
    }

    @Override
    public void onAppExit() {

    }

    public void uploadEvents() {
        // An empty buffer is still sent, as "[]".
        String postData = drainEvents().toString();
        if (!RifleApi.uploadEvents(postData)) {
            CrashLog.debug("upload event failed, save to local");
            RifleSharePreference.setEventData(mergeSaved(postData));
        }
    }

    /**
     * Appends postData's entries after the saved ones; for example, saved "[a]" and postData
     * "[b,c]" give "[a,b,c]". With nothing saved, or if either string fails to parse as a JSON
     * array, it returns postData alone, so storing the result drops the older entries.
     */
    private static String mergeSaved(String postData) {
        String saved = RifleSharePreference.getEventData();
        if (saved == null || saved.equals("")) return postData;
        try {
            JSONArray merged = new JSONArray(saved);
            JSONArray batch = new JSONArray(postData);
            for (int i = 0; i < batch.length(); i++) merged.put(batch.get(i));
            return merged.toString();
        } catch (JSONException e) {
            CrashLog.logThrowable(e);
            return postData;
        }
    }

    /**
     * crashTimeMillis is the moment the event is built. A JSONException is logged and the partly
     * filled object is still returned, so callers never get null.
     */
    public static JSONObject buildEvent(int type) {
        JSONObject jo = new JSONObject();
        CommonInfo ci = Global.commonInfo;
        try {
            jo.put("appId", Global.userId);
            jo.put("platform", 1);
            jo.put("appLogType", type);
            jo.put("userId", ci.getUserId());
            jo.put("startTimeMillis", ci.getStartTimeMillis());
            jo.put("crashTimeMillis", System.currentTimeMillis());
            jo.put("appVersion", ci.getBasicInfo().getAppVersion());
            jo.put("sdkVersion", ci.getBasicInfo().getSdkVersionNumber());
            jo.put("sysCode", ci.getBasicInfo().getSysVerCode());
            jo.put("model", ci.getBasicInfo().getModel());
        } catch (JSONException e) {
            CrashLog.logThrowable(e);
        }
        return jo;
    }

    /**
     * Sent at once instead of buffered, so a failed send is not saved for a later retry.
     */
    public void reportEmptyDir(int kind) {
        JSONObject jo = buildEvent(LOG_TYPE_DIR);
        try {
            jo.put("emptyDirType", kind);
        } catch (JSONException e) {
            CrashLog.logThrowable(e);
        }
        RifleApi.uploadEvent(jo);
    }

    public void recordAppEvent() {
        addEvent(buildEvent(LOG_TYPE_APP));
    }

    /**
     * uploadType is 1 for background and 2 otherwise. The server's code and message are added only
     * for a successful response with a non-empty JSON body. A body without "message" leaves
     * responseCode set and responseMessage absent, and the event is buffered either way.
     */
    public void reportUploadResult(Response res, boolean isBackground, long crc32, String filename) {
        JSONObject jo = buildEvent(LOG_TYPE_CRASH);
        try {
            jo.put("uploaded", 0);
            jo.put("uploadType", isBackground ? 1 : 2);
            jo.put("crcCode", crc32);
            jo.put("zipContent", filename);

            if (res != null && res.isSuccessful() && !TextUtils.isEmpty(res.getBody())) {
                try {
                    JSONObject body = new JSONObject(res.getBody());
                    jo.put("responseCode", body.getInt("code"));
                    jo.put("responseMessage", body.getString("message"));
                } catch (JSONException e) {
                    CrashLog.logThrowable(e);
                }
            }

            addEvent(jo);
        } catch (JSONException e) {
            CrashLog.logThrowable(e);
        }
    }

    public void reportUploadSuccess(boolean isBackground, long crc32) {
        JSONObject jo = buildEvent(LOG_TYPE_CRASH);
        try {
            jo.put("uploaded", 1);
            jo.put("uploadType", isBackground ? 1 : 2);
            jo.put("crcCode", crc32);
            addEvent(jo);
        } catch (JSONException e) {
            CrashLog.logThrowable(e);
        }
    }

    private static final int LOG_TYPE_CRASH = 1;
    private static final int LOG_TYPE_APP = 3;
    private static final int LOG_TYPE_DIR = 4;

    /**
     * Buffered under the crash log type with uploaded 2; msg is added only when it is non-null.
     */
    public void reportAbort(int abortType, String msg) {
        JSONObject jo = buildEvent(LOG_TYPE_CRASH);
        try {
            jo.put("logType", 1);
            jo.put("abortType", abortType);
            jo.put("uploaded", 2);
            if (msg != null) {
                jo.put("msg", msg);
            }
            addEvent(jo);
        } catch (JSONException e) {
            CrashLog.logThrowable(e);
        }
    }
}
