/*
 * Declares an empty type with no fields or methods.
 */
package com.talvetra.momoenc;

public class APIEncType {}
