// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): marks a wrapper generated for a userdata class.
package com.talvetra.mls.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface CreatedByApt {
}
