/*
 * Generic request result, bound to JsonRequestResult payloads and built from an int code.
 */
package com.galravan.authbase.netutils;

public class JsonResult<T extends JsonRequestResult> {

    public JsonResult(int result){
    }

}
