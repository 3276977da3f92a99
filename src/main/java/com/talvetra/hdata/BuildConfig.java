package com.talvetra.hdata;

import com.talvetra.encrypt.MDString;

public final class BuildConfig {
    static {
        MDString.decode(new byte[]{});

        MDString.decode(new byte[]{});
    }
}
