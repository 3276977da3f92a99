/*
 * Implements backspace for the emoji panel on a MentionEditText. A known tag just before the
 * cursor is removed whole; otherwise one character, or a short emoji sequence, is removed.
 * onDeleteClicked finds the tag with getLastEmojiAtCursor and confirms it with isEmojiTagAt.
 * deleteEmojiTag or deleteCharBeforeCursor then rebuild the text in the shared textBuffer, and
 * applyEmojiText sets it back with emoji spans and moves the cursor to the deletion point. The
 * buffer must be emptied before either delete method appends to it, which onDeleteClicked does.
 */
package com.d.mobile.gogo.tools.emoji;

import android.text.Editable;
import android.text.TextUtils;

import com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText;
import com.pelrotia.zhiqiu.common.utils.InputUtils;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;

/**
 * emoji键盘缓存
 */
public class EmojiKeyboardHelper {

    /**
     * Scratch buffer reused across deletes; it holds the text left after removal and is emptied at
     * the start of each onDeleteClicked.
     */
    public final StringBuffer textBuffer = new StringBuffer();

    private EmojiKeyboardHelper() {
    }

    /**
     * emoji键盘辅助
     */
    public static EmojiKeyboardHelper getInstance() {
        return EmojiKeyboardHelper.HolderClass.getInstance();
    }

    public void onDeleteClicked(MentionEditText editText) {
        String inputText = this.getTextString(editText);
        if (TextUtils.isEmpty(inputText)) {
            return;
        }

        String lastEmojiTag = this.getLastEmojiAtCursor(inputText, editText);

        // Emptied before the cursor-at-zero return, so the delete methods below always append onto
        // an empty buffer.
        textBuffer.replace(0, textBuffer.length(), "");
        int textSelectionEnd = editText.getSelectionEnd();

        // Nothing lies before the cursor to delete.
        if (textSelectionEnd == 0) {
            return;
        }

        if (!TextUtils.isEmpty(inputText)) {
            if (TextUtils.isEmpty(lastEmojiTag)) {
                //普通文本
                this.deleteCharBeforeCursor(inputText, textSelectionEnd, editText);
            } else {
                // lastEmojiTag is the last tag in the text before the cursor, so this confirms it
                // actually ends at the cursor.
                if (this.isEmojiTagAt(inputText, textSelectionEnd, lastEmojiTag)) {
                    this.deleteEmojiTag(inputText, textSelectionEnd, lastEmojiTag, editText);
                } else {
                    this.deleteCharBeforeCursor(inputText, textSelectionEnd, editText);
                }
            }
        }
    }

    public final void deleteEmojiTag(String lastEditBeforeInput, int textSelectionEnd, String lastEmojiTag, MentionEditText editText) {
        // 光标切换字串+或-，setText会导致光标回到0位，需要由外控制光标位置
        editText.setKeepSelection(true);
        editText.setText("");
        // Example: "a[微笑]bc" with the cursor at 5 and tag "[微笑]" (length 4) gives deleteTo 1,
        // buffer "a" + "bc" = "abc", and the cursor set to 1.
        int deleteTo = Math.max(0, textSelectionEnd - lastEmojiTag.length());
        textBuffer.append(lastEditBeforeInput.substring(0, deleteTo));

        String delLastChar = lastEditBeforeInput.substring(textSelectionEnd);
        textBuffer.append(delLastChar);
        this.applyEmojiText(textBuffer.toString(), deleteTo, editText);
    }

    public final void deleteCharBeforeCursor(String lastEditBeforeInput, int textSelectionEnd, MentionEditText editText) {
        editText.setKeepSelection(true);
        editText.setText("");
        // Two chars are removed when InputUtils.isEmoji accepts the pair before the cursor,
        // otherwise one.
        int delCount = InputUtils.isEmoji(lastEditBeforeInput.substring(Math.max(0, textSelectionEnd - 2), textSelectionEnd)) ? 2 : 1;
        int deleteTo = Math.max(0, textSelectionEnd - delCount);
        // A ♀ or ♂ at the new cut point moves it back three more chars, e.g. deleteTo 9 becomes 6,
        // so the sign goes together with what precedes it; the clamp below keeps the result at 0
        // or more.
        if (lastEditBeforeInput.charAt(deleteTo) == '♀' || lastEditBeforeInput.charAt(deleteTo) == '♂') {
            deleteTo = deleteTo - 3;
        }
        deleteTo = Math.max(0, deleteTo);

        textBuffer.append(lastEditBeforeInput.substring(0, deleteTo));
        String delLastChar = lastEditBeforeInput.substring(textSelectionEnd);
        textBuffer.append(delLastChar);
        this.applyEmojiText(textBuffer.toString(), Math.max(0, deleteTo), editText);
    }

    public final String getTextString(MentionEditText editText) {
        Editable edit = editText.getText();
        // A null Editable is treated as empty text.
        return null == edit ? "" : edit.toString();
    }

    public final String getLastEmojiAtCursor(String inputText, MentionEditText editText) {
        // Picks the index of the char just before the cursor, clamped to the last char; e.g.
        // "a[微笑]bc" with the cursor at 5 checks index 4, which is ']'.
        int checkChar = editText.getSelectionEnd() >= inputText.length() ? inputText.length() - 1 : editText.getSelectionEnd();
        int checkCharCursor = editText.getSelectionEnd() < (inputText.length() - 1) ? checkChar - 1 : checkChar;
        boolean cursorRightAfterEmojiTag = inputText.charAt(Math.max(0, checkCharCursor)) == ']';

        int cursorEnd = Math.min(inputText.length(), Math.max(0, editText.getSelectionEnd()));
        // Only when that char is ']' is the text up to the cursor searched for its last known tag;
        // otherwise "" sends the caller to single-char deletion.
        return cursorRightAfterEmojiTag ? EmojiHelper.getInstance().getLastEmojiTag(inputText.substring(0, cursorEnd)) : "";
    }

    public final boolean isEmojiTagAt(final String lastEditBeforeInput, int textSelectionEnd, String lastEmojiTag) {
        int tagStartAt = textSelectionEnd - lastEmojiTag.length();
        // Rejects an empty tag and a start before 0, so the charAt calls below stay in range.
        if (TextUtils.isEmpty(lastEmojiTag) || tagStartAt < 0 || tagStartAt > lastEditBeforeInput.length() - 1) {
            return false;
        }

        final char lastChar = lastEditBeforeInput.charAt(textSelectionEnd - 1);
        final char headTagChar = lastEditBeforeInput.charAt(tagStartAt);
        String inputForCheckTag = lastEditBeforeInput.substring(tagStartAt, textSelectionEnd);
        boolean lastCharIsAnEmojiTag = EmojiHelper.getInstance().hasEmojiTag(inputForCheckTag);
        // All three must hold: '[' at the tag start, ']' just before the cursor, and the text
        // between them is a known tag.
        return headTagChar == '[' && lastChar == ']' && lastCharIsAnEmojiTag;
    }

    public final void applyEmojiText(String text, int deleteTo, MentionEditText editText) {
        editText.setKeepSelection(true);
        // Renders every tag in the rebuilt text as a 20dp image, since the new text carries no
        // spans of its own.
        editText.setText(EmojiHelper.getInstance().toEmojiSpannable(text, ViewUtils.dp2px(20.0F)));
        // 退格时，光要在退格后下一个字
        editText.setSelection(deleteTo);
    }

    public final static class HolderClass {
        public final static EmojiKeyboardHelper INSTANCE = new EmojiKeyboardHelper();

        public static EmojiKeyboardHelper getInstance() {
            return INSTANCE;
        }
    }
}
