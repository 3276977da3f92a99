package com.galravan.authlib;

public final class BuildConfig {
}
