/*
 * Mention tag for the edit-text insert model: it renders a name as "@name " with a trailing space
 * and the color_at color. It also hands back a TagCovert that formats the same text. charSequence
 * and formatCharSequence build the string the same way, so changing only one makes inserted and
 * formatted text differ.
 */
package com.d.mobile.gogo.business.discord.entity;

import com.d.mobile.gogo.R;
import com.pelrotia.zhiqiu.common.ui.widget.edittext.model.FormatRange;
import com.pelrotia.zhiqiu.common.ui.widget.edittext.model.InsertData;
import com.pelrotia.zhiqiu.common.utils.RR;

import java.io.Serializable;

public class AtFriendTag implements Serializable, InsertData {
    private final CharSequence atFriendName;

    public AtFriendTag(CharSequence atFriendName) {
        this.atFriendName = atFriendName;
    }

    @Override
    public CharSequence charSequence() {
        return "@" + atFriendName + " ";
    }

    @Override
    public int color() {
        return RR.getColor(R.color.color_at);
    }

    @Override
    public FormatRange.FormatData formatData() {
        // Creates a new wrapper around this tag on each call.
        return new TagCovert(this);
    }

    public CharSequence getAtFriendName() {
        return atFriendName;
    }

    public static class TagCovert implements FormatRange.FormatData {

        private AtFriendTag atFriendTag;

        public TagCovert(AtFriendTag atFriendTag) {
            this.atFriendTag = atFriendTag;
        }

        @Override
        public CharSequence formatCharSequence() {
            return "@" + atFriendTag.getAtFriendName() + " ";
        }
    }
}
