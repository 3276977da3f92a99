/*
 * Supplies app identity, feature switches, native library loading and the index fetch to the
 * encryption code; DefaultEnConfig is one implementation.
 */
package com.talvetra.momoenc.config;

import java.util.Map;

public interface IEnConfig {
    String getAppName();

    String getChannel();

    String getSignature();

    boolean isUrlAllowed(String url);

    boolean isReportEnabled();

    int getSdkVersion();

    String getUserId();

    boolean isEncryptionEnabled();

    boolean loadLibrary(String libName);
    String fetchIndex(Map<String, String> headers, Map<String, String> param) throws Exception;

}
