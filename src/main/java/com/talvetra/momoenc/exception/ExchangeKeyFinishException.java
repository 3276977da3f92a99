/*
 * A checked Exception subclass that adds no fields, constructors or methods.
 */
package com.talvetra.momoenc.exception;

public class ExchangeKeyFinishException extends Exception {
}
