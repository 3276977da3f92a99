/*
 * Wraps a fetched list of channels, with Lombok-generated accessors.
 */
package com.d.mobile.gogo.business.discord.live.data;

import java.util.List;

import lombok.Data;

@Data
public class FetchedChannelData {
    private List<ChannelInfoData> list;


}
