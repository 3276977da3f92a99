package com.d.mobile.gogo.tools.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.user.SimpleUserInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.utils.RR;

//评论reply
public class CommentUtils$3 extends ClickableSpan {
    /**
     * Both fields are set by whoever creates the span. simpleUserInfo must be non-null by the time
     * a click reaches a non-null callback.
     */
    public SimpleUserInfo simpleUserInfo;
    public Callback callback;
    @Override
    @Instrumented
    public void onClick(@NonNull View widget) {
        VdsAgent.onClick(this, widget);
        if (callback != null) {
            callback.onResult(simpleUserInfo.getUid());
        }
    }
    /**
     * Same as the reply span in prependReplySpan, but drawn in black_40.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(RR.getColor(R.color.black_40));
        ds.setUnderlineText(false);
    }
}
