/*
 * Declares an empty class with no fields or methods here.
 */
package com.galravan.ctccauth;

public class JsonLogin {
}
