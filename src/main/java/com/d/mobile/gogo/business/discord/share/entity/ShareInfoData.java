/*
 * Pairs a share_type string with its ShareInfo; Lombok generates the accessors and equality.
 */
package com.d.mobile.gogo.business.discord.share.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode
@ToString
public class ShareInfoData {
    private String share_type;
    private ShareInfo share_info;
}
