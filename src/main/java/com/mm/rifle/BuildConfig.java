package com.mm.rifle;

public final class BuildConfig {
}
