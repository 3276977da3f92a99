package com.d.mobile.gogo.common.listener;

import android.text.Editable;
import android.text.TextWatcher;

import org.mp4parser.aspectj.lang.JoinPoint;
import org.mp4parser.aspectj.runtime.reflect.Factory;

import app.text.watch.aspect.SimpleTextChangedListenerAspect;

/**
 * A TextWatcher whose callbacks do nothing by default (bodies in SimpleTextChangedListenerAspect),
 * so a caller overrides only the one it needs.
 */
public interface SimpleTextChangedListener extends TextWatcher {

    Factory AJC_FACTORY = new Factory("SimpleTextChangedListener.java", SimpleTextChangedListener.class);
    JoinPoint.StaticPart AFTER_TEXT_CHANGED_JOIN_POINT = AJC_FACTORY.makeSJP(JoinPoint.METHOD_EXECUTION,
            AJC_FACTORY.makeMethodSig("1", "afterTextChanged", SimpleTextChangedListener.class.getName(), "android.text.Editable", "", "", "void"), 0);
    JoinPoint.StaticPart ON_TEXT_CHANGED_JOIN_POINT = AJC_FACTORY.makeSJP(JoinPoint.METHOD_EXECUTION,
            AJC_FACTORY.makeMethodSig("1", "onTextChanged", SimpleTextChangedListener.class.getName(), "java.lang.CharSequence:int:int:int", "", "", "void"), 0);

    @Override
    default void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    default void onTextChanged(CharSequence s, int start, int before, int count) {
        SimpleTextChangedListenerAspect.onTextChanged(this, s, start, before, count);
    }

    @Override
    default void afterTextChanged(Editable s) {
        SimpleTextChangedListenerAspect.onAfterTextChanged(this, s);
    }
}
