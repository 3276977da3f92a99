/*
 * Source-only annotation with no members; it is discarded at compile time.
 */
package com.d.mobile.gogo.business.discord.setting.helper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface NotifySetting {
}
