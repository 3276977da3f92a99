/*
 * Static HTTP helpers for the IM client, all built on one shared OkHttp client: a referee config
 * fetch, uploads of app and trace log files, real-time report posting, a trace-config fetch, and
 * history-message sync for single and group chats. The blocking calls (getRefereeInfo,
 * reqTraceConfig and the string-returning history sync) run on the caller's thread. The uploads
 * and the listener-based sync enqueue their calls and act inside OkHttp callbacks. Server replies
 * are judged by an integer "ec" field, where 0 means success. reqTraceConfig stores an enable flag
 * and an interval in ImPreferenceUtils, and upLoadTraceLog reads them back with the last
 * successful report time to decide whether to upload.
 */
package com.galravan.photon.im;

import android.text.TextUtils;

import com.galravan.photon.im.statistic.IMRealTimeReport;
import com.galravan.photon.im.utils.AppContext;
import com.galravan.photon.im.utils.CommUtils;
import com.galravan.photon.im.utils.HttpsUtil;
import com.galravan.photon.im.utils.LogUtil;
import com.galravan.photon.im.utils.MD5Utils;
import com.galravan.photon.im.utils.NetUtil;
import com.google.gson.Gson;
import com.mm.mmfile.MMFileHelper;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply the default history URLs; the instance picked by getInstance is used only for
 * those URLs and for the path fields.
 */
public abstract class PhotonIMApi {

    /**
     * These paths are appended to a custom HTTP host; when no custom host is set, the abstract URL
     * getters are used instead.
     */
    public String SYNC_HISTORY_MSG_URL_PATH = "/api/v1/user/getHisMsgList";
    public String SYNC_HISTORY_GMSG_URL_PATH = "/api/v1/group/getHisMsgList";

    public abstract String getSyncHistoryMsgUrl();

    public abstract String getSyncHistoryGMsgUrl();

    /**
     * Server type 1 selects OverSeasIMApi's instance; any other value, including the helper's
     * default 0, selects InlandIMApi's.
     */
    private static PhotonIMApi getInstance() {
        return PhotonIMHelper.getIMServerType() == 1 ? OverSeasIMApi.getInnerInstance() : InlandIMApi.getInnerInstance();
    }

    public static String getRefereeInfo(String host) {
        String referUrl = "https://" + host  + "/config";
        Request.Builder builder = new Request.Builder();
        builder.url(referUrl);
        builder.get();
        Request request = builder.build();
        try {
            Response httpResponse = HttpsUtil.getOkClientInstance().newCall(request).execute();
            if (httpResponse.isSuccessful()) {
                String result = httpResponse.body().string();
                LogUtil.i("PIM_REFEREE", "referee.example \uff1a " + result);
                JSONObject resultObj = new JSONObject(result);
                // optInt falls back to -1, so a body without "ec" counts as a failure.
                if (resultObj.optInt("ec",-1) == 0) {
                    return result;
                }
            }
            httpResponse.close();
        } catch (IOException | JSONException e) {
            LogUtil.printErrStackTrace("PIM_REFEREE", e);
        }
        return null;
    }


