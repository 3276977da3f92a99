/*
 * Read-only view shared by DebugLogClear and its Builder, with no field getters.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DebugLogClearOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
