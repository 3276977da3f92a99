/*
 * Serializable holder whose three int fields are final, so they are set once through the Lombok
 * builder or all-args constructor.
 */
package com.d.mobile.gogo.business.discord.entity;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;

@Builder
@AllArgsConstructor
public class AfterButtonClickData implements Serializable {
    public final int days;
    public final int permissions;
    public final int buttonBGRes;
}
