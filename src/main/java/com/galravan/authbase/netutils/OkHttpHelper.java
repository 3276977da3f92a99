/*
 * Sends blocking form POST requests with OkHttp on behalf of IHttpHelper. request passes straight
 * to execute2, which builds the call with buildRequest, runs it on the calling thread, reads the
 * whole body as text and only logs it. The caller gets a JsonResult built with 1 when an
 * IOException is thrown and with 2 otherwise. buildQueryString produces the URL-encoded text that
 * buildRequest posts as the body.
 */
package com.galravan.authbase.netutils;

import com.galravan.authbase.LogHelper;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpHelper implements IHttpHelper {

    public OkHttpClient client = new OkHttpClient.Builder().build();

    /**
     * Joins entries in the map's iteration order as key=value pairs joined by &, with values
     * URL-encoded as UTF-8 and keys left as they are; for example, a single entry a to "x y" gives
     * "a=x+y".
     */
    public static StringBuffer buildQueryString(Map<String, String> params) {
        StringBuffer content = new StringBuffer();
        try {
            Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                content.append(entry.getKey()).append("=").append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8")).append("&");
            }
            // Removes the trailing &. On an empty map this throws; the exception is caught and
            // printed, and an empty buffer is returned.
            content.deleteCharAt(content.length() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    @Override
    public <T extends JsonRequestResult> JsonResult<T> request(String url, Map<String, String> params, Map<String, String> headers, Class<T> clazz) {
        return execute2(url, params, headers, clazz);
    }

    public final Request buildRequest(String url, Map<String, String> params, Map<String, String> headers) {
        FormBody.Builder formBuilder = new FormBody.Builder();  //创建表单请求体
        Request.Builder request = new Request.Builder();
        request.url(url);
        // Without parameters no body is set and the request stays a GET; otherwise the encoded
        // string from buildQueryString is posted as form data.
        if (params != null && !params.isEmpty()) {
            for (String key : params.keySet()) {
                if (params.get(key) != null) {

                    formBuilder.add(key, params.get(key));
                }
            }
            try {
                request.post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), buildQueryString(params).toString().getBytes("UTF-8")));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Header entries with null values are skipped.
        if (headers != null && !headers.isEmpty()) {
            for (String key : headers.keySet()) {
                if (headers.get(key) != null) {
                    request.addHeader(key, headers.get(key));
                }
            }
        }
        return request.build();
    }


    /**
     * clazz is not used here, and the body text is not parsed.
     */
    public final <T extends JsonRequestResult> JsonResult<T> execute2(String url, Map<String, String> params, Map<String, String> headers, Class<T> clazz) {
        final Request request = buildRequest(url, params, headers);
        final Response[] response = new Response[1];
        String requestResult = null;
        try {

            // execute blocks until the response arrives, so this must not run on the main thread;
            // HttpUtils calls it from a worker thread.
            response[0] = client.newCall(request).execute();

            requestResult = response[0].body() == null ? null : response[0].body()
                    .string();

        } catch (UnknownHostException ue) {
            ue.printStackTrace();
            return new JsonResult<>(1);
        } catch (IOException e1) {
            e1.printStackTrace();
            return new JsonResult<>(1);
        }
        LogHelper.log("requestResult:",requestResult);
        return new JsonResult<>(2);
    }



}
