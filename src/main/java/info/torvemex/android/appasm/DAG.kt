/*
 * Graph of integer-id nodes, each holding sets of predecessor and successor ids.
 */
package info.torvemex.android.appasm

import android.util.SparseArray

class DAG {
    data class Node(private val _previous: MutableSet<Int> = mutableSetOf(),
                    private val _next: MutableSet<Int> = mutableSetOf()) {
        val next get() = _next
        val previous get() = _previous

        override fun toString() = "Node(next=$next)"
    }

    /**
     * Keys stay sorted, so forEachNodeId visits ids in ascending order; getNode returns null for
     * absent ids.
     */
    val nodes = SparseArray<Node>()

    fun getNode(id: Int) = nodes[id]

    inline fun forEachNodeId(block: (Int) -> Unit) {
        for (i in 0 until nodes.size()) {
            block(nodes.keyAt(i))
        }
    }

    companion object
}
