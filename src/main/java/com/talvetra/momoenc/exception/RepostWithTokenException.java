/*
 * Another memberless checked exception; only its implicit default constructor creates it.
 */
package com.talvetra.momoenc.exception;

public class RepostWithTokenException extends Exception {
}
