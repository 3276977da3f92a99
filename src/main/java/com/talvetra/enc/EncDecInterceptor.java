/*
 * An OkHttp interceptor that, for URLs a subclass selects, encrypts outgoing parameters and
 * headers through ApiSecurity and decrypts the response body with the same ApiSecurity instance.
 * intercept filters by URL and wraps non-IO failures, while proceedWithEncryption creates one
 * ApiSecurity per attempt, calls encodeRequest, proceeds, then calls decodeResponse. encodeRequest
 * gathers query, form or text multipart fields plus all headers into maps, lets ApiSecurity
 * encrypt them, and rebuilds the request from its results. Listed encryption exceptions go to
 * reportError, and the attempt is redone once per exception type. Subclasses supply the token and
 * interception rules.
 */
package com.talvetra.enc;

import android.text.TextUtils;

import com.galravan.mdlog.MDLog;
import com.talvetra.momoenc.ApiSecurity;
import com.talvetra.momoenc.RequestResult;
import com.talvetra.momoenc.exception.AesDecodeFaildException;
import com.talvetra.momoenc.exception.AesEncodeFaildException;
import com.talvetra.momoenc.exception.EmptyEncKeyException;
import com.talvetra.momoenc.exception.ExchangeKeyFinishException;
import com.talvetra.momoenc.exception.RepostWithTokenException;
import com.talvetra.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 加密解密拦截器
 */
public abstract class EncDecInterceptor implements Interceptor {

    /**
     * 判断是否需要token
     */
    public abstract boolean isTokenRequired(String url);

    /**
     * 判断是否拦截
     */
    public abstract boolean shouldIntercept(String url);

    /**
     * Requests the subclass declines go through untouched. IOExceptions pass through as they are,
     * because intercept may only throw IOException. Any other exception, including one escaping
     * the retry logic, is wrapped together with the URL.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        // 加密解密
        String url = original.url().toString();
        if (!shouldIntercept(url)) {
            return chain.proceed(original);
        }

        try {
            return proceedWithEncryption(chain);
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("[api encryption or decryption failed] url:" + url, e);
        }
    }

    /**
     * Each listed encryption exception is reported and the whole call is redone recursively with a
     * fresh ApiSecurity. Each exception type causes at most one redo; when it recurs, it escapes.
     */
    public final Response proceedWithEncryption(Chain chain) throws Exception {
        return proceedWithEncryption(chain, new HashSet<Class<?>>());
    }

    /**
     * Each attempt starts from chain.request(), the unencrypted request, and builds a new
     * ApiSecurity, so a redo re-encrypts from scratch. The second constructor argument is 3 when
     * the subclass says the URL needs a token, and 0 otherwise. The retried set is shared down the
     * recursion, so with five caught exception types there are at most six attempts. Other
     * exceptions propagate unchanged.
     */
    private Response proceedWithEncryption(Chain chain, Set<Class<?>> retried) throws Exception {
        Request request = chain.request();
        String url = request.url().toString();

        try {
            // 初始化ApiSecurity 并执行加密方法
            ApiSecurity security = new ApiSecurity(url, isTokenRequired(url) ? 3 : 0);
            request = encodeRequest(request, security);

            // 执行请求
            Response response = chain.proceed(request);

            // 解密数据
            response = decodeResponse(response, security);

            return response;
        } catch (AesEncodeFaildException e) {
            // Each branch reports under its own error code with the exception text, then redoes
            // the call unless that exception type has already been redone.
            reportError("api_aes_encode_error", url, request.method(), e.toString());
            return retryOnce(chain, retried, e);
        } catch (AesDecodeFaildException e) {
            reportError("api_aes_decode_error", url, request.method(), e.toString());
            return retryOnce(chain, retried, e);
        } catch (EmptyEncKeyException e) {
            reportError("api_empty_enc_key_error", url, request.method(), e.toString());
            return retryOnce(chain, retried, e);
        } catch (ExchangeKeyFinishException e) {
            reportError("api_exchange_key_finish_error", url, request.method(), e.toString());
            return retryOnce(chain, retried, e);
        } catch (RepostWithTokenException e) {
            reportError("api_repost_with_token_error", url, request.method(), e.toString());
            return retryOnce(chain, retried, e);
        }
    }

