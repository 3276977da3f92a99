/*
 * Read-only view shared by DebugLogPrint and its Builder, letting callers read the enable flag
 * from either one.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DebugLogPrintOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * <code>bool enable = 1;</code>
     * @return The enable.
     */
    boolean getEnable();

    @Override
    boolean isInitialized();
}
