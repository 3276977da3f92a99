/*
 * Declares an empty class with no members or behavior.
 */
package com.obvavio.device.system;

public class MScreenUtils {
}
