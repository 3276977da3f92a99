/*
 * No members; class loading runs MCString.decode once and discards the result.
 */
package com.obvavio.network;

import com.obvavio.common.MCString;

public class WifiInfo {
    static {
        MCString.decode(new byte[]{});
    }
}
