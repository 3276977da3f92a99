/*
 * Declares an interface with no members.
 */
package com.talvetra.lcapt.appconfig;

public interface AppConfigDirector {
}
