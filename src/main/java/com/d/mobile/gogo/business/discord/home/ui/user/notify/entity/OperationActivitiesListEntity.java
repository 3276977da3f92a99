/*
 * One Gson-mapped page of operation activity notifications, where list holds the entries and
 * nextStart with isRemain carry the paging state.
 */
package com.d.mobile.gogo.business.discord.home.ui.user.notify.entity;

import com.d.mobile.gogo.gotox.GotoBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 运营活动通知列表
 *
 */
@Data
public class OperationActivitiesListEntity implements Serializable {
	private int nextStart;
	private boolean isRemain;
	private List<Item> list;


	@Data
	public static class Item {
		private long time;
		private String avatar;
		private String name;
		private String banner;
		private String title;
		private String desc;
		private String timeDesc;
		/**
		 * The JSON key goto is mapped onto gotoX because goto is a reserved word in Java.
		 */
		@SerializedName("goto")
		private GotoBean gotoX;
	}
}
