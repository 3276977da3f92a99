package com.galravan.photon.im.protocol;

/**
 * Read-only view shared by ReadCMsg and its Builder, so code that only reads fields can take
 * either.
 */
public interface ReadCMsgOrBuilder extends
        // @@protoc_insertion_point(interface_extends:ReadCMsg)
        com.google.protobuf.MessageLiteOrBuilder {
/**
 * <code>string id = 1;</code>
 * @return The id.
 */
String getId();
/**
 * <code>string id = 1;</code>
 * @return The bytes for id.
 */
com.google.protobuf.ByteString
getIdBytes();

/**
 * @return The time.
 */
long getTime();

/**
 * <code>string fr = 3;</code>
 * @return The fr.
 */
String getFr();
/**
 * <code>string fr = 3;</code>
 * @return The bytes for fr.
 */
com.google.protobuf.ByteString
getFrBytes();

/**
 * <code>string to = 4;</code>
 * @return The to.
 */
String getTo();
/**
 * <code>string to = 4;</code>
 * @return The bytes for to.
 */
com.google.protobuf.ByteString
getToBytes();

/**
 * <code>string cursor = 5;</code>
 * @return The cursor.
 */
String getCursor();
/**
 * <code>string cursor = 5;</code>
 * @return The bytes for cursor.
 */
com.google.protobuf.ByteString
getCursorBytes();
}
