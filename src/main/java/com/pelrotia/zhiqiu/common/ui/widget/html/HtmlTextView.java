/*
 * Renders an HTML string as spanned text in legacy parsing mode and makes its links respond to
 * touches.
 */
package com.pelrotia.zhiqiu.common.ui.widget.html;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows a piece of HTML, its links clickable.
 */
public class HtmlTextView extends AppCompatTextView {

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHtmlText(String html) {
        // A null string shows as empty text instead of failing in the parser.
        setText(Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY));
        // Without LinkMovementMethod the URL spans are drawn but taps on them do nothing.
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
