/*
 * No members; class loading runs MLString.decode once and discards the result.
 */
package com.obvavio.mmuid.toolutils;

import com.obvavio.common.MLString;

public class MBase64 {
    static {
        MLString.decode(new byte[]{});
    }
}
