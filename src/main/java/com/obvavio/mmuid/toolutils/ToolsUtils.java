/*
 * Empty public class with no fields, methods or initializer.
 */
package com.obvavio.mmuid.toolutils;

public class ToolsUtils {
}
