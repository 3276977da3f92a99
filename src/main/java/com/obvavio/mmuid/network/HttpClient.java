/*
 * No members; class loading runs MLString.decode once and discards the result.
 */
package com.obvavio.mmuid.network;

import com.obvavio.common.MLString;

public class HttpClient {
    static {
        MLString.decode(new byte[]{});
    }
}
