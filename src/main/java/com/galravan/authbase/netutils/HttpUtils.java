/*
 * Sends login-stage reports to a log endpoint through a shared singleton. reportLog copies its
 * arguments into form fields, with status sent as 1 or 0 and client fixed to android. It posts
 * them on a new thread, so the caller never waits, and the response is ignored.
 */
package com.galravan.authbase.netutils;

import java.util.HashMap;
import java.util.Map;

public class HttpUtils {

    public final static HttpUtils INSTANCE = new HttpUtils();

    /**
     * Public and mutable, so another IHttpHelper can be swapped in; each report thread reads it
     * when it runs.
     */
    public IHttpHelper httpHelper = new OkHttpHelper();

    public static HttpUtils getInstance(){
        return INSTANCE;
    }

    public void reportLog(final int stage,final String appId,final String source,final boolean status,final String log,final long interval){
         // Each call starts its own thread, because the helper's request blocks until the server
         // answers.
         new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> params = new HashMap<>(4);
                params.put("appid",appId);
                params.put("source",source);
                params.put("client","android");
                params.put("log",log);
                params.put("status",String.valueOf(status?1:0));
                params.put("stage",String.valueOf(stage));
                params.put("interval",String.valueOf(interval));
                // The system property "gogo.server", when set, points the report host at that server.
                String local = System.getProperty("gogo.server");
                httpHelper.request((local == null ? "https://login-report.example/" : local) + "/login/index/logs",params,null,null);
            }
        }).start();
    }

}
