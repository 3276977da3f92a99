/*
 * Creates chat message cell models by reflection. Each model gets the receive flag, the current
 * message, its user info and a timestamp string that the presenter derives from the current and
 * previous messages. getInstance hands out one shared creator, built lazily.
 */
package com.d.mobile.gogo.business.im.model;

import com.galravan.photon.im.PhotonIMMessage;
import com.d.mobile.gogo.business.im.entity.ItemFullMessageData;
import com.d.mobile.gogo.business.im.presenter.BaseIMChatMsgPresenter;
import com.d.mobile.gogo.business.user.SimpleUserInfo;
import com.talvetra.framework.cement.CementViewHolder;

public class IMMsgModelCreator {

    public static IMMsgModelCreator instance;

    /**
     * Builds the instance on the first call that finds the field null; the field is public, so
     * callers can also assign it directly.
     */
    public static IMMsgModelCreator getInstance() {
        if (instance != null) {
            return instance;
        }
        instance = new IMMsgModelCreator();
        return instance;
    }

    @SuppressWarnings("unchecked")
    public <T extends BaseItemMessageModel<?, ?>> T createModel(Class<T> modelClass, ItemFullMessageData fullMessageData, boolean receive, BaseIMChatMsgPresenter presenter) {
        BaseItemMessageModel<?, ? extends CementViewHolder> model;
        try {
            String showTimestamp = presenter.getShowChatTimestamp(fullMessageData.getCurrentMessage(), fullMessageData.getLastMessage());
            model = (BaseItemMessageModel<?, ? extends CementViewHolder>)modelClass.getConstructor(boolean.class, PhotonIMMessage.class, SimpleUserInfo.class, String.class).newInstance(receive, fullMessageData.getCurrentMessage(), fullMessageData.getUserInfo(), showTimestamp);
        } catch (Exception e) {
            e.printStackTrace();
            model = new BaseItemMessageModel<BaseIMChatMsgPresenter, CementViewHolder>() {
            };
        }
        return (T) model;
    }
}
