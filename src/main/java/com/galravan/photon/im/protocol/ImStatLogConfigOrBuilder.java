/*
 * Declares the read accessors shared by ImStatLogConfig and its Builder, so code that only reads
 * the flag, filter and report strategy can accept either one.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ImStatLogConfigOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    boolean getEnable();

    IndicatorFilter getIndicatorFilter();

    PeriodicReport getPeriodicReport();

    RealtimeReport getRealtimeReport();

    ImStatLogConfig.ReportStrategyCase getReportStrategyCase();

    boolean hasIndicatorFilter();

    @Override
    boolean isInitialized();
}
