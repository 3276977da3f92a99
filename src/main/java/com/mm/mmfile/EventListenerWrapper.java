/*
 * Wraps an event listener so that a storage-limit event, code 10000, first notifies the uploader
 * and prunes files, and only then reaches the wrapped listener, rewritten as code 6. Every other
 * code passes through unchanged.
 */
package com.mm.mmfile;

import com.mm.mmfile.core.FileWriteConfig;
import com.mm.mmfile.core.IMMFileEventListener;

/**
 * 简单的包装监听器，拦截存储空间超限事件，清理超出数量上限的文件后再转发
 */
public class EventListenerWrapper implements IMMFileEventListener {

  public IMMFileEventListener listener;
  public final FileWriteConfig config;

  public EventListenerWrapper(IMMFileEventListener listener, FileWriteConfig config) {
    this.listener = listener;
    this.config = config;
  }

  @Override public void onEvent(int errno, String message) {
    if (errno == 10000) {
      MMFileUploader.getInstance().handleStorageLimit(message);

      if (config != null) {
        int maxFileCounts = config.getMaxFileCounts();
        // A zero or negative limit skips pruning, but the code is still rewritten to 6.
        if (maxFileCounts > 0) {
          MMFileUtil.cleanFiles(config, SortType.FLASHBACK, -1, maxFileCounts, false, true);
        }
      }
      errno = 6;
    }

    // A null listener drops the event, but only after the side effects above have run.
    if (listener != null) {
      listener.onEvent(errno, message);
    }
  }
}
