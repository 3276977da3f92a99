/*
 * Describes one POST upload: target URL, an optional file under a form key, form parameters,
 * whether values are URL-encoded, and the interceptors run around the call. The URL string is
 * parsed into a URL at build time and again on every setUrlString, so urlString and url stay in
 * step.
 */
package com.mm.rifle.http;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class Request {
    public String urlString;
    public File file;
    public String fileKey;
    public Map<String, String> params;
    public boolean encodeParams;
    public URL url;
    public Interceptor[] interceptors;

    private Request(Builder builder) {
        urlString = builder.urlString;
        try {
            // An unparseable string, such as one without a protocol, makes build fail with a
            // RuntimeException wrapping the MalformedURLException.
            url = new URL(urlString);
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }
        file = builder.file;
        fileKey = builder.fileKey;
        params = builder.params;
        // The list is copied into a fresh array, so interceptors added to the builder after build
        // do not reach this request; params, by contrast, is kept by reference.
        interceptors = builder.interceptors == null ? null : builder.interceptors.toArray(new Interceptor[0]);
        encodeParams = builder.encodeParams;
    }

    public File getFile() {
        return file;
    }

    public String getFileKey() {
        return fileKey;
    }

    public URL getUrl() {
        return url;
    }

    public Interceptor[] getInterceptors() {
        return interceptors;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String getUrlString() {
        return urlString;
    }

    public boolean isEncodeParams() {
        return encodeParams;
    }

    public Builder toBuilder() {
        return new Builder(this);
    }

    public static final class Builder {

        public String urlString;
        public File file;
        public String fileKey;
        public Map<String, String> params;
        public List<Interceptor> interceptors;
        public boolean encodeParams;

        public Builder() {
        }

        /**
         * The interceptor array is copied into a new list, so addInterceptor here leaves the
         * source request unchanged, while params still points at the same map.
         */
        public Builder(Request request) {
            urlString = request.getUrlString();
            file = request.getFile();
            fileKey = request.getFileKey();
            params = request.getParams();
            encodeParams = request.isEncodeParams();
            if (request.getInterceptors() != null) {
                interceptors = new ArrayList<>(Arrays.asList(request.getInterceptors()));
            }
        }

        public Builder setUrlString(String hostAndPort) {
            urlString = hostAndPort;
            return this;
        }

        public Builder setFile(File file) {
            this.file = file;
            return this;
        }

        public Builder setFileKey(String fileKey) {
            this.fileKey = fileKey;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            // The list is created lazily, so a builder that never adds one produces a request
            // whose interceptors are null rather than empty.
            if (interceptors == null) {
                interceptors = new ArrayList<>();
            }

            this.interceptors.add(interceptor);
            return this;
        }

        public Request build() {
            return new Request(this);
        }

        public Builder setEncodeParams(boolean encodeParams) {
            this.encodeParams = encodeParams;
            return this;
        }
    }

    /**
     * Changes the target after build and re-parses it, throwing a RuntimeException on a malformed
     * string; RifleHttp's test interceptor rewrites requests in place through this.
     */
    public void setUrlString(String url) {
        urlString = url;
        try {
            this.url = new URL(urlString);
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public String toString() {
        return "Request{" +
                "urlString='" + urlString + '\'' +
                ", file=" + file +
                ", fileKey='" + fileKey + '\'' +
                ", params=" + params +
                '}';
    }
}
