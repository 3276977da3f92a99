package com.talvetra.framework.rxjava.executor

/**
 * The thread a task's result is delivered on (MMThreadExecutors.Main).
 */
interface PostExecutionThread
