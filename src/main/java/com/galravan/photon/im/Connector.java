/*
 * Declares an empty public class with no fields or methods.
 */
package com.galravan.photon.im;

public class Connector {

}
