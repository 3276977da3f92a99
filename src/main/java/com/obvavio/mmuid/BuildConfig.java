package com.obvavio.mmuid;

import com.obvavio.common.MLString;

public final class BuildConfig {
    static {
        MLString.decode(new byte[]{});
        MLString.decode(new byte[]{});
    }
}
