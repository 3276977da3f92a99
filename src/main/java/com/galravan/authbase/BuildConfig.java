package com.galravan.authbase;

public final class BuildConfig {
}
