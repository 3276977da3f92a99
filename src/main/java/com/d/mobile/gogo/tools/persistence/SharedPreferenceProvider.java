/*
 * Holds one shared instance that owns the four preference-backed stores: app configuration,
 * logged-in user, feed drafts and IM chat data. It can also wipe all four together. Callers reach
 * the instance through getInstance, which delegates to the SingleTon holder. They then use either
 * the public fields or the matching getters, which return the same objects.
 */
package com.d.mobile.gogo.tools.persistence;

import com.d.mobile.gogo.tools.persistence.provider.AppConfigDataProvider;
import com.d.mobile.gogo.tools.persistence.provider.DraftFeedDataProvider;
import com.d.mobile.gogo.tools.persistence.provider.IMChatDataProvider;
import com.d.mobile.gogo.tools.persistence.provider.UserInfoDataProvider;
import com.d.utils.SingleTon;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;

public class SharedPreferenceProvider {

    /**
     * The anonymous holder's create is the only place that calls the private constructor.
     */
    public static SingleTon<SharedPreferenceProvider> singleton = new SingleTon<SharedPreferenceProvider>() {
        @Override
        public SharedPreferenceProvider create() {
            return new SharedPreferenceProvider();
        }
    };

    public static SharedPreferenceProvider getInstance() {
        return singleton.get();
    }

    /**
     * Each store is built in a field initializer, so GlobalConfig's application context is read
     * once per store at the moment the instance is constructed.
     */
    public AppConfigDataProvider appConfigProvider = new AppConfigDataProvider(GlobalConfig.getAppContext());

    public UserInfoDataProvider userInfoProvider = new UserInfoDataProvider(GlobalConfig.getAppContext());

    public DraftFeedDataProvider draftFeedProvider = new DraftFeedDataProvider(GlobalConfig.getAppContext());

    public IMChatDataProvider imChatProvider = new IMChatDataProvider(GlobalConfig.getAppContext());

    /**
     * Synchronized on the instance, so concurrent calls clear the stores one after another; each
     * store's own clearData decides what it actually resets.
     */
    public synchronized void clearAll() {
        getUserInfoProvider().clearData();
        getImChatProvider().clearData();
        getDraftFeedProvider().clearData();
        getAppConfigProvider().clearData();
    }

    private SharedPreferenceProvider() {

    }

    public AppConfigDataProvider getAppConfigProvider() {
        return appConfigProvider;
    }

    public DraftFeedDataProvider getDraftFeedProvider() {
        return draftFeedProvider;
    }

    public IMChatDataProvider getImChatProvider() {
        return imChatProvider;
    }

    public UserInfoDataProvider getUserInfoProvider() {
        return userInfoProvider;
    }
}
