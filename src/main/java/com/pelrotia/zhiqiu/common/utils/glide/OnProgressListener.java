/*
 * Callback contract for reporting completion, percentage, bytes read and total bytes.
 */
package com.pelrotia.zhiqiu.common.utils.glide;

public interface OnProgressListener {
    void onProgress(boolean isComplete, int percentage, long bytesRead, long totalBytes);
}
