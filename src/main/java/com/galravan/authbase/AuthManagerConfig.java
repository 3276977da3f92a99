/*
 * Carries the settings for one-tap sign-in: the app id, an id plus a key or secret for each of the
 * three operators, a debug flag and a timeout. Builder writes into a single instance it creates up
 * front, and build hands that same instance back without copying, so builder calls made after
 * build still change the returned config. Every field is also public, so the getters are not the
 * only way to read or change it.
 */
package com.galravan.authbase;

import android.content.Context;

/**
 * Keys of the three operators' one-tap sign-in SDKs, built once and handed to each manager's init.
 */
public class AuthManagerConfig {

    public Context context;
    public String appId;
    public String cmccAppId;
    public String cmccAppKey;
    public String ctccAppId;
    public String ctccAppSecret;
    public String cuccAppId;
    public String cuccAppSecret;
    public boolean debug;
    /**
     * Milliseconds the managers give the SDKs when no timeout is passed.
     */
    public int timeout = 5000;

    public Context getContext() {
        return context;
    }

    public String getAppId() {
        return appId;
    }

    public String getCmccAppId() {
        return cmccAppId;
    }

    public String getCmccAppKey() {
        return cmccAppKey;
    }

    public String getCtccAppId() {
        return ctccAppId;
    }

    public String getCtccAppSecret() {
        return ctccAppSecret;
    }

    public String getCuccAppId() {
        return cuccAppId;
    }

    public String getCuccAppSecret() {
        return cuccAppSecret;
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * Builder has no timeout method, so the value stays 5000 unless the public field is set
     * directly.
     */
    public int getTimeout() {
        return timeout;
    }

    public static class Builder {

        /**
         * Created together with the Builder, so each Builder yields one config, and calling build
         * twice returns the same object.
         */
        private final AuthManagerConfig config = new AuthManagerConfig();

        public Builder context(Context context) {
            config.context = context;
            return this;
        }

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder cmccAppId(String cmccAppId) {
            config.cmccAppId = cmccAppId;
            return this;
        }

        public Builder cmccAppKey(String cmccAppKey) {
            config.cmccAppKey = cmccAppKey;
            return this;
        }

        public Builder ctccAppId(String ctccAppId) {
            config.ctccAppId = ctccAppId;
            return this;
        }

        public Builder ctccAppSecret(String ctccAppSecret) {
            config.ctccAppSecret = ctccAppSecret;
            return this;
        }

        public Builder cuccAppId(String cuccAppId) {
            config.cuccAppId = cuccAppId;
            return this;
        }

        public Builder cuccAppSecret(String cuccAppSecret) {
            config.cuccAppSecret = cuccAppSecret;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        /**
         * No field is checked here, so any key that was not set stays null.
         */
        public AuthManagerConfig build() {
            return config;
        }
    }
}
