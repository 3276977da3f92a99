/*
 * Carries one outgoing message in its already-serialized form: the target (id, chatWith,
 * chatType), the bytes with a separately given size, and an optional send callback. The default
 * constructor leaves pbData and callback null and the strings empty. clone builds a new object
 * through the six-argument constructor.
 */
package com.galravan.photon.im;

import androidx.annotation.NonNull;

public class PhotonIMSendingMessage implements Cloneable {

    public String id = "";

    public String chatWith = "";

    @PhotonIMMessage.ChatType
    public int chatType;

    public byte[] pbData;

    /**
     * Stored as given; no constructor checks it against pbData.length.
     */
    public long pbDataSize;

    public PhotonIMClient.PhotonIMSendCallback callback;

    public PhotonIMSendingMessage(String id, String chatWith, int chatType, byte[] pbData, long pbDataSize) {
        this.id = id;
        this.chatWith = chatWith;
        this.chatType = chatType;
        this.pbData = pbData;
        this.pbDataSize = pbDataSize;
        // The five-argument form always leaves the callback null.
        this.callback = null;
    }

    public PhotonIMSendingMessage(String id, String chatWith, int chatType, byte[] pbData, long pbDataSize, PhotonIMClient.PhotonIMSendCallback callback) {
        this.id = id;
        this.chatWith = chatWith;
        this.chatType = chatType;
        this.pbData = pbData;
        this.pbDataSize = pbDataSize;
        this.callback = callback;
    }

    public PhotonIMSendingMessage() {
    }

    @NonNull
    @Override
    public PhotonIMSendingMessage clone() throws CloneNotSupportedException {
        // Built through the constructor instead of super.clone, so the copy shares the same pbData
        // array and callback object; only the fields are new. It never actually throws
        // CloneNotSupportedException.
        return new PhotonIMSendingMessage(this.id, this.chatWith, this.chatType, this.pbData, this.pbDataSize, this.callback);
    }
}
