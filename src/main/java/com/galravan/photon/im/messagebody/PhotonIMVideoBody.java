package com.galravan.photon.im.messagebody;

/**
 * Video message content: url, videoTime, whRatio, cover url and local file path.
 */
public class PhotonIMVideoBody extends PhotonIMBaseBody {
    public String url;
    public long videoTime;
    public double whRatio;
    public String coverUrl;
    public String localFile;
}
