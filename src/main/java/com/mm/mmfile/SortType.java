package com.mm.mmfile;

/**
 * File order: ORDER oldest first, FLASHBACK newest first.
 */
public enum SortType {
    ORDER, FLASHBACK
}
