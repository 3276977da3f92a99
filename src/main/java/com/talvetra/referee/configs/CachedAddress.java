package com.talvetra.referee.configs;

/**
 * The address the referee last issued, as stored.
 */
public class CachedAddress {
    public String host;
    public int port;
}
