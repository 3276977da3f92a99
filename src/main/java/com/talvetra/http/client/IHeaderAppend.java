/*
 * Supplies extra headers computed from a request's URL and method.
 */
package com.talvetra.http.client;

import java.util.Map;

public interface IHeaderAppend {
    Map<String, String> getHeaders(String url, String method);
}
