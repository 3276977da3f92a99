/*
 * Provides default bodies for SimpleTextChangedListener callbacks. When the listener is also an
 * AbstractBox, each method passes a join point carrying the text arguments to
 * RequiresParseDetailAspect's before advice; otherwise it does nothing.
 */
package app.text.watch.aspect;

import android.text.Editable;

import com.d.mobile.gogo.common.listener.SimpleTextChangedListener;
import com.googlecode.mp4parser.AbstractBox;
import com.googlecode.mp4parser.RequiresParseDetailAspect;

import org.mp4parser.aspectj.runtime.internal.Conversions;
import org.mp4parser.aspectj.runtime.reflect.Factory;

/**
 * SimpleTextChangedListener 的默认方法体：实例为 AbstractBox 时先交给 RequiresParseDetailAspect 处理
 */
public final class SimpleTextChangedListenerAspect {

    /**
     * editable is attached as is, without being read.
     */
    public static void onAfterTextChanged(final SimpleTextChangedListener self, final Editable editable) {
        if (self instanceof AbstractBox) {
            RequiresParseDetailAspect.aspectOf()
                    .before(Factory.makeJP(SimpleTextChangedListener.AFTER_TEXT_CHANGED_JOIN_POINT, self, self,
                            editable));
        }
    }

    /**
     * The four arguments go in as one Object array in parameter order; start 2, before 0 and count
     * 3 become Integers 2, 0 and 3 after s.
     */
    public static void onTextChanged(final SimpleTextChangedListener self, final CharSequence s,
                                     final int start, final int before, final int count) {
        if (self instanceof AbstractBox) {
            RequiresParseDetailAspect.aspectOf()
                    .before(Factory.makeJP(SimpleTextChangedListener.ON_TEXT_CHANGED_JOIN_POINT, self, self,
                            new Object[]{s, Conversions.intObject(start), Conversions.intObject(before),
                                    Conversions.intObject(count)}));
        }
    }
}
