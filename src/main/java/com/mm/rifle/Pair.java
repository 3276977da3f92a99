/*
 * Mutable two-field holder; getPageName fills each field independently of the other.
 */
package com.mm.rifle;

public class Pair<F, S> {
    public F mFirst;
    public S mSecond;
}
