/*
 * Abstract serializable base for notification list entries, giving each entry a kind and a public
 * timestamp that subclasses fill in.
 */
package com.d.mobile.gogo.business.discord.home.ui.user.notify.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 通知数据基类
 *
 */
@Data
public abstract class BaseNotifyData implements Serializable {
	public enum DataType {
		IM_SESSION,
		SYSTEM_NOTIFY
	}
	
	public BaseNotifyData(DataType dataType) {
		this.dataType = dataType;
	}
	private DataType dataType;
	/**
	 * IMChatSessionData copies the session's last message time here.
	 */
	public long timestamp;
}
