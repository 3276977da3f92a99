/*
 * Lombok-generated holder for the list of users taking part in a link.
 */
package com.d.mobile.gogo.business.discord.live.data;

import java.util.List;

import lombok.Data;

@Data
public class ApplyLinkListData {

    /**
     * 参与连麦的用户
     */
    private List<UserInLink> list;
}
