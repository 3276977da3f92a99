package com.galravan.photon.im.messagebody;

/**
 * File message content: local path, size, hash with its hashAlg code, url.
 */
public class PhotonIMFileBody extends PhotonIMBaseBody {
    public String localFile;
    public long size;
    public int hashAlg;
    public String hash;
    public String url;
}
