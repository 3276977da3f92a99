/*
 * Appends query parameters to a URL string without encoding them.
 */
package com.talvetra.utils;

import java.util.Iterator;
import java.util.Map;

public class Utils {
	public static String appendParams(String base, Map<String, String> params) {
        if (params == null) {
            return base;
        }
        StringBuilder sb = new StringBuilder(base);
        Iterator<String> iter = params.keySet().iterator();
        while (iter.hasNext()) {
            String k = iter.next();
            if (sb.indexOf("&") > 0 || sb.indexOf("?") > 0) {
                sb.append("&");
            } else {
                sb.append("?");
            }
            sb.append(k);
            sb.append("=");
            sb.append(params.get(k));
        }
        return sb.toString();
    }
}
