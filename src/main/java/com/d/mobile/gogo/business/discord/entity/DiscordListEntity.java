/*
 * Serializable page of discords with paging fields; Lombok @Data generates all accessors, equals
 * and hashCode.
 */
package com.d.mobile.gogo.business.discord.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class DiscordListEntity implements Serializable {
    private List<DiscordInfoEntity> list;
    private boolean isRemain;
    private String nextStart;
    private String nextString;
}
