/*
 * Declares an empty class with no fields, methods or constants.
 */
package com.galravan.authbase;

public class Constant {
}
