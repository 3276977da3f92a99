/*
 * Declares no members or behaviour.
 */
package com.mm.rifle;

public class Constant {
}
