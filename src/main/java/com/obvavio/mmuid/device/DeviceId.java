/*
 * No members; class loading runs MLString.decode four times and discards every result.
 */
package com.obvavio.mmuid.device;

import com.obvavio.common.MLString;

public class DeviceId {
    static {
        MLString.decode(new byte[]{});
        MLString.decode(new byte[]{});
        MLString.decode(new byte[]{});
        MLString.decode(new byte[]{});
    }
}
