/*
 * Reads every session from the local IM database and keeps only those that pass a few checks. The
 * base loader then filters them further and tags them as IM_SESSION items.
 */
package com.d.mobile.gogo.business.discord.home.ui.user.notify.loader;

import com.galravan.photon.im.PhotonIMDatabase;
import com.galravan.photon.im.PhotonIMSession;
import com.d.mobile.gogo.business.discord.home.ui.user.notify.entity.BaseNotifyData;
import com.d.mobile.gogo.business.im.entity.IMBusinessExtra;
import com.d.utils.Cu;

import java.util.ArrayList;
import java.util.List;

public class IMChatSessionLoader extends BaseIMSessionLoader{

    @Override
    public List<PhotonIMSession> querySessions() {
        List<PhotonIMSession> list = PhotonIMDatabase.getInstance()
                .findSessionList(0 , Integer.MAX_VALUE, false);

        if (Cu.isNullOrEmpty(list)) {
            // A null or empty result becomes an empty list, which the base loader treats as
            // nothing to add.
            return new ArrayList<>();
        }

        List<PhotonIMSession> newList = new ArrayList<>();
        for (PhotonIMSession item : list) {
            switch (item.chatType) {
                case 2:
                case 5:
                    break;
                default:
                    // A session is kept only if all of these hold: its type is not 2 or 5, its
                    // chatWith has at most 28 characters (29 is dropped), and its extra map is
                    // non-empty and has a key equal to the singleChat constant's name.
                    if(item.chatWith.length() > 28) {
                        break;
                    }
                    if (!Cu.isMapNotEmpty(item.extra)) {
                        break;
                    }
                    if (!item.extra.containsKey(IMBusinessExtra.singleChat.name())) {
                        break;
                    }
                    newList.add(item);
                    break;
            }
        }
        return newList;
    }

    @Override
    public BaseNotifyData.DataType getDataType() {
        return BaseNotifyData.DataType.IM_SESSION;
    }
}
