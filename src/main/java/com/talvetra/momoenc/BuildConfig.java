package com.talvetra.momoenc;

public final class BuildConfig {
}
