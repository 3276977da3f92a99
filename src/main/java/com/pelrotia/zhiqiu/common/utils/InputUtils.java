package com.pelrotia.zhiqiu.common.utils;

import android.widget.EditText;

/**
 * Phone number input: digits only, mainland numbers shown as "138 1234 5678".
 */
public class InputUtils {

    private static boolean isMainland(String countryCode) {
        String code = countryCode == null ? "" : countryCode.trim();
        return code.isEmpty() || "+86".equals(code) || "86".equals(code);
    }

    /** The number as sent: the digits of the input. */
    public static String normalizePhoneNumber(String countryCode, String input) {
        return input == null ? "" : input.replaceAll("\\D", "");
    }

    public static String getPhoneNumber(String countryCode, String input) {
        return normalizePhoneNumber(countryCode, input);
    }

    /** Mainland: 11 digits starting with 1; elsewhere 5 to 15 digits. */
    public static boolean isValidPhoneNumber(String countryCode, String phone) {
        if (phone == null || !phone.matches("\\d+")) {
            return false;
        }
        return isMainland(countryCode) ? phone.matches("1\\d{10}") : phone.length() >= 5 && phone.length() <= 15;
    }

    public static boolean isValidPhone(String countryCode, String phone) {
        return isValidPhoneNumber(countryCode, phone);
    }

    /**
     * Rewrites the field's text as its digits, grouped 3-4-4 for mainland numbers, cut to maxLength
     * characters, with the cursor at the end. The field is only set when the text changes.
     */
    public static void formatPhoneInput(EditText editText, String countryCode, CharSequence text, int maxLength) {
        String digits = normalizePhoneNumber(countryCode, text == null ? "" : text.toString());
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (isMainland(countryCode) && (i == 3 || i == 7)) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        String formatted = sb.length() > maxLength ? sb.substring(0, maxLength) : sb.toString();
        if (!formatted.equals(String.valueOf(text))) {
            editText.setText(formatted);
            editText.setSelection(formatted.length());
        }
    }

    /** True when the text is one emoji written as a surrogate pair. */
    public static boolean isEmoji(String text) {
        return text != null && text.length() == 2 && Character.isSurrogatePair(text.charAt(0), text.charAt(1));
    }
}
