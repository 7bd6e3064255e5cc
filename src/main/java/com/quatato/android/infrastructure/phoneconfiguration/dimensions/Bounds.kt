/*
 * Stores four edges, each defaulting to -9999999, so a Bounds built without arguments has four
 * equal edges. Equality and hashCode cover all four edges, including the private left and right,
 * in the order top, bottom, left, right, so two Bounds with different horizontal edges are never
 * equal.
 */
package com.quatato.android.infrastructure.phoneconfiguration.dimensions

public class Bounds(
        val top: Int = -9999999,
        val bottom: Int = -9999999,
        private val left: Int = -9999999,
        private val right: Int = -9999999
) {

    private val valid = left <= right && top <= right

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Bounds) return false

        if (top != other.top) return false
        if (bottom != other.bottom) return false
        if (left != other.left) return false
        return right == other.right
    }

    override fun hashCode(): Int {
        var result = top.hashCode()
        result = 31 * result + bottom.hashCode()
        result = 31 * result + left.hashCode()
        result = 31 * result + right.hashCode()
        return result
    }

    override fun toString(): String {
        return "Bounds(top=$top, bottom=$bottom, left=$left, right=$right)"
    }

}
