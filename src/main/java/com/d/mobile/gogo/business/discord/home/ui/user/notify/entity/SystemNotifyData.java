/*
 * A notification entry whose kind is always SYSTEM_NOTIFY, wrapping an InteractiveData.
 */
package com.d.mobile.gogo.business.discord.home.ui.user.notify.entity;

import com.d.mobile.gogo.business.im.entity.InteractiveData;

/**
 * 系统通知数据
 *
 */
public class SystemNotifyData extends BaseNotifyData {
	
	/**
	 * The session is set only once, and the inherited timestamp stays 0 unless something else
	 * assigns it.
	 */
	private final InteractiveData session;
	
	public SystemNotifyData(InteractiveData session) {
		super(DataType.SYSTEM_NOTIFY);
		this.session = session;
	}
	
	public InteractiveData getSession() {
		return session;
	}
}
