/*
 * Extends the base task request with one optional realtime log payload.
 */
package talvetra.com.mklibrary.core.dispatcher.task.request

import com.talvetra.momo.mulog.LogRequest

class MKRealtimeLogRequest : MKBaseTaskRequest() {

    var logRequest:LogRequest? = null
}
