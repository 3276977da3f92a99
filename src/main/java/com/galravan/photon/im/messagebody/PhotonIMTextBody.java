/*
 * Text message content: one string field, content, beside the inherited srcDescription.
 */
package com.galravan.photon.im.messagebody;

public class PhotonIMTextBody extends PhotonIMBaseBody {
    public String content;
}
