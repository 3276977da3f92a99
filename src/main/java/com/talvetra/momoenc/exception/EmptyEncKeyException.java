/*
 * An empty checked exception, distinguished from others only by its type.
 */
package com.talvetra.momoenc.exception;

public class EmptyEncKeyException extends Exception {
}
