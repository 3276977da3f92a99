/*
 * Sends a request with form parameters and headers, returning a typed JsonResult.
 */
package com.galravan.authbase.netutils;

import java.util.Map;

public interface IHttpHelper {
    public <T extends JsonRequestResult> JsonResult<T> request(String url, Map<String, String> params, Map<String,String> headers, Class<T> clazz);
}
