/*
 * Keeps saved items in a list used as a stack. push stores in bottom the item pushed while the
 * list was empty. pop removes the newest item, or returns bottom without removing anything once
 * the list is empty, so push A, pop, pop gives A twice, and pop before any push returns null.
 */
package com.talvetra.mwc.sdk.modules.canvas;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于保存canvas状态
 */
public class CanvasContextStack<T> implements ICanvasContextStack<T> {

    public final List<T> items = new ArrayList<>();

    public T bottom;

    @Override
    public boolean isEmpty() {
        return items.size() == 0;
    }

    @Override
    public synchronized T pop() {
        if (isEmpty()) {
            return bottom;
        }
        return items.remove(items.size() - 1);
    }

    @Override
    public boolean push(T item) {
        if (isEmpty()) {
            bottom = item;
        }
        return items.add(item);
    }
}
