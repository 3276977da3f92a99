/*
 * Interface with no methods, so implementing it adds no behaviour.
 */
package com.mm.mmfile;

public interface IMMFile {
}
