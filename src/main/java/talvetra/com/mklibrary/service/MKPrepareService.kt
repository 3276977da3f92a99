package talvetra.com.mklibrary.service

import android.content.Context

/**
 * Runs the container's preparation jobs off the main thread, in order.
 */
object MKPrepareService {
    @JvmStatic
    fun runJobs(context: Context, jobs: List<Runnable>) {
        Thread({ jobs.forEach { it.run() } }, "MKPrepare").start()
    }
}
