package com.pelrotia.zhiqiu.common.ui.widget.edittext.model;

/**
 * A tag inserted into a MentionEditText: where it stands in the text and what it reads as when the
 * text is taken out.
 */
public class FormatRange {

    /** What a tag becomes in the text getInputText() returns. */
    public interface FormatData {
        CharSequence formatCharSequence();
    }

    public int from;
    public int to;
    public final FormatData data;

    public FormatRange(int from, int to, FormatData data) {
        this.from = from;
        this.to = to;
        this.data = data;
    }
}
