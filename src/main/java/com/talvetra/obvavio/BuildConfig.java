package com.talvetra.obvavio;

public final class BuildConfig {
}
