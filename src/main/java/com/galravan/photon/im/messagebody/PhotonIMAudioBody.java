/*
 * Holds an audio message's remote url, audioTime and local file path.
 */
package com.galravan.photon.im.messagebody;

public class PhotonIMAudioBody extends PhotonIMBaseBody {
    public String url;
    public long audioTime;
    public String localFile;
}
