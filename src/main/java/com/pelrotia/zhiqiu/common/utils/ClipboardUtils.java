/*
 * Reads, writes and empties the system clipboard through the ClipboardManager from GlobalConfig's
 * application context, so GlobalConfig.init must have run before any method here is called. Writes
 * replace the primary clip with a plain-text one, and reads accept only a plain-text primary clip.
 */
package com.pelrotia.zhiqiu.common.utils;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

public class ClipboardUtils {
    /**
     * 复制文本
     */
    public static void copyText(String label, String text) {

        // Replaces whatever is on the system clipboard. The label is the clip's description, and
        // text is the copied text.
        ClipboardManager clipboard = (ClipboardManager) GlobalConfig.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(label, text);
        clipboard.setPrimaryClip(clip);
    }


    /**
     * 清空剪切板中的数据
     *
     */
    public static void clearClipboard() {
        // Does nothing when there is no clipboard service or no primary clip. Otherwise it ends by
        // putting in a plain-text clip with empty label and text in place of the old clip.
        ClipboardManager clipboard = (ClipboardManager) GlobalConfig.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return;
        }
        ClipData clipData = clipboard.getPrimaryClip();
        if (clipData == null) {
            return;
        }
        clipboard.setPrimaryClip(clipData);
        clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
    }

    /**
     * Synchronized on the class, so concurrent reads run one at a time. Never returns null: a
     * missing service, no clip, a description without text/plain, an empty first item or any
     * exception all give an empty string.
     */
    public synchronized static String getClipboardText() {
        try {
            ClipboardManager clipboard = (ClipboardManager) GlobalConfig.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard == null) {
                return "";
            }
            ClipDescription clipDescription = clipboard.getPrimaryClipDescription();
            if (!clipboard.hasPrimaryClip() || clipDescription == null) {
                return "";
            }
            if (clipDescription.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                ClipData clipData = clipboard.getPrimaryClip();
                if (clipData == null) {
                    return "";
                }
                // Only the first item is read, and any later items of a multi-item clip are
                // ignored.
                ClipData.Item item = clipData.getItemAt(0);
                if (item != null && !TextUtils.isEmpty(item.getText())) {
                    return item.getText().toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
