// Stand-in for the LuaJ fork's marker of members the native VM calls (not served).
package org.luaj.vm2.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface LuaApiUsed {
}
