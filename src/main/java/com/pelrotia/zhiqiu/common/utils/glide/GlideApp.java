package com.pelrotia.zhiqiu.common.utils.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

public final class GlideApp {
    @NonNull
    public static Glide getGlide(@NonNull Context context) {
        return Glide.c(context);
    }

    @NonNull
    public static GlideRequests getGlideRequests(@NonNull Context context) {
        // The cast throws ClassCastException unless the returned manager is a GlideRequests
        // instance.
        return (GlideRequests) Glide.u(context);
    }
}
