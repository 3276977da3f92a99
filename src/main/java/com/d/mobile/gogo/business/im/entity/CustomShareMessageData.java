/*
 * Carries a shared card message for IM, with fixed fields plus a free-form extra map in which
 * button texts, discord channel and group ids, quoted reply data and a second goto are kept under
 * fixed string keys. The string getters all read extra through ofBtnText and give an empty string
 * for an absent key. The setters and put methods create extra on first write, so a bean whose
 * extra is null can still accept values.
 */
package com.d.mobile.gogo.business.im.entity;

import androidx.annotation.Nullable;

import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.gotox.GotoBean;
import com.d.utils.Cu;
import com.google.gson.annotations.SerializedName;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class CustomShareMessageData implements Serializable {

    private String avatar;
    private String title;
    private String content;
    private String subTitle;
    // 图片
    private List<String> pictures;
    private List<ItemCommonFeedEntity.ItemMedia> images;
    // 业务数据
    private Map<String, Object> extra;

    /**
     * Returns null when otherGoto is absent; otherwise the stored value is written to JSON and
     * parsed again as GotoBean, because after Gson parsing extra holds nested objects as generic
     * maps rather than GotoBean instances.
     */
    @Nullable
    public GotoBean getOtherGoto() {
        Object value = Cu.nullToEmptyMap(extra).get("otherGoto");
        if (value == null) {
            return null;
        }
        // 经 JSON 转换为 GotoBean
        return GsonUtils.fromJson(GsonUtils.toJson(value), GotoBean.class);
    }

    // 读取 extra 中的值并转为字符串，不存在时返回空串
    private String ofBtnText(String key){
        Object value = Cu.nullToEmptyMap(extra).get(key);
        if (value == null) {
            return "";
        }
        // Non-string values are turned into text here; a number that Gson parsed into the Object
        // map arrives as a Double, so 12 becomes "12.0".
        return String.valueOf(value);
    }

    public String getBtnText() {
        return ofBtnText("btnText");
    }

    public String getOtherBtnText() {
        return ofBtnText("otherBtnText");
    }

    public String getDiscordChannelId() {
        return ofBtnText("discordChannel");
    }

    public String getDiscordGroupId() {
        return ofBtnText("discordGroup");
    }

    public String getReplyID() {
        return ofBtnText("quoteMessageID");
    }

    public String getReplyText() {
        return ofBtnText("quoteText");
    }

    public void setBtnText(String value) {
        putExtra("btnText", value);
    }

    public void setOtherBtnText(String value) {
        putExtra("otherBtnText", value);
    }

    public void putDiscordChannelId(String value) {
        putExtra("discordChannel", value);
    }

    public void putDiscordGroupId(String value) {
        putExtra("discordGroup", value);
    }

    public void putReplyID(String value) {
        putExtra("quoteMessageID", value);
    }

    public void putReplyText(String value) {
        putExtra("quoteText", value);
    }

    /**
     * Stores the GotoBean object itself rather than text, which getOtherGoto later turns back into
     * a GotoBean through its JSON round trip.
     */
    public void putOtherGoto(GotoBean gotoX) {
        if (extra == null) {
            extra = new HashMap<>();
        }
        extra.put("otherGoto", gotoX);
    }

    /**
     * Shared writer behind the string setters; a null value is stored as is, and ofBtnText then
     * reports that key as an empty string.
     */
    public void putExtra(String key, String value) {
        if (extra == null) {
            extra = new HashMap<>();
        }
        extra.put(key, value);
    }

    @SerializedName("goto")
    private GotoBean gotoX;
    private String type;
    private int timed;

    private String cardParam;

    /**
     * Left null for messages that carry no card data.
     */
    @Nullable
    private CustomMsgDataData data;

}
