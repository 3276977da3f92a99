/*
 * Provides the default body for IMChatMsgView's chat-resume method: when the view is also an
 * AbstractBox, it passes a join point, with the view as this and target, to
 * RequiresParseDetailAspect's before advice, and otherwise does nothing.
 */
package app.im.chat.aspect;

import com.d.mobile.gogo.business.im.view.IMChatMsgView;
import com.googlecode.mp4parser.AbstractBox;
import com.googlecode.mp4parser.RequiresParseDetailAspect;

import org.mp4parser.aspectj.runtime.reflect.Factory;

/**
 * IMChatMsgView 的默认方法体：实例为 AbstractBox 时先交给 RequiresParseDetailAspect 处理
 */
public final class IMChatMsgViewAspect {

    public static void onChatResume(final IMChatMsgView self) {
        if (self instanceof AbstractBox) {
            RequiresParseDetailAspect.aspectOf()
                    .before(Factory.makeJP(IMChatMsgView.ON_CHAT_RESUME_JOIN_POINT, self, self));
        }
    }
}
