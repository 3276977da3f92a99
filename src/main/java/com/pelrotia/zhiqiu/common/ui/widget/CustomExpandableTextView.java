/*
 * Cuts a text to fit maxLines at the view's width, and shows it whole on request. Each setter
 * reruns update, which measures with a StaticLayout matching the view's paint. update shows the
 * text whole or trims it one char at a time until the text, ellipsis and open suffix fit. The
 * suffixes are ClickableSpans that flip the opened flag and report to the callback. A width change
 * reruns the cut.
 */
package com.pelrotia.zhiqiu.common.ui.widget;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text cut to maxLines with "…" and a tappable open suffix; tapping it reports onOpen and, when
 * needRealExecute, shows the whole text followed by a tappable close suffix (onClose).
 */
public class CustomExpandableTextView extends AppCompatTextView {

    /**
     * onOpen fires on every open tap, even when needRealExecute is off and the text stays cut.
     */
    public interface OpenAndCloseCallback {
        void onOpen();

        void onClose();
    }

    /** Both callbacks do nothing unless overridden. */
    public static class SimpleOpenAndCloseCallback implements OpenAndCloseCallback {
        @Override
        public void onOpen() {
        }

        @Override
        public void onClose() {
        }
    }

    private static final String ELLIPSIS = "…";

    /**
     * Null until setOriginalText, so update does nothing before then, including calls made from
     * the super constructor before the suffix fields are initialized.
     */
    private CharSequence originalText;
    private String openSuffix = "";
    private String closeSuffix = "";
    private int openSuffixColor;
    private int closeSuffixColor;
    /** 0: no limit. Set through setMaxLines, which may run from the super constructor. */
    private int maxLines;
    private boolean needRealExecute = true;
    /**
     * True while the whole text is shown; setOriginalText resets it.
     */
    private boolean opened;
    private OpenAndCloseCallback openCloseCallback;

    public CustomExpandableTextView(Context context) {
        super(context);
    }

    public CustomExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOpenSuffix(String openSuffix) {
        this.openSuffix = openSuffix == null ? "" : openSuffix;
        update();
    }

    public void setCloseSuffix(String closeSuffix) {
        this.closeSuffix = closeSuffix == null ? "" : closeSuffix;
        update();
    }

    public void setOpenSuffixColor(int color) {
        openSuffixColor = color;
        update();
    }

    public void setCloseSuffixColor(int color) {
        closeSuffixColor = color;
        update();
    }

    /** Whether tapping the open suffix expands the text here, besides calling onOpen. */
    public void setNeedRealExecute(boolean needRealExecute) {
        this.needRealExecute = needRealExecute;
    }

    public void setOpenCloseCallback(OpenAndCloseCallback callback) {
        this.openCloseCallback = callback;
    }

    /**
     * super.setMaxLines is not called, so the TextView sets no line limit of its own; update keeps
     * the text within maxLines by cutting it.
     */
    @Override
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        update();
    }

    /** The text to show; it starts closed. */
    public void setOriginalText(CharSequence text) {
        originalText = text;
        opened = false;
        // LinkMovementMethod routes taps to the suffix spans; a movement method already set is
        // kept.
        if (getMovementMethod() == null) {
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        update();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            // The cut depends on width, so a new width needs a new cut; post runs it after this
            // size change is handled, not inside it.
            post(this::update);
        }
    }

    private void update() {
        if (originalText == null) {
            return;
        }
        // Padding is excluded so the width matches the area TextView lays its text into.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (opened) {
            SpannableStringBuilder text = new SpannableStringBuilder(originalText);
            append(text, closeSuffix, closeSuffixColor, false);
            setText(text);
            return;
        }
        // With no limit, no width yet (before the first layout), or text that fits, the text is
        // shown unchanged with no suffix.
        if (maxLines <= 0 || width <= 0 || lines(originalText, width) <= maxLines) {
            setText(originalText);
            return;
        }
        Layout layout = layout(originalText, width);
        // The end of the last allowed line is the most chars that fit; e.g. maxLines 2 with lines
        // ending at 30 and 62 starts from 62.
        int end = layout.getLineEnd(maxLines - 1);
        SpannableStringBuilder text;
        do {
            text = new SpannableStringBuilder(originalText.subSequence(0, end));
            // A kept line break would push the ellipsis onto a new line, so trailing newlines go
            // first.
            while (text.length() > 0 && text.charAt(text.length() - 1) == '\n') {
                text.delete(text.length() - 1, text.length());
            }
            text.append(ELLIPSIS);
            append(text, openSuffix, openSuffixColor, true);
            // Each pass drops one more char until the result fits or end reaches 0; e.g. if 62
            // chars plus ellipsis and suffix take 3 lines, 61 is tried next.
            end--;
        } while (end > 0 && lines(text, width) > maxLines);
        setText(text);
    }

    private void append(SpannableStringBuilder text, String suffix, int color, boolean open) {
        // An empty suffix adds no tap target, so with an empty openSuffix the cut text cannot be
        // opened by tapping.
        if (suffix.isEmpty()) {
            return;
        }
        int start = text.length();
        text.append(suffix);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // With needRealExecute off, the tap only reports onOpen and the text stays cut.
                if (open) {
                    if (needRealExecute) {
                        opened = true;
                        update();
                    }
                    if (openCloseCallback != null) {
                        openCloseCallback.onOpen();
                    }
                } else {
                    // Closing always collapses, whatever needRealExecute says.
                    opened = false;
                    update();
                    if (openCloseCallback != null) {
                        openCloseCallback.onClose();
                    }
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Colors the suffix and drops the underline a ClickableSpan draws by default.
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private int lines(CharSequence text, int width) {
        return layout(text, width).getLineCount();
    }

    /**
     * Built with the view's paint, line spacing and font padding so line counts match what the
     * TextView draws.
     */
    private Layout layout(CharSequence text, int width) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
    }
}
