/*
 * Mutable holder of four values of independent types, with equals, hashCode and toString based on
 * those values.
 */
package com.d.utils;

import java.util.Objects;

public class Quadruple<A, B, C, D> {
    public A first;
    public B second;
    public C third;
    public D fourth;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same runtime class, so a subclass instance never equals a plain
        // Quadruple, even with equal fields.
        if (o == null || getClass() != o.getClass()) return false;
        Quadruple<?, ?, ?, ?> quadruple = (Quadruple<?, ?, ?, ?>) o;
        return Objects.equals(first, quadruple.first) &&
                Objects.equals(second, quadruple.second) &&
                Objects.equals(third, quadruple.third) &&
                Objects.equals(fourth, quadruple.fourth);
    }

    @Override
    public int hashCode() {
        // Built from the same four fields as equals. Because the fields are public and mutable,
        // changing one after the object is used as a hash key leaves the object under its old
        // hash.
        int hash = Objects.hash(first, second, third, fourth);
        return hash;
    }

    @Override
    public String toString() {
        return "Quadruple{" +
                "first=" + first +
                ", second=" + second +
                ", third=" + third +
                ", fourth=" + fourth +
                '}';
    }
}
