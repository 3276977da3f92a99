/*
 * Base class for each carrier's login implementation: it keeps the config and the current
 * listeners, and moves results onto the main thread. init must run first, because it creates the
 * main-looper handler that sendResultMessage posts to; before that the handler is null. The
 * loginAuth and offerNumber overloads only record the listener, so subclasses call super, do their
 * own work, and report through dispatchLoginResult or dispatchOffNumberResult. Those post message
 * 426 or 675, which the handler routes to the matching listener.
 */
package com.galravan.authbase;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

public abstract class IAuthAbstract implements IAuth {

    /**
     * Created once by the first init on the main looper and reused by later init calls, so
     * callbacks always run on the main thread.
     */
    public Handler handler;

    public ITokenListener tokenListener;

    public AuthManagerConfig config;

    public IOfferNumberListener offerNumberListener;

    /**
     * Does nothing when no listener is registered, so a result that arrives before offerNumber was
     * called is dropped.
     */
    public void dispatchOffNumberResult(final OffNumberResult result) {
        if (offerNumberListener != null) {
            LogHelper.log("IAuthAbstract",String.format("OffNumber:%s", result.toString()));
            // 675: 取号结果
            sendResultMessage(675, result);
        }
    }

    public void dispatchLoginResult(final LoginResult result) {
        if (tokenListener != null) {
            LogHelper.log("IAuthAbstract",String.format("token:%s", result.toString()));
            // 426: 登录结果
            sendResultMessage(426, result);
        }
    }

    /**
     * Message.obtain takes a message from the pool, and the handler delivers it later on the main
     * thread, not on the caller's thread.
     */
    public final void sendResultMessage(int what, Object obj) {
        Message message = Message.obtain();
        message.what = what;
        message.obj = obj;
        handler.sendMessage(message);
    }

    @CallSuper
    @Override
    public int init(AuthManagerConfig authManagerConfig) {
        if (authManagerConfig == null) {
            throw new IllegalStateException("authManagerConfig must not be null!");
        }
        config = authManagerConfig;
        // A repeated init replaces the config but keeps the existing handler.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(@NonNull Message msg) {
                    switch (msg.what) {
                        case 426:
                            // The listener is read when the message is handled, not when it was
                            // sent, so a listener replaced in between receives the result.
                            if (tokenListener != null) {
                                ((ITokenListener) tokenListener).onLoginResult((LoginResult) msg.obj);
                            }
                            break;
                        case 675:
                            if (offerNumberListener != null) {
                                offerNumberListener.onOffNumberResult((OffNumberResult) msg.obj);
                            }
                            break;
                    }
                    return true;
                }
            });
        }
        // The subclass's carrier type becomes the result of init.
        return getISPType();
    }

    @CallSuper
    @Override
    public void loginAuth(ITokenListener tokenListener) {
        this.tokenListener = tokenListener;
    }

    @CallSuper
    @Override
    public void offerNumber(IOfferNumberListener offerNumberListener) {
        this.offerNumberListener = offerNumberListener;
    }

    @CallSuper
    @Override
    public void loginAuth(ITokenListener tokenListener, long timeOut) {
        this.tokenListener = tokenListener;
    }

    @CallSuper
    @Override
    public void offerNumber(IOfferNumberListener offerNumberListener, long timeOut) {
        this.offerNumberListener = offerNumberListener;
    }
}
