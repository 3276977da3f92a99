package com.talvetra.framework.storage.kv;

import android.content.Context;

/**
 * The app's key-value store, kept in the "kv" preferences; set up once with a logger.
 */
public class KV {
    private static Context context;
    private static KVLogger logger;

    public static void init(Context ctx, KVLogger kvLogger) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        logger = kvLogger;
    }
}
