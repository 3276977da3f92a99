package com.mm.rifle;

/**
 * Declares no members; see IMEIHelper$1 for the related runnable.
 */
public class IMEIHelper {
}
