/*
 * Declares the read-only accessors shared by DebugLogUpload and its Builder, so callers can read
 * the boolean, the int and the string list from either a finished message or one still being
 * built.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface DebugLogUploadOrBuilder extends MessageLiteOrBuilder {
    boolean getAllowMobileNet();

    @Override // com.google.protobuf.MessageLiteOrBuilder
    MessageLite getDefaultInstanceForType();

    int getFileCountLimit();

    String getProcesses(int i);

    ByteString getProcessesBytes(int i);

    int getProcessesCount();

    List<String> getProcessesList();

    @Override // com.google.protobuf.MessageLiteOrBuilder
    boolean isInitialized();
}