    private Response retryOnce(Chain chain, Set<Class<?>> retried, Exception e) throws Exception {
        // Set.add returns false for a type already present, so a second occurrence of the same
        // exception type is rethrown instead of recursing.
        if (!retried.add(e.getClass())) {
            throw e;
        }
        return proceedWithEncryption(chain, retried);
    }

    /**
     * 加密request
     */
    public final Request encodeRequest(Request original, ApiSecurity security) throws Exception {
        // Headers go into a map keyed by name, so repeated headers keep only their last value.
        // This map is handed to ApiSecurity with the params and later replaces all request
        // headers.
        Map<String, String> params = new HashMap<>();
        Headers headers = original.headers();
        Map<String, String> headerMap = new HashMap<>();
        for (int i = 0; i < headers.size(); i++) {
            headerMap.put(headers.name(i), headers.value(i));
        }
        RequestBody body = null;
        // The builder starts from the original request, keeping its URL and tag unless the GET
        // branch rewrites the URL.
        Request.Builder requestBuilder = original.newBuilder();

        // 加入参数并加密
        if ("GET".equalsIgnoreCase(original.method())) {
            // GET 请求
            // 获取params
            Set<String> paramKeys = original.url().queryParameterNames();
            // A GET without query parameters keeps its URL and skips encryption; its headers are
            // still copied back from headerMap unchanged.
            if (paramKeys.size() > 0) {
                for (String paramKey : paramKeys) {
                    try {
                        // For a repeated name, only the first value is read. A name with no value
                        // yields null, which requireNonNull turns into an exception; that
                        // exception is logged, so only that parameter is skipped.
                        String value = original.url().queryParameter(paramKey);
                        Objects.requireNonNull(value);
                        params.put(paramKey, value);
                    } catch (Exception e) {
                        MDLog.printErrStackTrace("enc", e);
                    }
                }
                // 参数加密
                security.setParamsAndHeaders(params, headerMap);
                security.encryptParams();
                // 重设params
                Map<String, String> encParams = security.getParams();
                headerMap = security.getHeaders();

                // 重设requestBuilder
                String url = original.url().scheme() + "://" + original.url().host() + original.url().encodedPath();
                requestBuilder.url(Utils.appendParams(url, encParams));
            }
        } else if ("POST".equalsIgnoreCase(original.method()) || "PUT".equalsIgnoreCase(original.method()) || "PATCH".equalsIgnoreCase(original.method())) {
            // POST/PUT/PATCH 请求
            RequestBody requestBody = original.body();
            // 初始化FormBody和MultipartBody
            FormBody formBody;
            MultipartBody multipartBody;
            if (requestBody instanceof FormBody) {
                formBody = (FormBody) requestBody;

                // Form names and values are read decoded, and a repeated name keeps its last value
                // in params.
                for (int i = 0; i < formBody.size(); i++) {
                    params.put(formBody.name(i), formBody.value(i));
                }
                security.setParamsAndHeaders(params, headerMap);
                security.encryptParams();

                Map<String, String> encParams = security.getParams();
                headerMap = security.getHeaders();

                FormBody.Builder encBodyBuilder = new FormBody.Builder();

                // The rebuilt form body holds only what ApiSecurity returned, in that map's
                // iteration order.
                for (Map.Entry<String, String> newParam : encParams.entrySet()) {
                    encBodyBuilder.add(newParam.getKey(), newParam.getValue());
                }
                body = encBodyBuilder.build();
            } else if (requestBody instanceof MultipartBody) {
                // 获取Boundary
                multipartBody = (MultipartBody) requestBody;
                // The same boundary and multipart type are reused for the rebuilt body.
                MultipartBody.Builder encBodyBuilder = new MultipartBody.Builder(multipartBody.boundary());
                encBodyBuilder.setType(multipartBody.type());

                List<MultipartBody.Part> parts = multipartBody.parts();
                List<MultipartBody.Part> binaryParts = new ArrayList<>();
                for (MultipartBody.Part part : parts) {
                    // 判断是否是二进制数据
                    if (isBinaryPart(part)) {
                        // 二进制数据 加入binaryParts
                        binaryParts.add(part);
                    } else {
                        // 非二进制数据 需要加密的key value
                        RequestBody partBody = part.body();
                        Headers partHeaders = part.headers();
                        if (partHeaders != null) {
                            String header = partHeaders.get("Content-Disposition");
                            if (!TextUtils.isEmpty(header)) {
                                // Extracts the field name from the Content-Disposition header; for
                                // example, form-data; name="uid" gives uid.
                                String paramKey = header.replaceFirst("(?i)^.*name=\"?([^\"]+)\"?.*$", "$1");
                                // The value is taken by reflection as the byte array held in the
                                // second field declared by the body's runtime class, then turned
                                // into a String with the platform default charset.
                                Field declaredField = partBody.getClass().getDeclaredFields()[1];
                                declaredField.setAccessible(true);
                                byte[] byteArray = (byte[]) declaredField.get(partBody);
                                params.put(paramKey, new String(byteArray));
                            }
                        }
                    }
                }
                security.setParamsAndHeaders(params, headerMap);
                security.encryptParams();
                Map<String, String> encParams = security.getParams();
                headerMap = security.getHeaders();

                // Encrypted params with null or empty values are not added. Text parts come first,
                // and the untouched binary parts are appended after them.
                for (String encParamsKey : encParams.keySet()) {
                    if (!TextUtils.isEmpty(encParams.get(encParamsKey))) {
                        encBodyBuilder.addFormDataPart(encParamsKey, encParams.get(encParamsKey));
                        encBodyBuilder.build();
                    }
                }
                // 添加binaryParts
                for (MultipartBody.Part part : binaryParts) {
                    encBodyBuilder.addPart(part);
                }
                body = encBodyBuilder.build();
            } else {
                // Other body types are sent as they are; only the headers change.
                body = original.body();
            }
        }

        // The header set is rebuilt solely from headerMap, so any header ApiSecurity drops or adds
        // is reflected in the final request.
        Headers.Builder headerBuilder = new Headers.Builder();
        for (String key : headerMap.keySet()) {
            headerBuilder.add(key, headerMap.get(key));
        }
        requestBuilder.method(original.method(), body);
        requestBuilder.headers(headerBuilder.build());
        Request encRequest = requestBuilder.build();
        return encRequest;
    }

