/*
 * Returns a newly constructed DAG.Node, with both id sets empty, per call.
 */
package info.torvemex.android.appasm

object DAGSubstractNodeLambda: (() -> DAG.Node){
    override fun invoke() = DAG.Node()
}
