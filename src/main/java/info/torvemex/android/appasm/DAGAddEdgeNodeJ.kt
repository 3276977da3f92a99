/*
 * Function object returning a fresh DAG.Node with empty edge sets.
 */
package info.torvemex.android.appasm

object DAGAddEdgeNodeJ: (() -> DAG.Node) {
    override fun invoke(): DAG.Node = DAG.Node()
}
