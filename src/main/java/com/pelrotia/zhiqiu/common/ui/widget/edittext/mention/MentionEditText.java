package com.pelrotia.zhiqiu.common.ui.widget.edittext.mention;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.ui.widget.edittext.model.FormatRange;
import com.pelrotia.zhiqiu.common.ui.widget.edittext.model.InsertData;

/**
 * An input that takes @member and #channel tags as colored runs of text; getInputText() gives the
 * text with each tag in its output form.
 */
public class MentionEditText extends AppCompatEditText {

    private TextWatcher atWatcher;
    /** While true, the next setText keeps the cursor where it was instead of moving it to 0. */
    private boolean keepSelection;

    public MentionEditText(Context context) {
        super(context);
    }

    public MentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MentionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called with this input each time "@" is typed, so a member can be picked (its tag then
     * replaces the "@").
     */
    public void setOnAtCommit(Callback<MentionEditText> onAtCommit) {
        if (atWatcher != null) {
            removeTextChangedListener(atWatcher);
        }
        atWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count == 1 && s.charAt(start) == '@') {
                    onAtCommit.onResult(MentionEditText.this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        addTextChangedListener(atWatcher);
    }

    public void clearText() {
        setText("");
    }

    public void setKeepSelection(boolean keepSelection) {
        this.keepSelection = keepSelection;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        int selection = getSelectionEnd();
        super.setText(text, type);
        if (keepSelection) {
            keepSelection = false;
            setSelection(Math.max(0, Math.min(selection, length())));
        }
    }

    /** Inserts plain text at the cursor, replacing any selection. */
    public void insertText(CharSequence text) {
        Editable editable = getText();
        if (editable == null) {
            return;
        }
        int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
        int end = Math.max(getSelectionStart(), getSelectionEnd());
        editable.replace(start, Math.max(start, end), text);
    }

    /** Inserts an @member tag at the cursor, in place of an "@" typed just before it. */
    public void insertAtTag(InsertData data) {
        Editable editable = getText();
        int cursor = getSelectionEnd();
        boolean typedAt = editable != null && cursor > 0 && editable.charAt(cursor - 1) == '@';
        insertTag(data, typedAt ? 1 : 0);
    }

    /** Inserts a #channel tag at the cursor, in place of the replaceCount characters before it. */
    public void insertChannelTag(InsertData data, int replaceCount) {
        insertTag(data, replaceCount);
    }

    private void insertTag(InsertData data, int replaceCount) {
        Editable editable = getText();
        if (editable == null) {
            return;
        }
        int end = Math.max(0, getSelectionEnd());
        int start = Math.max(0, end - replaceCount);
        SpannableString tag = new SpannableString(data.charSequence());
        tag.setSpan(new ForegroundColorSpan(data.color()), 0, tag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tag.setSpan(new FormatSpan(data.formatData(), tag.length()), 0, tag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editable.replace(start, end, tag);
        setSelection(Math.min(start + tag.length(), length()));
    }

    /** The text, each tag still whole replaced by its output form. */
    public String getInputText() {
        Editable editable = getText();
        if (editable == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(editable);
        FormatSpan[] spans = editable.getSpans(0, editable.length(), FormatSpan.class);
        java.util.Arrays.sort(spans, (a, b) -> editable.getSpanStart(b) - editable.getSpanStart(a));
        for (FormatSpan span : spans) {
            int start = editable.getSpanStart(span);
            int end = editable.getSpanEnd(span);
            if (span.data != null && end - start == span.length) {
                out.replace(start, end, span.data.formatCharSequence().toString());
            }
        }
        return out.toString();
    }

    /** Marks a tag's run of text; a tag that was partly deleted no longer counts. */
    private static final class FormatSpan {
        final FormatRange.FormatData data;
        final int length;

        FormatSpan(FormatRange.FormatData data, int length) {
            this.data = data;
            this.length = length;
        }
    }
}
