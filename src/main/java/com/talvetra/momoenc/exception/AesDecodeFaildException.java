/*
 * A checked exception with no members beyond those it inherits from Exception.
 */
package com.talvetra.momoenc.exception;

public class AesDecodeFaildException extends Exception {
}
