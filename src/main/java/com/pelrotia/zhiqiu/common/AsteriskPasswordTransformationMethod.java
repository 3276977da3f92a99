/*
 * Shows a password as bullets: getTransformation wraps the text in PasswordCharSequence, whose
 * length follows the real text while every character read through charAt is the same bullet.
 */
package com.pelrotia.zhiqiu.common;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

import org.jetbrains.annotations.NotNull;

public class AsteriskPasswordTransformationMethod extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence text, View view) {
        return new PasswordCharSequence(text);
    }

    public static class PasswordCharSequence implements CharSequence {
        public CharSequence text;

        public PasswordCharSequence(CharSequence text) {
            this.text = text;
        }

        @Override
        public int length() {
            return text.length();
        }

        @Override
        public char charAt(int i) {
            // The index is ignored, so a text of length 5 reads as five identical bullets.
            return '•';
        }

        @NotNull
        @Override
        public CharSequence subSequence(int start, int end) {
            return text.subSequence(start, end);
        }
    }
}
