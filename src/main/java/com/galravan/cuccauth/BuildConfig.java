package com.galravan.cuccauth;

public final class BuildConfig {
}
