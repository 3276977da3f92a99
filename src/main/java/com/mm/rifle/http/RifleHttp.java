/*
 * Sends crash-report uploads over HttpURLConnection through an interceptor chain. execute
 * assembles the chain as the optional test-API rewriter, then the request's own interceptors, then
 * a terminal network interceptor that calls postRequest. postRequest opens a POST connection,
 * writes a multipart, form-encoded or empty body, and reads back the response text. The static
 * useTestApi flag is read on each execute call, so changing it affects every later request.
 */
package com.mm.rifle.http;

import android.text.TextUtils;

import com.mm.rifle.CrashLog;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;

public class RifleHttp {

    public static boolean useTestApi = false;
    public static Interceptor testApiInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Rewrites the request object itself, so the caller's Request keeps the test URL after
            // execute returns.
            request.setUrlString(rewriteToTestApi(request.getUrlString()));
            return chain.proceed(request);
        }

        public final String rewriteToTestApi(String url) {
            // A URL already holding /api-test is returned as is, so a request that passes through
            // twice is not rewritten to /api-test/api-test.
            if (url.contains("/api-test")) {
                return url;
            }
            // Every occurrence of the host prefix gains an /api-test segment; a URL without that
            // prefix comes back unchanged.
            return  url.replace("https://report-api.example",
                    "https://report-api.example/api-test");
        }
    };

    /**
     * Never throws an IOException, since those become a Response with code 0 and an empty body;
     * RuntimeExceptions, such as a malformed rewritten URL, still propagate.
     */
    public static Response execute(Request request) {
        // Built per call as the last link; it does not call proceed and returns postRequest's
        // result, ending the chain.
        Interceptor networkInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                return postRequest(chain.request());
            }
        };

        Interceptor[] interceptors = request.getInterceptors();
        if (useTestApi) {
            if (interceptors == null || interceptors.length == 0) {
                interceptors = new Interceptor[] { testApiInterceptor };
            } else {
                // Prepends the test interceptor so it runs before the request's own ones, e.g. [A,
                // B] becomes [test, A, B].
                Interceptor[] newArray = new Interceptor[interceptors.length + 1];
                System.arraycopy(interceptors, 0, newArray, 1, interceptors.length);
                interceptors = newArray;
                interceptors[0] = testApiInterceptor;
            }
        }

        Interceptor[] chainInterceptors;
        if (interceptors == null || interceptors.length == 0) {
            // Reached only when useTestApi is false and the request has no interceptors, so the
            // network call runs alone.
            chainInterceptors = new Interceptor[]{networkInterceptor};
        } else {
            // Appends the network interceptor last, e.g. [test, A, B] becomes [test, A, B,
            // network].
            chainInterceptors = Arrays.copyOf(interceptors, interceptors.length + 1);
            chainInterceptors[chainInterceptors.length - 1] = networkInterceptor;
        }

        try {
            // The chain starts at index 0 while chainInterceptors[0] is called directly. This matches
            // RifleChain, where proceed calls index + 1.
            Interceptor.Chain chain = new RifleChain(0, chainInterceptors, request);
            return chainInterceptors[0].intercept(chain);
        } catch (IOException e) {
            // Logs the failure and returns code 0, which isSuccessful reports as false.
            CrashLog.logThrowable(e);
            return new Response(0, "");
        }
    }

    /**
     * Performs one POST and returns its status and body; IOExceptions from connecting, writing or
     * reading go to the caller, which in the chain is execute.
     */
    public static Response postRequest(Request request) throws IOException {
        final String END = "\r\n";
        final String TWO_HYPHENS = "--";
        // A fresh random UUID per call serves as the multipart boundary, so it is unlikely to
        // appear inside any part.
        final String BOUNDARY = UUID.randomUUID().toString();

        String fileKey = request.getFileKey();
        File file = request.getFile();
        Map<String, String> params = request.getParams();
        boolean encodeParam = request.isEncodeParams();
        boolean isUpLoading = false;
        boolean isParams = false;

        CrashLog.info("http request: %s", request.getUrlString());

        HttpURLConnection connection = null;
        InputStream inputStream = null;
        BufferedReader reader = null;
        OutputStreamWriter writer = null;
        BufferedWriter buffWriter = null;
        DataOutputStream dos = null;

        // Multipart is chosen only when fileKey is neither null nor empty and the file exists;
        // otherwise the file is ignored and params, if any, are sent form-encoded.
        if (!TextUtils.isEmpty(fileKey) && file != null && file.exists()) {
            isUpLoading = true;
        }

        if (params != null && !params.isEmpty()) {
            isParams = true;
        }

        URL url = request.getUrl();
        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);
            // Both timeouts are 15000 ms, so a stalled server ends the call with an IOException
            // after about 15 seconds.
            connection.setReadTimeout(15000);
            connection.setConnectTimeout(15000);
            if (isUpLoading) {
                connection.setUseCaches(false);
                connection.setRequestProperty("Charset", "utf-8");
                connection.setRequestProperty("connection", "keep-alive");
                connection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + BOUNDARY);
            } else {
                connection.setRequestProperty("Accept-Charset", "UTF-8");
            }

            connection.connect();
            OutputStream out = connection.getOutputStream();
            if (isUpLoading) {
                StringBuilder sb = new StringBuilder();
                dos = new DataOutputStream(out);
                // The body opens with a blank line, then one text part per parameter, each framed
                // by --boundary and its own headers.
                sb.append(END);
                if (params != null) {
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        sb.append("--");
                        sb.append(BOUNDARY);
                        sb.append(END);
                        sb.append("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + END);
                        sb.append("Content-Type: text/plain; charset=utf-8" + END);
                        sb.append("Content-Transfer-Encoding: 8bit" + END);
                        sb.append(END);
                        sb.append(entry.getValue());
                        sb.append(END);
                    }
                }
                // Header of the file part, named by fileKey and carrying the file's own name; its
                // bytes follow the blank line.
                sb.append(TWO_HYPHENS).append(BOUNDARY).append(END);
                sb.append("Content-Disposition: form-data; name=\"" + fileKey + "\"; filename=\"" + file.getName() + "\"" + END);
                sb.append("Content-Type: application/octet-stream; charset=utf-8" + END);
                sb.append(END);
                dos.write(sb.toString().getBytes());

                inputStream = new FileInputStream(file);
                byte[] bytes = new byte[1024];
                int len = 0;
                CrashLog.info("total=" + file.length());
                // Copies the file in chunks of up to 1024 bytes; a 2500-byte file goes out as
                // 1024, 1024 and 452.
                while ((len = inputStream.read(bytes)) != -1) {
                    dos.write(bytes, 0, len);
                }
                // A CRLF ends the file data, and the closing --boundary-- line marks that no part
                // follows.
                dos.write(END.getBytes());
                dos.write((TWO_HYPHENS + BOUNDARY + TWO_HYPHENS + END).getBytes());
                dos.flush();
            } else if (isParams) {
                writer = new OutputStreamWriter(out);
                buffWriter = new BufferedWriter(writer);
                boolean first = true;
                // Joins pairs as key=value with &; keys are written raw and values are URL-encoded
                // only when encodeParam is set, e.g. "x y" becomes "x+y".
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    if (!first) {
                        buffWriter.write("&");
                    }
                    first = false;
                    String paramValue = entry.getValue();
                    if (encodeParam) {
                        paramValue = URLEncoder.encode(paramValue, "UTF-8");
                    }
                    buffWriter.write(entry.getKey() + "=" + paramValue);
                }
                buffWriter.flush();
            } else {
                // With neither a usable file nor params, the POST goes out with an empty body.
                out.flush();
            }

            int responseCode = connection.getResponseCode();
            CrashLog.info("responseCode = " + responseCode);
            // Codes of 400 and above are read from the error stream; if it is null, the code is
            // returned with an empty body.
            if (responseCode >= 400) {
                InputStream errorStream = connection.getErrorStream();
                if (errorStream == null) {
                    return new Response(responseCode, "");
                }
                reader = new BufferedReader(new InputStreamReader(errorStream));
            } else {
                reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            }

            String line = null;
            StringBuilder sb = new StringBuilder();
            // readLine drops line breaks, so a body "a\nb" is returned as "ab".
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            return new Response(responseCode, sb.toString());
        } finally {
            // Each resource is released in its own try, so a failure closing one is logged and the
            // rest are still closed.
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Throwable e) {
                    CrashLog.logThrowable(e);
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    CrashLog.logThrowable(e);
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    CrashLog.logThrowable(e);
                }
            }
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    CrashLog.logThrowable(e);
                }
            }
            if (buffWriter != null) {
                try {
                    buffWriter.close();
                } catch (IOException e) {
                    CrashLog.logThrowable(e);
                }
            }
            if (dos != null) {
                try {
                    dos.close();
                } catch (IOException e) {
                    CrashLog.logThrowable(e);
                }
            }
        }
    }
}
