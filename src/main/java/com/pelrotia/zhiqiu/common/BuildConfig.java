package com.pelrotia.zhiqiu.common;

public final class BuildConfig {
}
