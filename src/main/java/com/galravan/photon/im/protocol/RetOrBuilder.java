/*
 * Read-only view of the six fields, implemented by Ret and Ret.Builder, so callers can read either
 * a built message or one still being edited.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface RetOrBuilder extends MessageLiteOrBuilder {
    int getDataType();

    int getEc();

    String getEm();

    ByteString getEmBytes();

    String getId();

    ByteString getIdBytes();

    int getRetType();

    long getTime();

    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
