/*
 * Creates one value per holder on the first get, using double-checked locking on lock; volatile
 * makes the finished value visible to other threads. If create returns null, the next get calls it
 * again.
 */
package com.d.utils;

public abstract class SingleTon<T> {

    public volatile T value;
    public final Object lock = new Object();

    public T get() {
        if (value == null) {
            synchronized (lock) {
                if (value == null) {
                    value = create();
                }
            }
        }
        return value;
    }


    public abstract T create();
}
