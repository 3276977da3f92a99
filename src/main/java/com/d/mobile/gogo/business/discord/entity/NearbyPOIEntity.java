/*
 * Carries one page of nearby points of interest as address entries, with Lombok's @Data generating
 * accessors for the paging fields.
 */
package com.d.mobile.gogo.business.discord.entity;

import com.d.mobile.gogo.business.user.AddressInfoEntity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

public @Data class NearbyPOIEntity implements Serializable {

    // 每集合的POI列表
    private List<AddressInfoEntity> list;

    // 集合start,排序值
    private int nextStart;

    // 是否还有下一页  true ｜ false
    private boolean isRemain;
}
