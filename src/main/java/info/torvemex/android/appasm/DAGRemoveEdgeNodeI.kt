/*
 * Each invocation yields a new DAG.Node with no previous or next ids.
 */
package info.torvemex.android.appasm

object DAGRemoveEdgeNodeI: (() -> DAG.Node) {
    override fun invoke(): DAG.Node = DAG.Node()
}
