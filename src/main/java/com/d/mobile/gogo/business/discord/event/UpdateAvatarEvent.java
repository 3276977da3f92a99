/*
 * Carries no data; the event's type alone signals the change.
 */
package com.d.mobile.gogo.business.discord.event;

/**
 * Discord 头像变动
 */
public class UpdateAvatarEvent {

    public UpdateAvatarEvent(){
    }
}
