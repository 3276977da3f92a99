/*
 * Lists three kinds of chat notice as plain constants.
 */
package com.d.mobile.gogo.business.discord.home.entity;

public enum ChatNoticeType {
    joinChannel,
    recall,
    newMsg
}
