/*
 * Default IEnConfig. fetchIndex POSTs to baseUrl() plus the index path, sends the second map as a
 * URL-encoded form body and the first map as request headers, and returns the UTF-8 body of a 200
 * response. Any exception is logged through EncManager and turned into null. loadLibrary wraps
 * System.loadLibrary and reports failure as false. The remaining methods return fixed values.
 */
package com.talvetra.momoenc.config;

import com.galravan.mdlog.MDLog;
import com.pelrotia.zhiqiu.common.http.HttpsConfig;
import com.talvetra.momoenc.EncManager;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class DefaultEnConfig implements IEnConfig {
    @Override
    public String fetchIndex(Map<String, String> headers, Map<String, String> param) {
        HttpURLConnection connection = null;
        InputStream stream = null;
        try {
            connection = (HttpURLConnection) new URL(baseUrl() + "v1/download/kosi/index")
                    .openConnection();
            connection.setRequestMethod("POST");
            StringBuilder body = new StringBuilder();
            // Entries are encoded as key=value and joined with '&' in map iteration order, and a
            // null value becomes empty. For example, a to "x y" and b to null gives "a=x+y&b=",
            // since URLEncoder writes a space as '+'.
            if (param != null) {
                for (Map.Entry<String, String> entry : param.entrySet()) {
                    if (body.length() > 0) {
                        body.append('&');
                    }
                    body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
                }
            }
            // The form Content-Type is set only when there is a body. The caller's headers are
            // applied afterwards, so a caller-supplied Content-Type replaces it.
            if (body.length() > 0) {
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            }
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            // setDoOutput must come before getOutputStream, and the body must be written before
            // getResponseCode sends the request and reads the status.
            if (body.length() > 0) {
                connection.setDoOutput(true);
                OutputStream os = connection.getOutputStream();
                try {
                    os.write(body.toString().getBytes("UTF-8"));
                } finally {
                    os.close();
                }
            }
            // Only exactly 200 counts as success; any other status, including other 2xx codes,
            // returns null.
            if (connection.getResponseCode() != 200) {
                return null;
            }
            stream = new BufferedInputStream(connection.getInputStream());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[2048];
            int read;
            // Copies the body in 2048-byte chunks until read signals end of stream.
            while ((read = stream.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), "UTF-8");
        } catch (Exception e) {
            EncManager.logError(e);
            return null;
        } finally {
            // Runs on every exit path. A failure while closing is logged, not thrown, and the
            // connection is always disconnected.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    EncManager.logError(e);
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** The security host, or the server the system property HttpsConfig.LOCAL_SERVER_PROPERTY names. */
    static String baseUrl() {
        // An empty or unset property falls back to the default host. The path is appended with no
        // separator, so a property value must end in "/".
        String local = System.getProperty(HttpsConfig.LOCAL_SERVER_PROPERTY);
        return local == null || local.isEmpty() ? "https://api-security.example/" : local;
    }

    @Override
    public boolean loadLibrary(String libName) {
        // Catches Throwable because a missing native library raises UnsatisfiedLinkError, which is
        // an Error and not an Exception.
        try {
            System.loadLibrary(libName);
        } catch (Throwable e) {
            MDLog.printErrStackTrace("EncConfig", e);
            return false;
        }
        return true;
    }

    @Override
    public String getAppName() {
        return "MomoEnc";
    }

    @Override
    public String getChannel() {
        // Returns null, so callers must accept a null channel, just as they must for getSignature.
        return null;
    }

    @Override
    public String getSignature() {
        return null;
    }

    @Override
    public boolean isUrlAllowed(String url) {
        return true;
    }

    @Override
    public boolean isReportEnabled() {
        return true;
    }

    @Override
    public int getSdkVersion() {
        return 1725;
    }

    @Override
    public String getUserId() {
        return "10000000";
    }

    @Override
    public boolean isEncryptionEnabled() {
        return true;
    }
}
