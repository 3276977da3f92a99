/*
 * Sends statistic events off the calling thread. Both report methods queue a task on one shared
 * executor. The task turns the optional params map into JSON, posts a StatRequestApi through a
 * request builder tied to GlobalConfig's lifecycle, and logs the response body.
 */
package com.pelrotia.zhiqiu.common.stat;

import android.util.Log;

import com.d.utils.Cu;
import com.pelrotia.zhiqiu.common.http.Https;
import com.pelrotia.zhiqiu.common.http.HttpsUtils;
import com.pelrotia.zhiqiu.common.http.request.BaseRequest;
import com.pelrotia.zhiqiu.common.http.request.PostRequest;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StatUtil {

    /**
     * A single worker thread sends events one at a time in submission order, so a slow request
     * delays every later report.
     */
    public static ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void report(String pageId, String eventId, EventType eventType) {
        reportWithParams(pageId, eventId, eventType, null);
    }

    public static void reportWithParams(String pageId, String eventId, EventType eventType, Map<String, ?> map) {
        executor.execute(() -> {
            try {
                String data = null;
                // A null or empty map leaves data null instead of sending an empty JSON object.
                if (!Cu.isMapNullOrEmpty(map)) {
                    data = HttpsUtils.toJson(map).toString();
                }
                BaseRequest request = Https.post(GlobalConfig.getLifecycle());
                request.api(new StatRequestApi(pageId, eventId, eventType.getTypeName(), data));
                // The cast reaches execute(), whose response body is read right here on the worker
                // thread.
                Log.e("statistic", "PageId:" + pageId + " eventId:" + eventId + " Response:" + ((PostRequest) request).execute().getBody());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
