package com.galravan.photon.im.messagebody;

/**
 * Image message content: remote and thumbnail urls, whRatio and local file path.
 */
public class PhotonIMImageBody extends PhotonIMBaseBody {
    public String url;
    public String thumbUrl;
    public double whRatio;
    public String localFile;
}
