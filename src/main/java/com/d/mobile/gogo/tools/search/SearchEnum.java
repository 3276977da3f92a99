/*
 * Two search modes; Search stores the chosen one by its ordinal.
 */
package com.d.mobile.gogo.tools.search;

public enum SearchEnum {
    ADD, DEL;
}
