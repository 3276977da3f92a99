/*
 * Holds one address record with coordinates; Lombok @Data supplies accessors, and equals/hashCode
 * also compare BaseDetailEntity's fields.
 */
package com.d.mobile.gogo.business.user;

import com.d.mobile.gogo.tools.utils.LocationUtils;
import com.pelrotia.zhiqiu.common.detail.base.BaseDetailEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 地址数据结构
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AddressInfoEntity extends BaseDetailEntity {

    private String location;

    private String type;

    private String typecode;

    private String pname;

    private String cityname;

    private String adname;

    private String address;

    private String pcode;

    private String citycode;

    private String adcode;

    private Object business;

    /**
     * 经度
     */
    private double lng;

    /**
     * 纬度
     */
    private double lat;

    /**
     * Appends the distance from this address's lat/lng to the given point, formatted by
     * LocationUtils, to the inherited name; note that slat comes before slng.
     */
    public String showNameWithDistance(double slat, double slng) {
        return name + LocationUtils.formatDistance(this.lat, this.lng, slat, slng);
    }
}
