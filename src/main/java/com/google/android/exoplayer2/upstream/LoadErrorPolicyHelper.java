/*
 * Provides the retry-delay notification for a load error policy.
 */
package com.google.android.exoplayer2.upstream;

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

public final class LoadErrorPolicyHelper {
    /**
     * The body is empty, so the total duration is not passed on.
     */
    public static void notifyRetryDelay(LoadErrorHandlingPolicy policy, long totalDurationMs) {}
}
