package com.pelrotia.zhiqiu.common.ui.widget.edittext.model;

/**
 * Something a MentionEditText inserts as one tag: its text, its color and its output form.
 */
public interface InsertData {
    CharSequence charSequence();

    int color();

    FormatRange.FormatData formatData();
}
