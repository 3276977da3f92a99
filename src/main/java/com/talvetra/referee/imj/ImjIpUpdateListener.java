/*
 * Declares a callback that receives a new IP address and port.
 */
package com.talvetra.referee.imj;

public interface ImjIpUpdateListener {
    public void onIpUpdate(String ip, int port);
}
