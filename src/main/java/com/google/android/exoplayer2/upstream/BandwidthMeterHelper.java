/*
 * Gives a fixed initial bitrate for any bandwidth meter.
 */
package com.google.android.exoplayer2.upstream;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

public final class BandwidthMeterHelper {
    public static long getInitialBitrate(BandwidthMeter bandwidthMeter) {
        // Long.MIN_VALUE + 1, returned without reading the meter.
        return -9223372036854775807L;
    }
}
