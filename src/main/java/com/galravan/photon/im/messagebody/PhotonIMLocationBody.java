package com.galravan.photon.im.messagebody;

/**
 * Location message content: coordinateSystem code, longitude, latitude and two address strings.
 */
public class PhotonIMLocationBody extends PhotonIMBaseBody {
    public int coordinateSystem;
    public double lng;
    public double lat;
    public String address;
    public String detailedAddress;
}
