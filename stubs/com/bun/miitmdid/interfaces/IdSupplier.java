/*
 * Stand-in for the MSA device-id SDK (com.bun.miitmdid.interfaces.IdSupplier): the ids found.
 */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
