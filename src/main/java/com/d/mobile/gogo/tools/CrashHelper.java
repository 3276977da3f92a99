/*
 * Declares an empty class with no fields or methods.
 */
package com.d.mobile.gogo.tools;

public class CrashHelper {
}
