/*
 * Read-only view shared by DebugLogLevel and its Builder, so code can read level from either
 * without building.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DebugLogLevelOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * @return The level.
     */
    int getLevel();

    @Override
    boolean isInitialized();
}
