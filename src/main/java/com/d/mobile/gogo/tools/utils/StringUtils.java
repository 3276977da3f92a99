/*
 * Text helpers for the UI: a hash-sign test, a span builder that turns two phrases inside an
 * agreement sentence into bold-looking clickable links that open web pages, and a mapping from a
 * user's student certification state to a status string.
 */
package com.d.mobile.gogo.tools.utils;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.user.SimpleUserInfo;
import com.d.mobile.gogo.common.Constants;
import com.d.mobile.gogo.gotox.GotoBean;
import com.d.mobile.gogo.tools.AppTool;
import com.d.mobile.gogo.webview.CommonWebViewActivity;
import com.d.mobile.gogo.webview.mk.MKWebActivity;
import com.pelrotia.zhiqiu.common.utils.RR;

public class StringUtils {
    /**
     * 是否包含#
     */
    public static boolean containsHashSign(String text) {
        // Checks both the ASCII and the full-width hash sign. text must not be null.
        return text.contains("#") || text.contains("＃");
    }

    public static SpannableString buildLinkSpan(Context context, String userAgreement, String userAgreementSensitive, String userPrivacy) {
        // Both phrases must occur in userAgreement, because a missing one gives index -1 and
        // setSpan then throws. Only the first occurrence of each phrase is linked. A phrase of
        // length 4 found at 10 spans characters 10 to 14, with the end exclusive.
        int agreementStart = userAgreement.indexOf(userAgreementSensitive);
        int privacyStart = userAgreement.indexOf(userPrivacy);

        int agreementEnd = agreementStart + userAgreementSensitive.length();
        int privacyEnd = privacyStart + userPrivacy.length();

        SpannableString spannableString = new SpannableString(userAgreement);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Fill-and-stroke with a 0.5 stroke width thickens the glyphs; the link is drawn
                // in black_30 and the default underline is turned off.
                ds.setStyle(Paint.Style.FILL_AND_STROKE);
                ds.setStrokeWidth(0.5f);
                ds.setColor(RR.getColor(R.color.black_30));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View view) {
                // Once privacy terms are accepted the page opens in MKWebActivity, which is passed
                // the phrase; before that it opens in CommonWebViewActivity with the navigation
                // bar hidden.
                if (AppTool.isPrivacyAccepted()) {
                    MKWebActivity.Companion.start(context, Constants.privacyUrl, userAgreementSensitive, null);
                } else {
                    GotoBean.PrmBean prmBean = new GotoBean.PrmBean();
                    prmBean.setNavigationBarHidden(true);
                    CommonWebViewActivity.startWithBean(Constants.privacyUrl, "", prmBean);
                }
            }
        }, agreementStart, agreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The same styling and the same two-way launch as the span above, applied to the second
        // phrase.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setStyle(Paint.Style.FILL_AND_STROKE);
                ds.setStrokeWidth(0.5f);
                ds.setColor(RR.getColor(R.color.black_30));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View view) {
                if (AppTool.isPrivacyAccepted()) {
                    MKWebActivity.Companion.start(context, Constants.userAgreementUrl, userPrivacy, null);
                } else {
                    GotoBean.PrmBean prmBean = new GotoBean.PrmBean();
                    prmBean.setNavigationBarHidden(true);

                    CommonWebViewActivity.startWithBean(Constants.userAgreementUrl, "", prmBean);
                }
            }
        }, privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    public static String getCertificateStatus(SimpleUserInfo userInfo) {
        // States 1, 2, 3 and 0 map to fixed strings, and any other value gives an empty string.
        // userInfo and its student object must not be null.
        switch (userInfo.getStudent().getState()) {
            case 1:
                return "certificated";
            case 2:
                return "certificating";
            case 3:
                return "certificatFail";
            case 0:
                return "uncertificated";
        }
        return "";
    }
}
