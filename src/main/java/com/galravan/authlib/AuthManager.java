package com.galravan.authlib;

import com.galravan.authbase.AuthManagerConfig;
import com.galravan.authbase.IAuthAbstract;
import com.galravan.authbase.IOfferNumberListener;
import com.galravan.authbase.ITokenListener;

/**
 * Entry of one-tap sign-in: init picks the operator's manager through AuthFactory, and the other
 * calls go to it. With no operator found every call reports -1 or a null result.
 */
public class AuthManager {

    private static final AuthManager INSTANCE = new AuthManager();

    public IAuthAbstract authManager;

    public static AuthManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the operator's ISP type (1 CMCC, 2 CTCC, 3 CUCC), or -1 when none is found.
     */
    public int init(AuthManagerConfig config) {
        authManager = AuthFactory.createAuthManager(config);
        if (authManager == null) {
            return -1;
        }
        return authManager.init(config);
    }

    public int getISPType() {
        return authManager == null ? -1 : authManager.getISPType();
    }

    public void offerNumber(IOfferNumberListener listener, long timeout) {
        if (authManager == null) {
            listener.onOffNumberResult(null);
            return;
        }
        authManager.offerNumber(listener, timeout);
    }

    public void loginAuth(ITokenListener listener, long timeout) {
        if (authManager == null) {
            listener.onLoginResult(null);
            return;
        }
        authManager.loginAuth(listener, timeout);
    }
}
