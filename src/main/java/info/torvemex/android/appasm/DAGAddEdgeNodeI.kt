/*
 * Function object producing a new, empty DAG.Node on every call.
 */
package info.torvemex.android.appasm

object DAGAddEdgeNodeI: (() -> DAG.Node) {
    override fun invoke(): DAG.Node = DAG.Node()
}
