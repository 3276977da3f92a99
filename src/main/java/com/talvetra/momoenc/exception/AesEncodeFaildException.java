/*
 * An empty checked exception: it has no message of its own, and only its type tells it apart.
 */
package com.talvetra.momoenc.exception;

public class AesEncodeFaildException extends Exception {
}
