/*
 * Defines a chat message payload made of one optional text part and an ordered list of image
 * parts, serialized with the protobuf lite runtime. A shared immutable default instance is the
 * prototype for parsing, for new builders and for absent fields. Changes go through Builder, which
 * calls copyOnWrite() and then the private setters on its own instance. writeTo and
 * getSerializedSize walk the same two fields in the same order. dynamicMethod is the single entry
 * point through which the runtime creates instances, merges, parses and freezes them.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public  final class RichTextMsgData extends
        GeneratedMessageLite<RichTextMsgData,
                RichTextMsgData.Builder> implements
        RichTextMsgDataOrBuilder {
    /**
     * The list starts as the library's empty list, which cannot be modified, so the first add or
     * set replaces it with a modifiable copy.
     */
    private RichTextMsgData() {
        images_ = emptyProtobufList();
    }
    private int bitField;
    public static final int TEXT_FIELD_NUMBER = 1;
    /**
     * Null means the text part is unset. hasText tests for null, while getText substitutes the
     * default TextMsgData so callers never see null.
     */
    private  TextMsgData text_;
    @java.lang.Override
    public boolean hasText() {
        return text_ != null;
    }
    @java.lang.Override
    public  TextMsgData getText() {
        return text_ == null ? TextMsgData.getDefaultInstance() : text_;
    }
    /**
     * Reached only through Builder, after copyOnWrite. A null argument throws instead of clearing;
     * use clearText to unset the field.
     */
    private void setText(
    TextMsgData value) {
        if (value == null) {
            throw new NullPointerException();
        }
        text_ = value;

    }
    /**
     * The builder is built once, at call time, so later changes to builderForValue do not reach
     * this message.
     */
    private void setText(
    TextMsgData.Builder builderForValue) {
        text_ = builderForValue.build();

    }
    /**
     * If text is already set to a non-default value, the fields of value are merged over it: for
     * example, existing text with a set scalar field keeps that field unless value sets it too.
     * Otherwise value simply replaces text.
     */
    private void mergeText(TextMsgData value) {
        if (text_ != null &&
                text_ != TextMsgData.getDefaultInstance()) {
            text_ = TextMsgData.newBuilder(text_).mergeFrom(value).buildPartial();
        } else {
            text_ = value;
        }

    }
    /**
     * Back to null, so hasText returns false and writeTo omits field 1.
     */
    private void clearText() {  text_ = null;

    }

    public static final int IMAGES_FIELD_NUMBER = 2;
    /**
     * Can hold the shared immutable empty list or a list frozen by MAKE_IMMUTABLE, so every
     * mutator below must call ensureImagesIsMutable first.
     */
    private com.google.protobuf.Internal.ProtobufList<ImageMsgData> images_;
    @java.lang.Override
    public java.util.List<ImageMsgData> getImagesList() {
        return images_;
    }
    public java.util.List<? extends ImageMsgDataOrBuilder>
    getImagesOrBuilderList() {
        return images_;
    }
    @java.lang.Override
    public int getImagesCount() {
        return images_.size();
    }
    @java.lang.Override
    public  ImageMsgData getImages(int index) {
        return images_.get(index);
    }
    public  ImageMsgDataOrBuilder getImagesOrBuilder(
            int index) {
        return images_.get(index);
    }
    /**
     * Copy-on-first-write: the frozen list stays untouched, and images_ is pointed at a modifiable
     * copy.
     */
    private void ensureImagesIsMutable() {
        if (!images_.isModifiable()) {
            images_ = mutableCopy(images_);
        }
    }

    /**
     * The index must be in 0 to size-1, otherwise the list throws IndexOutOfBoundsException. Null
     * is rejected before any copy is made.
     */
    private void setImages(
            int index, ImageMsgData value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureImagesIsMutable();
        images_.set(index, value);
    }
    private void setImages(
            int index, ImageMsgData.Builder builderForValue) {
        ensureImagesIsMutable();
        images_.set(index, builderForValue.build());
    }
    private void addImages(ImageMsgData value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureImagesIsMutable();
        images_.add(value);
    }
    /**
     * Inserts at index, shifting later images right. index may equal size, which appends.
     */
    private void addImages(
            int index, ImageMsgData value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureImagesIsMutable();
        images_.add(index, value);
    }
    private void addImages(
            ImageMsgData.Builder builderForValue) {
        ensureImagesIsMutable();
        images_.add(builderForValue.build());
    }
    private void addImages(
            int index, ImageMsgData.Builder builderForValue) {
        ensureImagesIsMutable();
        images_.add(index, builderForValue.build());
    }
    private void addAllImages(
            java.lang.Iterable<? extends ImageMsgData> values) {
        ensureImagesIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, images_);
    }
    /**
     * The shared empty list is reassigned instead of clearing in place, so no copy is made and any
     * frozen list that was shared is left intact.
     */
    private void clearImages() {
        images_ = emptyProtobufList();
    }
    private void removeImages(int index) {
        ensureImagesIsMutable();
        images_.remove(index);
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // Field 1 is written first, then one length-delimited field 2 record for each image, in
        // list order. An empty list writes nothing for field 2.
        if (text_ != null) {
            output.writeMessage(1, getText());
        }
        for (int i = 0; i < images_.size(); i++) {
            output.writeMessage(2, images_.get(i));
        }
    }

    @java.lang.Override
    public int getSerializedSize() {
        // -1 marks "not yet computed". Later calls return the cached total without walking the
        // fields again.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Each computeMessageSize counts the tag, the length prefix and the nested message bytes,
        // so the total equals the number of bytes writeTo produces.
        if (text_ != null) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(1, getText());
        }
        for (int i = 0; i < images_.size(); i++) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(2, images_.get(i));
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each parseFrom overload hands DEFAULT_INSTANCE to the library as the prototype. Malformed
     * input surfaces as InvalidProtocolBufferException, and stream reads can also throw
     * IOException.
     */
    public static RichTextMsgData parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static RichTextMsgData parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RichTextMsgData parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static RichTextMsgData parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RichTextMsgData parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static RichTextMsgData parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RichTextMsgData parseFrom(com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static RichTextMsgData parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages written
     * one after another can be read in turn from one stream.
     */
    public static RichTextMsgData parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static RichTextMsgData parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The builder starts from the default instance, so every field begins unset and the image list
     * begins empty.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * The prototype's set fields are merged into a fresh builder, and the builder never writes to
     * the prototype itself.
     */
    public static Builder newBuilder(RichTextMsgData prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Every mutator calls copyOnWrite() before touching instance, so a message already returned by
     * build() is not changed by later builder calls.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    RichTextMsgData, Builder> implements
            RichTextMsgDataOrBuilder {
        // Construct using RichTextMsgData.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @java.lang.Override
        public boolean hasText() {
            return instance.hasText();
        }
        @java.lang.Override
        public  TextMsgData getText() {
            return instance.getText();
        }
        public Builder setText(TextMsgData value) {
            copyOnWrite();
            instance.setText(value);
            return this;
        }
        public Builder setText(
                TextMsgData.Builder builderForValue) {
            copyOnWrite();
            instance.setText(builderForValue);
            return this;
        }
        public Builder mergeText(TextMsgData value) {
            copyOnWrite();
            instance.mergeText(value);
            return this;
        }
        public Builder clearText() {
            copyOnWrite();
            instance.clearText();
            return this;
        }

        @java.lang.Override
        public java.util.List<ImageMsgData> getImagesList() {
            // The list is wrapped as read-only so callers cannot modify instance directly and
            // bypass copyOnWrite.
            return java.util.Collections.unmodifiableList(
                    instance.getImagesList());
        }
        @java.lang.Override
        public int getImagesCount() {
            return instance.getImagesCount();
        }
        @java.lang.Override
        public  ImageMsgData getImages(int index) {
            return instance.getImages(index);
        }
        public Builder setImages(
                int index, ImageMsgData value) {
            copyOnWrite();
            instance.setImages(index, value);
            return this;
        }
        public Builder setImages(
                int index, ImageMsgData.Builder builderForValue) {
            copyOnWrite();
            instance.setImages(index, builderForValue);
            return this;
        }
        public Builder addImages(ImageMsgData value) {
            copyOnWrite();
            instance.addImages(value);
            return this;
        }
        public Builder addImages(
                int index, ImageMsgData value) {
            copyOnWrite();
            instance.addImages(index, value);
            return this;
        }
        public Builder addImages(
                ImageMsgData.Builder builderForValue) {
            copyOnWrite();
            instance.addImages(builderForValue);
            return this;
        }
        public Builder addImages(
                int index, ImageMsgData.Builder builderForValue) {
            copyOnWrite();
            instance.addImages(index, builderForValue);
            return this;
        }
        public Builder addAllImages(
                java.lang.Iterable<? extends ImageMsgData> values) {
            copyOnWrite();
            instance.addAllImages(values);
            return this;
        }
        public Builder clearImages() {
            copyOnWrite();
            instance.clearImages();
            return this;
        }
        public Builder removeImages(int index) {
            copyOnWrite();
            instance.removeImages(index);
            return this;
        }

    }
    /**
     * The runtime calls this one method for each lifecycle operation, choosing the operation
     * through method; arg0 and arg1 mean different things per case.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RichTextMsgData();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // Only the image list needs freezing here; after this, setters must copy it before
            // changing it.
            case MAKE_IMMUTABLE: {
                images_.makeImmutable();
                return null;
            }
            case VISIT: {
                // The visitor decides how each field pair combines. For a merge, a set text is
                // merged and the image lists are concatenated.
                Visitor visitor = (Visitor) arg0;
                RichTextMsgData other = (RichTextMsgData) arg1;
                text_ = visitor.visitMessage(text_, other.text_);
                images_= visitor.visitList(images_, other.images_);
                // During a merge, the bitField flags of other are OR-ed into this one.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    bitField |= other.bitField;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input =
                        (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                        (com.google.protobuf.ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // readTag returns 0 at the end of input, which stops the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped. skipField returns false on an
                                // end-group tag, which also ends this message.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // 10 is (field 1 << 3) | wire type 2, so it is length-delimited field
                            // 1.
                            case 10: {
                                TextMsgData.Builder subBuilder = null;
                                if (text_ != null) {
                                    subBuilder = text_.toBuilder();
                                }
                                text_ = input.readMessage(
                                        TextMsgData.parser(), extensionRegistry);
                                // If field 1 appears more than once, each later copy is merged
                                // into the earlier one rather than replacing it.
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(text_);
                                    text_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // 18 is (2 << 3) | 2. Each occurrence appends one image, keeping
                            // stream order.
                            case 18: {
                                if (!images_.isModifiable()) {
                                    images_ = mutableCopy(images_);
                                }
                                images_.add(
                                        input.readMessage(ImageMsgData.parser(), extensionRegistry));
                                break;
                            }
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // The partly filled message is attached to the exception before it is rethrown
                    // unchecked.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (java.io.IOException e) {
                    throw new RuntimeException(
                            new com.google.protobuf.InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // MERGE_FROM_STREAM has no return of its own and falls through to this case, so it
            // also returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the lock is taken only while PARSER is still null, and
                // the volatile field makes the published parser visible to other threads.
                if (PARSER == null) {    synchronized (RichTextMsgData.class) {
                    if (PARSER == null) {
                        PARSER = new DefaultInstanceBasedParser<RichTextMsgData>(
                                DEFAULT_INSTANCE);
                    }
                }
                }
                return PARSER;
            }
        }
        // Any operation not handled above throws.
        throw new UnsupportedOperationException();
    }


    private static final RichTextMsgData DEFAULT_INSTANCE;
    static {
        // The default instance is frozen once, during class initialization, so all parsers and
        // builders share one immutable prototype.
        DEFAULT_INSTANCE = new RichTextMsgData();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static RichTextMsgData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<RichTextMsgData> PARSER;

    /**
     * Delegates to getParserForType, which reaches GET_PARSER and so the lazily created PARSER.
     */
    public static com.google.protobuf.Parser<RichTextMsgData> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
