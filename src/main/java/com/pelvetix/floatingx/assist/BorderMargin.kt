/*
 * Holds four float margins with a short string form. Equality compares each side in turn and fails
 * on the first side that differs.
 */
package com.pelvetix.floatingx.assist

data class BorderMargin(var top: Float = 0F, var left: Float = 0F, var bottom: Float = 0F, 
    var right: Float = 0F,) {

    override fun toString(): String {
        return "BorderMargin(t=$top, l=$left, b=$bottom, r=$right)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BorderMargin) return false
        // Float compareTo counts NaN as equal to NaN, and 0.0 as different from -0.0.
        if (top.compareTo(other.top) != 0) return false
        if (left.compareTo(other.left) != 0) return false
        if (bottom.compareTo(other.bottom) != 0) return false
        if (right.compareTo(other.right) != 0) return false

        return true
    }


}
