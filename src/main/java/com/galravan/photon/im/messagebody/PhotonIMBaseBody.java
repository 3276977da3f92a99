package com.galravan.photon.im.messagebody;

/**
 * Content of a message. srcDescription travels in the inter extras for every type but text.
 */
public class PhotonIMBaseBody {
    public String srcDescription;
}
