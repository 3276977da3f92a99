/*
 * Implements IHttpRequester with one shared OkHttp client for form posts, raw posts, multipart
 * uploads and downloads. Every URL first goes through localUrl. While the "gogo.server" system
 * property is set, that moves each request to that base URL. The post methods build a body and
 * hand it to call, which throws on a non-2xx status and returns the reply as a string. download
 * streams the body into a file instead.
 */
package talvetra.com.mklibrary.core.http;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * IHttpRequester over OkHttp. With the system property "gogo.server" set, every host is replaced by
 * that base URL (path and query kept).
 */
public class DefaultHttpRequesterImpl implements IHttpRequester {
    /**
     * One client shared by all instances and threads: 15 seconds to connect and 30 seconds to
     * read.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /** url moved to the base URL in "gogo.server" (path and query kept) when it is set, else url. */
    public static String localUrl(String url) {
        String base = System.getProperty("gogo.server");
        if (base == null || url == null) return url;
        java.net.URI uri = java.net.URI.create(url);
        return base.replaceAll("/+$", "") + uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
    }

    @Override
    public String post(String url, Map<String, String> headers, byte[] content) throws Exception {
        return call(url, headers, RequestBody.create(MediaType.parse("application/octet-stream"), content));
    }

    @Override
    public String postForm(String url, Map<String, String> params, Map<String, String> headers) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> p : params.entrySet()) {
                // A null value is sent as an empty field rather than being left out.
                form.add(p.getKey(), p.getValue() == null ? "" : p.getValue());
            }
        }
        return call(url, headers, form.build());
    }

    /**
     * Uploads files as a multipart form (part names from names, else "file"), with params; returns
     * the reply body.
     */
    @SuppressWarnings("unchecked")
    public <T> T uploadFiles(String url, Map<String, String> params, File[] files, String[] names, Map<String, String> headers) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> p : params.entrySet()) body.addFormDataPart(p.getKey(), p.getValue());
        }
        for (int i = 0; i < files.length; i++) {
            // When names is null or shorter than files, the remaining parts are named "file".
            String name = names != null && i < names.length ? names[i] : "file";
            body.addFormDataPart(name, files[i].getName(), RequestBody.create(MediaType.parse("application/octet-stream"), files[i]));
        }
        try {
            return (T) call(url, headers, body.build());
        } catch (IOException e) {
            // Only IOException from call becomes null; runtime exceptions still reach the caller.
            return null;
        }
    }

    @Override
    public void download(String url, File file) throws Exception {
        try (Response response = CLIENT.newCall(new Request.Builder().url(localUrl(url)).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                // A non-2xx status or a missing body throws before anything is written, so an
                // existing file stays as it was.
                throw new IOException("download failed " + response.code() + " " + url);
            }
            file.getParentFile().mkdirs();
            try (InputStream in = response.body().byteStream()) {
                // The body is copied over any file already at that path.
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    private String call(String url, Map<String, String> headers, RequestBody body) throws IOException {
        Request.Builder request = new Request.Builder().url(localUrl(url)).post(body);
        // The headers replace the builder's headers as one set.
        if (headers != null) request.headers(Headers.of(headers));
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            // A status outside 2xx throws with its code. A success with no body returns null.
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " " + url);
            return response.body() == null ? null : response.body().string();
        }
    }
}
