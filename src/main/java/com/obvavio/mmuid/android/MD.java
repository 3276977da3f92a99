/*
 * Empty public class with no fields, methods or initializer.
 */
package com.obvavio.mmuid.android;

public class MD {
}
