/*
 * Declares the read accessors shared by RichTextMsgData and its Builder: presence and value of the
 * text part, and indexed or whole-list access to the images.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.MessageLite;

public interface RichTextMsgDataOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    @java.lang.Override
    MessageLite getDefaultInstanceForType();

    boolean hasText();
    TextMsgData getText();

    java.util.List<ImageMsgData> getImagesList();
    ImageMsgData getImages(int index);
    int getImagesCount();

    @java.lang.Override
    boolean isInitialized();
}