    /*
    *上传App日志
    * @param serverUrl 上传App日志接口域名
    *@param logPath  log文件路径
    *@param logPrefix log文件前缀
    *@param userToken 用户的token用于验证
    */
    public static void periodicReport(String serverUrl,String logPath,String logPrefix,String userToken) {
        LogUtil.e("PIM","PhotonIMApi.periodicReport url:"+serverUrl);

        // All four arguments must be non-empty, otherwise nothing is flushed or uploaded.
        if (TextUtils.isEmpty(serverUrl) || TextUtils.isEmpty(logPath)
                || TextUtils.isEmpty(logPrefix) || TextUtils.isEmpty(userToken)) {
            return;
        }
        // This runs before the network check, so it happens even when that check then stops the
        // upload.
        MMFileHelper.flushStrategy("PIM_REPORT");

        int netType = NetUtil.getNetType();
        // Only network types 3, 4 and 5 go on; every other value returned by NetUtil ends the
        // call.
        if (netType != 4 && netType != 3 && netType != 5) {
            LogUtil.i("PIM_REPORT","not wifi or 4G or 5G env ,don't report ");
            return;
        }

        List<File> files = CommUtils.getFiles(logPath, logPrefix, 1, 7, -1);
        if (files == null || files.isEmpty()) {
            LogUtil.e("PIM_INFO", "PeriodicReport No File");
            return;
        }

        // Each file goes in its own asynchronous multipart POST, under the form field "file". The
        // loop returns before any response arrives, so the caller learns nothing of the outcome.
        for (final File file :files) {
            RequestBody fileBody = RequestBody.create(MediaType.parse(""), file);
            RequestBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.getName(), fileBody)
                    .build();

            Request.Builder builder = new Request.Builder();
            builder.url(serverUrl);
            builder.addHeader("Token", userToken);
            builder.post(requestBody);
            Request request = builder.build();
            try {
                Call call = HttpsUtil.getOkClientInstance().newCall(request);
                call.enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response httpResponse) throws IOException {
                        try {
                            JSONObject rootObject = new JSONObject(httpResponse.body().string());
                            if (rootObject.optInt("ec", -1) == 0) {
                                // A file is deleted only after the server answers ec 0, so files
                                // whose upload failed stay on disk for a later call.
                                file.delete();
                                LogUtil.i("PIM_REPORT","[ PeriodicReport Succ ]");
                            }else{

                                LogUtil.i("PIM_REPORT","[ PeriodicReport Failed ec]");
                            }
                        } catch (Exception e) {
                            // ignored, the response is closed below
                        } finally {
                            // Closing in finally releases the response body whether parsing
                            // succeeded or threw.
                            if (httpResponse != null && httpResponse.body() != null) {
                                httpResponse.body().close();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtil.i("PIM_INFO", "PeriodicReport Failed");
                    }
                });
            } catch (Exception e) {
                LogUtil.printErrStackTrace("PIM_INFO", e);
            }

        }

    }

    /*
    *IM实时上报日志
    * @param serverUrl 上传App日志接口域名
    *@param log IMRealTimeReport对象
    *@param userToken 用户的token用于验证
    */
    public static void realTimeReport(String serverUrl, final IMRealTimeReport log,String userToken) {
        // A null log, or an empty URL or token, makes the method do nothing. Otherwise the report
        // is serialized with Gson as IMRealTimeReport and posted as application/json.
        if (!TextUtils.isEmpty(serverUrl) && !TextUtils.isEmpty(userToken) && log != null) {
            Gson gson = new Gson();
            String logJson = gson.toJson(log, IMRealTimeReport.class);

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), logJson);
            Request.Builder builder = new Request.Builder();
            builder.url(serverUrl);
            builder.addHeader("Token", userToken);
            builder.post(requestBody);
            Request request = builder.build();

            try {
                Call call =  HttpsUtil.getOkClientInstance().newCall(request);
                call.enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response httpResponse)
                            throws IOException {
                        try {
                            JSONObject rootObject = new JSONObject(httpResponse.body().string());
                            if (rootObject.optInt("ec", -1) == 0) {
                                // This clear runs later on the OkHttp callback thread, after the
                                // reply. It empties the caller's report object, including any
                                // entries added to it while the request was in flight.
                                log.getLogs().clear();
                                LogUtil.i("PIM_INFO","[ RealTimeReport Succ ]");
                            }
                        } catch (Exception e) {
                            LogUtil.i("PIM_INFO","[ RealTimeReport Failed ec]");
                        } finally {
                            if (httpResponse != null && httpResponse.body() != null) {
                                httpResponse.body().close();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtil.i("PIM_INFO", "RealTimeReport Failed");
                    }
                });
            } catch (Exception e) {
                LogUtil.printErrStackTrace("PIM_INFO", e);
            }
        }

    }


    /*
    *检测配置是否开启上传埋点服务( 'enable' : bool ; "reportInterval" : seconds)
    * @param serverUrl 请求的url
    *@param userToken 用户的token用于验证
    * @return boolean
    */
    public static boolean reqTraceConfig(String serverUrl,String userToken) {

        // Returns false without sending a request when either argument is empty.
        if (TextUtils.isEmpty(serverUrl) || TextUtils.isEmpty(userToken)) {
            return false;
        }
        Request.Builder builder = new Request.Builder();
        builder.url(serverUrl);
        builder.addHeader("Token", userToken);
        builder.get();
        Request request = builder.build();
        Response httpResponse = null;

        try {
            // Blocking call. A missing "ec", "data", "enable" or "reportInterval" key makes
            // org.json throw, and the catch turns that into a false return plus a trace span.
            httpResponse = HttpsUtil.getOkClientInstance().newCall(request).execute();
            JSONObject rootObject = new JSONObject(httpResponse.body().string());

            int ec = rootObject.getInt("ec");
            if (ec != 0) {
                return false;
            }

            JSONObject configJson = new JSONObject(rootObject.getString("data"));
            boolean enable = configJson.getBoolean("enable");
            int interval = configJson.getInt("reportInterval");

            LogUtil.i("PIM_INFO","reqTraceConfig enable: " + enable + " reqTraceConfig: " + interval);
            // These two stored values are what upLoadTraceLog later reads to decide whether to
            // send trace files.
            ImPreferenceUtils.saveTraceReportEnable(enable);
            ImPreferenceUtils.saveTraceReportInterval(interval);

        } catch (Exception e) {
            LogUtil.printErrStackTrace("PIM_INFO", e);
            Trace.getInstance().TraceSpanHttpFailed(PhotonIMHelper.getUserId(), "get_trace_config_fail", e.getMessage());
            return false;
        } finally {
            if (null != httpResponse) {
                httpResponse.close();
            }
        }
        // True means the config was fetched and both values were saved. A non-zero ec returns
        // false and leaves the stored values untouched.
        return true;
    }

    /**
     * Builds the POST request shared by both history-sync variants, or returns null for an empty
     * toId. It reads the app id, user id and token when called, so setUserInFo must have run
     * beforehand.
     */
    private static Request syncHistoryMessageFromServerCommon(int chatType,String toId,int size,long startTimeStamp,long endTimeStamp){
        if (TextUtils.isEmpty(toId)) {
            return null;
        }

        String appId = AppContext.getAppId();
        String fr = PhotonIMHelper.getUserId();
        String userToken = PhotonIMHelper.getUserToken();
        LogUtil.e("PIM","PhotonIMApi.syncHistoryMessagesFromServer:"+appId+" userId:"+fr);

        // A non-positive page size falls back to 50; for example, size 0 or -3 sends 50.
        if (size <= 0) {
            size = 50;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("appId", appId);
        map.put("fr", fr);
        map.put("to", toId);
        map.put("nextKey", "");
        map.put("startTimeStamp", startTimeStamp);
        map.put("endTimeStamp", endTimeStamp);
        map.put("size", size);
        String typeJson = new Gson().toJson(map);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), typeJson);
        long timestamp = System.currentTimeMillis();
        // The default URL comes from the subclass chosen by server type and switches to the group
        // URL when chatType is 2.
        String realUrl = PhotonIMApi.getInstance().getSyncHistoryMsgUrl();
        // chat type 2 is a group chat
        if( chatType == 2){
            realUrl = PhotonIMApi.getInstance().getSyncHistoryGMsgUrl();
        }
        String customHost = PhotonIMHelper.getHttpReqHost();
        if(!TextUtils.isEmpty(customHost)){
            realUrl = "https://"+customHost+ PhotonIMApi.getInstance().SYNC_HISTORY_MSG_URL_PATH;
            if( chatType == 2){
                realUrl = "https://"+customHost+ PhotonIMApi.getInstance().SYNC_HISTORY_GMSG_URL_PATH;
            }
            LogUtil.e("PIM_INFO","custom req host -->"+realUrl);
        }
        Request.Builder builder = new Request.Builder();
        builder.url(realUrl);
        builder.addHeader("Content-Type", "application/json");
        builder.addHeader("appId", appId);
        // The signature is the MD5 of appId, user token and timestamp, joined in that order. The
        // same millisecond value goes into the timestamp header, so both headers come from one
        // reading of the clock.
        builder.addHeader("sign", MD5Utils.getMD5(appId + userToken + timestamp));
        builder.addHeader("timestamp", "" + timestamp);
        builder.addHeader("userId", fr);
        builder.post(body);
        return builder.build();
    }

    /**
     * Blocking variant that returns the raw JSON body only for a successful HTTP status with ec 0.
     * Every other outcome gives null, including exceptions, which are only printed.
     */
    public static String syncHistoryMessagesFromServer(int chatType, String toId, String nextKey, int size, long startTimeStamp, long endTimeStamp) {
        Response response = null;
        try {
            Request request = syncHistoryMessageFromServerCommon(chatType,toId,size,startTimeStamp,endTimeStamp);
            response = HttpsUtil.getOkClientInstance().newCall(request).execute();
            if (response == null) {
                return null;
            }
            if (response.isSuccessful()) {
                String resultStr = response.body().string();
                JSONObject object = new JSONObject(resultStr);
                if (object.optInt("ec", -1) == 0) {
                    return resultStr;
                } else {
                    return null;
                }
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != response) {
                response.body().close();
            }
        }
        return null;
    }

    public interface SyncHistoryMessageListener {
        void onSyncHistoryMsg(String result);
    }
    /**
     * Asynchronous variant: the listener gets the body on success with ec 0, and null otherwise.
     * It is called from the OkHttp callback thread, or on the caller's thread when building or
     * enqueuing throws.
     */
    public static void syncHistoryMessagesFromServer(int chatType, String toId, int size, long startTimeStamp, long endTimeStamp, final SyncHistoryMessageListener listener){
        try {
            Request request = syncHistoryMessageFromServerCommon(chatType,toId,size,startTimeStamp,endTimeStamp);
            Call call = HttpsUtil.getOkClientInstance().newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    listener.onSyncHistoryMsg(null);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String resultStr = null;
                    try {
                        if (response.isSuccessful()) {
                            String responseStr = response.body().string();
                            JSONObject object = new JSONObject(responseStr);
                            if (object.optInt("ec", -1) == 0) {
                                resultStr = responseStr;
                            }
                        }
                    } catch (Exception e) {
                    } finally {
                        // Both branches call the listener after closing, so each onResponse
                        // delivers exactly one result, even when parsing failed.
                        if (null != response) {
                            response.body().close();
                            listener.onSyncHistoryMsg(resultStr);
                        } else {
                            listener.onSyncHistoryMsg(resultStr);
                        }
                    }
                }

            });
        }catch (Exception e){
            e.printStackTrace();
            listener.onSyncHistoryMsg(null);
        }
    }

    /*
    *上传 Trace 日志
    * @param serverUrl 上传Trace日志接口域名
    *@param logPath  log文件路径
    *@param logPrefix log文件前缀
    *@param userToken 用户的token用于验证
    * @return boolean 返回是否成功
    */
    public static boolean upLoadTraceLog(String serverUrl,String logPath,String logPrefix,String userToken) {

        LogUtil.e("PIM","PhotonIMApi.upLoadTraceLog url:"+serverUrl);
        MMFileHelper.flushStrategy("PIM_TRACE");

        int netType = NetUtil.getNetType();
        if (netType != 4 && netType != 3 && netType != 5) {
            LogUtil.i("PIM_TRACE","Trace not wifi or 4G or 5G env ,don't report ");
            return false;
        }


        // With no stored config the upload stays disabled, so reqTraceConfig must first have saved
        // enable=true.
        boolean enable = ImPreferenceUtils.getTraceReportEnable(false); // 获取离线配置
        int reportInterval = ImPreferenceUtils.getTraceReportInterval(259200); //默认3天
        long lastReportTime = ImPreferenceUtils.getTraceLastReportTime(0);

        long nowTime = System.currentTimeMillis();
        // Gives whole seconds since the last success, plus one. For example, 90,500 ms elapsed
        // gives 90 + 1 = 91 seconds, far below a 259200-second interval, so nothing is sent.
        int distanceTime = (int) ((nowTime - lastReportTime) / 1000) + 1;

        if (!enable || (distanceTime < reportInterval)) {
            LogUtil.i("PIM_INFO","Trace reportEnable || reportInterval is not fit " );
            return false;
        }

        List<File> files = CommUtils.getFiles(logPath, logPrefix, 1, 7, 10);
        LogUtil.i("PIM_INFO","Trace LogPath : " + logPath);
        if (files == null || files.isEmpty()) {
            LogUtil.i("PIM_INFO","Trace No Post File Exist");
            return false;
        }

        // Each returned file is posted asynchronously. True is returned once all requests are
        // queued, before any result is known.
        for (final File file : files) {
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), file);
            RequestBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.getName(), fileBody)
                    .build();

            Request.Builder builder = new Request.Builder();
            builder.addHeader("Token", userToken);
            builder.url(serverUrl);
            builder.post(requestBody);
            Request request = builder.build();

            try {
                Call call =  HttpsUtil.getOkClientInstance().newCall(request);
                call.enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response httpResponse)
                            throws IOException {
                        try {
                            JSONObject rootObject = new JSONObject(httpResponse.body().string());
                            // getInt throws JSONException when "ec" is missing; that is caught and
                            // printed, and the file stays in place.
                            if (rootObject.getInt("ec") == 0) {
                                LogUtil.i("PIM_INFO",String.format("[Trace File Report Success Filename %s]",file.getName()));
                                // The last report time is stamped for each accepted file, so the
                                // interval check counts from the most recent accepted upload.
                                ImPreferenceUtils.saveTraceLastReportTime(System.currentTimeMillis());
                                file.delete();
                            }else{
                                LogUtil.i("PIM_INFO","[Trace File Report Failed ec]");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } finally {
                            if (httpResponse != null && httpResponse.body() != null) {
                                httpResponse.body().close();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtil.i("PIM_INFO", "PostTraceLog Failed");
                        // Transport failures are also recorded as a trace span tagged
                        // upload_trace_log_fail.
                        Trace.getInstance().TraceSpanHttpFailed(PhotonIMHelper.getUserId(), "upload_trace_log_fail", e.getMessage());
                    }
                });
            } catch (Exception e) {
                LogUtil.printErrStackTrace("PIM_INFO", e);
                Trace.getInstance().TraceSpanHttpFailed(PhotonIMHelper.getUserId(), "upload_trace_log_fail", e.getMessage());
            }
        }

        return true;
    }
}
