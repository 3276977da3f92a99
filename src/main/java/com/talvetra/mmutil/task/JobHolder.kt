package com.talvetra.mmutil.task

/**
 * 异步任务控制者。标记接口
 */
interface JobHolder
