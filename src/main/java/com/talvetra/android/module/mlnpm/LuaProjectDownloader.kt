/*
 * Deduplicates resource downloads so that concurrent requests with the same version key share one
 * download and all receive the same result. submit hands each request, carrying its deferred, to a
 * rendezvous channel. A loop on a single buffer thread passes each request to processDownload.
 * That method either queues the request behind a running download for the key, or starts a flow
 * that runs download on the IO dispatcher. processNotice then completes every waiting deferred on
 * the buffer thread and clears the key, with failures turned into error results along the same
 * path.
 */
package com.talvetra.android.module.mlnpm

import com.talvetra.android.module.mlnpm.util.unzipFile
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@FlowPreview
@InternalCoroutinesApi
@ExperimentalCoroutinesApi
object LuaProjectDownloader {

    private val flowCache = mutableMapOf<String, Flow<ResourceResult>>()
    private val pendingRequests = mutableMapOf<String, MutableList<ResourceRequest>>()

    /**
     * With RENDEZVOUS capacity, each send in submit suspends until the buffer loop takes the
     * action.
     */
    private val actionChannel = Channel<DataAction>(Channel.RENDEZVOUS)
    // Single-threaded scope: all bookkeeping of the maps above happens on this thread
    private val actionBufferScope = CoroutineScope(
            SupervisorJob()
                    + Executors
                    .newSingleThreadExecutor(object : ThreadFactory {
                        override fun newThread(r: Runnable): Thread {
                            val thread = Executors.defaultThreadFactory().newThread(r)
                            thread.name = "LuaProjectDownloader-Buffer"
                            return thread
                        }
                    })
                    .asCoroutineDispatcher()

    )


    init {
        actionBufferScope.launch {
            // processDownload only launches the collection and returns, so a slow download does
            // not hold up the next queued action.
            for (action in actionChannel) {
                when (action) {
                    is DataAction.Download -> {
                        processDownload(action.resourceRequest)
                    }
                }
            }
        }
    }

    suspend fun FlowCollector<ResourceResult>.download(resourceRequest: ResourceRequest) {
        // An already downloaded version is rejected unless refresh is forced; the exception
        // reaches the handler in processDownload and becomes an error result.
        if (!resourceRequest.isForceRefresh && resourceRequest.isDownloaded) {
            throw IllegalStateException(resourceRequest.identity + """ 已存在版本: ${resourceRequest.majorVersion}:${resourceRequest.subVersion}""")
        }
        val result = resourceRequest.downloader(resourceRequest)
        // Without forced refresh, unzip into a temporary path first and rename it afterwards
        result.filePath = result.combineFilePath(CombineType.FULL) + if (resourceRequest.isForceRefresh) "" else "_mlnpmtemp"
        result.pendingFile.unzipFile(result.filePath)
        // For a normal download the callback runs before the rename, so it sees the temporary
        // path.
        resourceRequest.resultCallback?.invoke(result)

        if (resourceRequest.isForceRefresh) {
            emit(result)
        } else {
            val realFilePath = result.filePath.replace("_mlnpmtemp", "")
            if (!result.moveTo(realFilePath)) {
                throw Exception("最终从temp命名为真实路径失败")
            }
            result.filePath = realFilePath
            emit(result)
        }
    }

    private fun processDownload(resourceRequest: ResourceRequest) {
        val hashKey = resourceRequest.versionKey()
        var stateFlow: Flow<ResourceResult>? = flowCache[hashKey]
        val pendingList = pendingRequests[hashKey]
        // The flowCache entry is never removed, so only a live pending list marks a download in
        // flight. After processNotice drops the list, a new request for the key starts a fresh
        // download.
        if (stateFlow != null && pendingList != null) {
            // A download for the same key is already running; wait for its result
            pendingList.add(resourceRequest)
        } else {
            stateFlow = flow { download(resourceRequest) }
            flowCache[hashKey] = stateFlow
            pendingRequests[hashKey] = mutableListOf(resourceRequest)
            // Failures are reported back on the buffer thread, so every waiter for the key gets a
            // result carrying the error.
            val handler = CoroutineExceptionHandler { _, throwable ->
                handleException(resourceRequest, throwable)
                actionBufferScope.launch {
                    val result = ResourceResult(resourceRequest)
                    result.withError(throwable)
                    processNotice(result)
                }
            }
            // Dispatchers.IO replaces the single-thread dispatcher, so the download and unzip run
            // off the buffer thread.
            actionBufferScope.launch(Dispatchers.IO + handler) {
                stateFlow.collect {
                    processNotice(it)
                }
            }
        }
    }

    suspend fun processNotice(resourceResult: ResourceResult) {
        val hashKey = resourceResult.request.versionKey()
        // Map access is moved back to the buffer thread, which keeps it serialized with
        // processDownload.
        withContext(actionBufferScope.coroutineContext) {
            pendingRequests[hashKey]?.forEach {
                it.deferred?.complete(resourceResult)
            }
            pendingRequests.remove(hashKey)
        }

    }

    fun submit(resourceRequest: ResourceRequest): CompletableDeferred<ResourceResult> {
        val downloadDeferred = CompletableDeferred<ResourceResult>()
        GlobalScope.launch {
            // The deferred is attached before sending, so processNotice can complete it once the
            // request is in a pending list.
            resourceRequest.deferred = downloadDeferred
            actionChannel.send(DataAction.Download(resourceRequest))
        }
        return downloadDeferred
    }
}
