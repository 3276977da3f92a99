/*
 * Declares an empty type, so its instances carry no data beyond their type.
 */
package com.d.mobile.gogo.business.discord.home.mvp;

public class UpdateRedPointEvent {

}
