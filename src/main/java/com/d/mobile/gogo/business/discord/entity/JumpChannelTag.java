/*
 * Inserts a channel reference into editable text as "#name ", drawn in the color_at color. Its
 * format data, TagCovert, builds the same string from the tag's channel name, so the shown text
 * and the formatted text match.
 */
package com.d.mobile.gogo.business.discord.entity;

import com.d.mobile.gogo.R;
import com.pelrotia.zhiqiu.common.ui.widget.edittext.model.FormatRange;
import com.pelrotia.zhiqiu.common.ui.widget.edittext.model.InsertData;
import com.pelrotia.zhiqiu.common.utils.RR;

import java.io.Serializable;

public class JumpChannelTag implements Serializable, InsertData {

    private final CharSequence channelName;

    public JumpChannelTag(CharSequence channelName) {
        this.channelName = channelName;
    }

    @Override
    public CharSequence charSequence() {
        // The trailing space keeps the tag apart from the text typed after it, so channel "news"
        // becomes "#news ".
        return "#" + channelName + " ";
    }

    @Override
    public int color() {
        return RR.getColor(R.color.color_at);
    }

    @Override
    public FormatRange.FormatData formatData() {
        return new TagCovert(this);
    }

    public CharSequence getChannelName() {
        return channelName;
    }

    public static class TagCovert implements FormatRange.FormatData {
        private JumpChannelTag jumpChannelTag;
        public TagCovert(JumpChannelTag jumpChannelTag) {
            this.jumpChannelTag = jumpChannelTag;
        }

        @Override
        public CharSequence formatCharSequence() {
            return "#" + jumpChannelTag.getChannelName() + " ";
        }
    }
}
