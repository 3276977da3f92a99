package com.galravan.photon.im.messagebody;

/**
 * Custom message content: two ints, a byte array and a size field.
 */
public class PhotonIMCustomBody extends PhotonIMBaseBody {
    public int arg1;
    public int arg2;
    public byte[] data;
    public int size;
}
