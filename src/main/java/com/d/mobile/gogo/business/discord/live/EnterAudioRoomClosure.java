package com.d.mobile.gogo.business.discord.live;

import com.d.mobile.gogo.business.discord.entity.DiscordChannelEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries enterAudioRoom's state into PermissionsAspect and runs the entry body when the aspect proceeds.
 */
public class EnterAudioRoomClosure extends AroundClosure {
  public EnterAudioRoomClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // The argument array is ignored; the state fields are read in enterAudioRoom's order. Always returns null.
    Object[] state = this.state;
    LiveFloatViewCtl ctl = (LiveFloatViewCtl) state[0];
    DiscordChannelEntity entity = (DiscordChannelEntity) state[1];
    DiscordInfoEntity discord = (DiscordInfoEntity) state[2];
    LiveFloatViewCtl.enterAudioRoomBody(ctl, entity, discord, (JoinPoint) state[3]);
    return null;
  }
}
