/*
 * Wraps an IM session as a notification entry whose kind is chosen by the caller, and keeps the
 * inherited timestamp in step with the session's last message time.
 */
package com.d.mobile.gogo.business.discord.home.ui.user.notify.entity;

import android.text.TextUtils;

import com.galravan.photon.im.PhotonIMSession;

/**
 * IM 会话通知数据
 *
 */
public class IMChatSessionData extends BaseNotifyData {
	private PhotonIMSession itemSession;
	
	public IMChatSessionData(PhotonIMSession session, DataType dataType) {
		super(dataType);
		setItemSession(session);
	}
	
	public void setItemSession(PhotonIMSession itemSession) {
		// The timestamp is read from the new session before the field is replaced, so a null
		// session throws and leaves the old session in place.
		timestamp = itemSession.lastMsgTime;
		this.itemSession = itemSession;
	}
	
	public PhotonIMSession getItemSession() {
		return itemSession;
	}
	
	/**
	 * Two sessions match when their chat type and chatWith are equal, so a newer snapshot of the
	 * same conversation matches the stored one.
	 */
	public boolean isTheSameSession(PhotonIMSession session) {
		return session.chatType == itemSession.chatType && TextUtils.equals(session.chatWith, itemSession.chatWith);
	}
}
