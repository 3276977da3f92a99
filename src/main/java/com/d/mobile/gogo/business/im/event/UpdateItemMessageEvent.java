/*
 * Event wrapping one PhotonIM message in a public mutable field, which its getter also returns.
 */
package com.d.mobile.gogo.business.im.event;

import com.galravan.photon.im.PhotonIMMessage;

public class UpdateItemMessageEvent {

    public PhotonIMMessage message;

    public UpdateItemMessageEvent(PhotonIMMessage message) {
        this.message = message;
    }

    public PhotonIMMessage getMessage() {
        return this.message;
    }

}
