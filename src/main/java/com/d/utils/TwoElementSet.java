/*
 * Two-element set built like TripleElementSet. The elements live in fields, contains compares
 * against them directly, and the iterator yields element1 then element2. Adding or removing throws
 * UnsupportedOperationException.
 */
package com.d.utils;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class TwoElementSet<E> extends AbstractSet<E> implements Serializable {

    public final E element1;
    public final E element2;

    public TwoElementSet(E element1, E element2) {
        this.element1 = element1;
        this.element2 = element2;
    }

    @Override
    public boolean contains(Object o) {
        if (o == null) {
            // A null argument matches only a null element. Otherwise equals runs on the argument,
            // so it is never called on a null element.
            return element1 == null || element2 == null;
        } else {
            return o.equals(element1) || o.equals(element2);
        }
    }

    @Override
    @NonNull
    public Iterator<E> iterator() {
        return (new Iterator<E>() {
            public int index = 0;

            @Override
            public boolean hasNext() {
                return index <= 1;
            }

            @Override
            public E next() {
                if (index == 0) {
                    index = 1;
                    return element1;
                } else if (index == 1) {
                    index = 2;
                    return element2;
                } else {
                    throw new NoSuchElementException();
                }
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        });
    }

    @Override
    public int size() {
        // Always 2, even when both elements are equal.
        return 2;
    }
}
