/*
 * Declares an empty public class with no fields or methods.
 */
package com.galravan.cuccauth;

public class JsonOffNumResult {
}
