/*
 * Serializable action data: the two ids are final, while days and permissions can still be changed
 * after building.
 */
package com.d.mobile.gogo.business.discord.entity;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;

@Builder
@AllArgsConstructor
public class ButtonActionData implements Serializable {
    public final String discordId;
    public final String remoteId;
    public int days;
    public int permissions;
}
