/*
 * Loading this class replaces the JVM-wide default HTTPS hostname verifier with a strict
 * AbstractVerifier subclass.
 */
package com.obvavio.mmuid.network;

import com.obvavio.common.MLString;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;

import org.apache.http.conn.ssl.AbstractVerifier;

public class HttpUtils {
    static {
        MLString.decode(new byte[]{});
        // Applies to every HttpsURLConnection created afterward that is not given a verifier of
        // its own.
        HttpsURLConnection.setDefaultHostnameVerifier(new HttpsVerifer());
    }

    /**
     * 严格校验主机名（包括子域名）
     */
    public static class HttpsVerifer extends AbstractVerifier {

        private HttpsVerifer() {
        }

        @Override
        public void verify(String host, String[] cns, String[] subjectAlts) throws SSLException {
            try {
                // Passing true selects strict matching; a host mismatch reaches the connection as
                // SSLException.
                super.verify(host, cns, subjectAlts, true);
            }
            catch (SSLException ex) {
                throw ex;
            }
        }

    }
}
