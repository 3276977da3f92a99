/*
 * Function object creating an empty DAG.Node each time it is invoked.
 */
package info.torvemex.android.appasm

object DAGRemoveEdgeNodeJ: (() -> DAG.Node) {
    override fun invoke(): DAG.Node = DAG.Node()
}
