package com.mm.mmfile;

public final class BuildConfig {
}
