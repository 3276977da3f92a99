/*
 * Empty interface that declares no constants or methods.
 */
package com.talvetra.moarch.account;

public interface AccountKeys {

}
