/*
 * Serializable holder for a position's latitude and longitude, with an optional province and city.
 * Lombok's @Data supplies getters, setters, equals, hashCode and toString over all four fields.
 */
package com.d.mobile.gogo.tools.utils;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class LocationBean implements Serializable {

    /**
     * 纬度
     */
    private double latitude;

    /**
     * 经度
     */
    private double longitude;

    /**
     * 省
     */
    private String province;

    /**
     * 市
     */
    private String city;

    /**
     * Position only; province and city stay null.
     */
    public LocationBean(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    // longitude comes first in this overload
    public LocationBean(double longitude, double latitude, String province, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
    }
}
