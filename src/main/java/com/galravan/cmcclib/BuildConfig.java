package com.galravan.cmcclib;

public final class BuildConfig {
}
