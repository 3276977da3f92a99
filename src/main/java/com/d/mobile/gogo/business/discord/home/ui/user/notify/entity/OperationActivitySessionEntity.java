/*
 * Holds two session summaries, notify and weekly, each with a name, avatar, uid, last activity
 * name, time, unread count and Type.
 */
package com.d.mobile.gogo.business.discord.home.ui.user.notify.entity;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 运营活动 Session数据
 *
 */
@Data
public class OperationActivitySessionEntity implements Serializable {
	private Session notify;
	private Session weekly;

	@AllArgsConstructor
	public enum Type {
		ACTIVITY("活动"),
		SUBJECT("专题");
		/**
		 * Display label shown for each kind.
		 */
		public final String title;

		/**
		 * Maps a code to a Type by its ordinal, so 0 gives ACTIVITY, 1 gives SUBJECT, and any
		 * other code falls back to ACTIVITY; reordering the constants changes this mapping.
		 */
		public static Type of(int code) {
			Type[] types = Type.values();
			for (Type type : types) {
				if (type.ordinal() == code) {
					return type;
				}
			}
			return ACTIVITY;
		}
	}

	@Data
	public static class Session {
		private String name;
		private String avatar;
		private String uid;
		private String lastActivityName;
		private long time;
		private int redCount;
		private Type type;
	}


}
