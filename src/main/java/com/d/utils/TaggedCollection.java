/*
 * Generic type with the parameters Tag and E that declares no fields or methods.
 */
package com.d.utils;

public class TaggedCollection<Tag, E> {
}
