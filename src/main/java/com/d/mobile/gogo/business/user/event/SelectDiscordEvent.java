/*
 * An empty class; an instance carries no data beyond its type.
 */
package com.d.mobile.gogo.business.user.event;

public class SelectDiscordEvent {
}
