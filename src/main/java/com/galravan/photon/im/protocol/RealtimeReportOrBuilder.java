/*
 * Read-only view shared by RealtimeReport and its Builder; it declares no accessors.
 */
package com.galravan.photon.im.protocol;

public interface RealtimeReportOrBuilder extends
        // @@protoc_insertion_point(interface_extends:RealtimeReport)
        com.google.protobuf.MessageLiteOrBuilder {
}