    /**
     * MultipartBody.Part 是否为二进制数据
     */
    public final boolean isBinaryPart(MultipartBody.Part part) {
        // A null content type counts as text. The match is on the full media type string, so a
        // type with parameters such as a charset skips the listed cases and reaches the default.
        RequestBody body = part.body();
        MediaType mediaType = body.contentType();

        if (mediaType == null) {
            return false;
        }
        String subType = mediaType.toString();
        switch (subType) {
            case "image/jpeg":
            case "image/gif":
            case "image/jpg":
            case "image/png":
            case "application/octet-stream":
            case "video/mp4":
            case "audio/mpeg":
                return true;
            case "text/html":
            case "text/xml":
            case "application/json":
            case "text/plain":
                return false;
            default:
                // Unlisted types count as binary only when the body's second declared field is of
                // type File, as with a file-backed body.
                Field declaredField = body.getClass().getDeclaredFields()[1];
                declaredField.setAccessible(true);
                return declaredField.getType().equals(File.class);
        }
    }

    /**
     * 解密response
     */
    public final Response decodeResponse(Response response, ApiSecurity security) throws Exception {

        // bytes() reads the whole body into memory and consumes it, so the original body cannot be
        // read again. The request URL is passed along with the bytes for decoding.
        RequestResult requestResult = new RequestResult(response.request().url(), response.body().bytes());
        // 解密
        String result = security.decodeResult(requestResult);
        // A null or empty decode result becomes an empty body rather than causing a failure.
        if (TextUtils.isEmpty(result)) {
            result = "";
        }
        // The new body keeps the original content type, and newBuilder carries over the status,
        // headers and request of the response.
        ResponseBody encResponseBody = ResponseBody.create(response.body().contentType(), result);
        Response.Builder encResponseBuilder = response.newBuilder();
        encResponseBuilder.body(encResponseBody);
        return encResponseBuilder.build();
    }

    // 错误上报，子类可覆写
    public void reportError(String errorCode, String url, String method, String errorInfo) {
    }

}
