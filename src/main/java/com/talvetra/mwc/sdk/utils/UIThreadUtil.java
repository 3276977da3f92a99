/*
 * Declares a class with no members.
 */
package com.talvetra.mwc.sdk.utils;

public class UIThreadUtil {

}
