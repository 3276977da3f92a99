/*
 * Merges two lists, each taken as sorted by comparator, one element at a time as get asks for
 * them. firstIndex and secondIndex point at the next unread element of each list, and merged
 * caches results below mergedIndex, so later calls read the cache. first, second, merged and
 * comparator must be set before the first get.
 */
package com.d.utils;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 这是一个只支持查询的只读List. 他可以把2个排序的List用特定的{@link Comparator} 快速的合并起来.
 * 只有在调用get的时候才真正计算那一项是什么。
 */
public class LazilyMergedList<T> extends AbstractList<T> {

    public List<T> first;
    public int firstIndex;
    public List<T> second;
    public int secondIndex;
    public ArrayList<T> merged;
    public int mergedIndex;
    public Comparator<T> comparator;
    @Override
    public synchronized T get(int index) {
        if (mergedIndex <= index) {
            synchronized (this) {
                // Pads with nulls so that set can fill slot mergedIndex. For example, with first
                // [1, 4] and second [2, 3], get(2) stores 1, 2, 3 and leaves firstIndex 1,
                // secondIndex 2 and mergedIndex 3.
                while (merged.size() <= index) {
                    merged.add(null);
                }
                while (mergedIndex <= index) {
                    if (firstIndex >= first.size()) {
                        merged.set(mergedIndex, second.get(secondIndex++));
                    } else if (secondIndex >= second.size()) {
                        merged.set(mergedIndex, first.get(firstIndex++));
                    } else if (comparator.compare(first.get(firstIndex), second.get(secondIndex)) > 0) {
                        merged.set(mergedIndex, second.get(secondIndex++));
                    } else {
                        merged.set(mergedIndex, first.get(firstIndex++));
                    }
                    mergedIndex++;
                }
            }
        }
        return merged.get(index);
    }

    @Override
    public int size() {
        return first.size() + second.size();
    }
}
