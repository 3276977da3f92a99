/*
 * A Thread subclass that adds nothing beyond the runnable and name it passes to Thread.
 */
package com.talvetra.mmutil.task

class MomoIsolatedThread(runnable: Runnable?, threadName: String) : Thread(runnable, threadName) {

}
