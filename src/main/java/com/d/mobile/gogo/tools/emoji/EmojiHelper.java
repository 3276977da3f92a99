/*
 * Turns text with bracketed tags into text with inline drawable spans, using a fixed
 * tag-to-resource-name JSON map that getEmojiMap builds on first use. toEmojiSpannable,
 * addEmojiSpans, getLastEmojiTag and isOnlyEmoji all scan with the same non-greedy bracket regex.
 * They keep only matches that getEmojiResName resolves to a non-empty name. Reverse lookup, a
 * sorted list of resource names and a list read from the CommentsEmoji.json asset serve the emoji
 * picker. One shared instance comes from the nested holder, while the map itself sits in a static
 * field.
 */
package com.d.mobile.gogo.tools.emoji;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.d.utils.Cu;
import com.pelrotia.zhiqiu.common.utils.AssetFileUtils;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.SystemUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Emoji表情帮助类
 */
public class EmojiHelper {


    /**
     * Tag-to-resource-name map, null until getEmojiMap first parses it; being static and public,
     * it is shared by every caller.
     */
    public static JSONObject emojiMap;

    /**
     * Returns the single instance created when HolderClass is first initialized.
     */
    public static EmojiHelper getInstance() {
        return HolderClass.getInstance();
    }

    /**
     * 文本转为带表情的SpannableString
     *
     * @param content      key为表情标签 如发送表情标签为"[微笑]" ,则key为"[微笑]",可通过getLastEmojiTag获取
     * @param mEmojiHeight 表情显示的高度
     * @return 如果不包含配置文件的的表情 则返回原文本
     */
    public SpannableString toEmojiSpannable(String content, int mEmojiHeight) {
        SpannableString spannableString = new SpannableString(content);
        // Non-greedy, so "[微笑][哈哈]" yields two matches rather than one spanning both; a stray '['
        // before a tag, as in "[a[微笑]", gives the single match "[a[微笑]", which is not a key, so
        // that tag gets no span.
        Pattern pattern = Pattern.compile("\\[(.*?)\\]");
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            int startIndex = matcher.start();
            int endIndex = matcher.end();
            String keycode = matcher.group();

            // Unknown tags resolve to "" and are left as plain text.
            if (TextUtils.isEmpty(getEmojiResName(keycode))) {
                continue;
            }
            // The resource name is resolved at runtime to a drawable id in this app's package, so
            // each map value has to match a drawable resource name.
            Drawable drawable = RR.getDrawable(GlobalConfig.getAppContext().getResources().getIdentifier(getEmojiResName(keycode), "drawable", SystemUtils.getPackageName()));
            // Square bounds, so every emoji is drawn mEmojiHeight by mEmojiHeight pixels whatever
            // the image's own size.
            drawable.setBounds(0, 0, mEmojiHeight, mEmojiHeight);

            ImageSpan span = new ImageSpan(drawable);
            // EXCLUSIVE_EXCLUSIVE keeps text typed right before or after the tag outside the image
            // span.
            spannableString.setSpan(span, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * SpannableStringBuilder转为带表情的SpannableStringBuilder
     *
     * @param content      key为表情标签 如发送表情标签为"[微笑]" ,则key为"[微笑]",可通过getLastEmojiTag获取
     * @param mEmojiHeight 表情显示的高度
     * @return 如果不包含配置文件的的表情 则返回原文本
     */
    public SpannableStringBuilder addEmojiSpans(SpannableStringBuilder content, int mEmojiHeight) {
        if (TextUtils.isEmpty(content.toString())) {
            return content;
        }
        Pattern pattern = Pattern.compile("\\[(.*?)\\]");
        Matcher matcher = pattern.matcher(content.toString());
        while (matcher.find()) {
            int startIndex = matcher.start();
            int endIndex = matcher.end();
            String keycode = matcher.group();
            if (TextUtils.isEmpty(getEmojiResName(keycode))) {
                continue;
            }
            Drawable drawable = RR.getDrawable(GlobalConfig.getAppContext().getResources().getIdentifier(getEmojiResName(keycode), "drawable", SystemUtils.getPackageName()));
            drawable.setBounds(0, 0, mEmojiHeight, mEmojiHeight);

            ImageSpan span = new ImageSpan(drawable);
            // Spans go onto the caller's builder itself, which is then returned, so spans it
            // already carries are kept.
            content.setSpan(span, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return content;
    }


    public final JSONObject getEmojiMap() {
        // Parsed on the first call only; later calls return the cached object.
        if (emojiMap == null) {
            try {
                //这个字符串存储了所有表情key-value
                String emojiMapString = "{\n" +
                        "\"[微笑]\": \"em321\",\n" +
                        "\"[喜欢]\": \"em322\",\n" +
                        "\"[嘚瑟]\": \"em323\",\n" +
                        "\"[大哭]\": \"em324\",\n" +
                        "\"[愤怒]\": \"em325\",\n" +
                        "\"[调皮]\": \"em326\",\n" +
                        "\"[哈哈]\": \"em327\",\n" +
                        "\"[惊讶]\": \"em328\",\n" +
                        "\"[伤心]\": \"em329\",\n" +
                        "\"[偷笑]\": \"em330\",\n" +
                        "\"[哟呵]\": \"em331\",\n" +
                        "\"[惊恐]\": \"em332\",\n" +
                        "\"[汗]\": \"em333\",\n" +
                        "\"[笑哭]\": \"em334\",\n" +
                        "\"[冷]\": \"em335\",\n" +
                        "\"[略略略]\": \"em336\",\n" +
                        "\"[邪恶]\": \"em337\",\n" +
                        "\"[亲亲]\": \"em338\",\n" +
                        "\"[委屈]\": \"em339\",\n" +
                        "\"[ok]\": \"em340\",\n" +
                        "\"[yeah]\": \"em341\",\n" +
                        "\"[good]\": \"em342\",\n" +
                        "\"[bad]\": \"em343\",\n" +
                        "\"[恭喜]\": \"em344\",\n" +
                        "\"[庆祝]\": \"em345\",\n" +
                        "\"[捂脸]\": \"em346\",\n" +
                        "\"[思考]\": \"em347\",\n" +
                        "\"[嘘]\": \"em348\",\n" +
                        "\"[困]\": \"em349\",\n" +
                        "\"[挖鼻孔]\": \"em350\",\n" +
                        "\"[恶心]\": \"em351\",\n" +
                        "\"[懵逼]\": \"em352\",\n" +
                        "\"[呆]\": \"em353\",\n" +
                        "\"[咆哮]\": \"em354\",\n" +
                        "\"[生病]\": \"em355\",\n" +
                        "\"[衰]\": \"em356\",\n" +
                        "\"[滑稽]\": \"em357\",\n" +
                        "\"[举手]\": \"em358\",\n" +
                        "\"[闭嘴]\": \"em359\",\n" +
                        "\"[摊手]\": \"em360\",\n" +
                        "\"[看不下去]\": \"em361\",\n" +
                        "\"[白眼]\": \"em362\",\n" +
                        "\"[苦]\": \"em363\",\n" +
                        "\"[给力]\": \"em364\",\n" +
                        "\"[哼]\": \"em365\",\n" +
                        "\"[粗口]\": \"em366\",\n" +
                        "\"[保密]\": \"em367\",\n" +
                        "\"[僵尸]\": \"em368\",\n" +
                        "\"[666]\": \"em369\",\n" +
                        "\"[挥手]\": \"em370\",\n" +
                        "\"[握手]\": \"em371\",\n" +
                        "\"[鼓掌]\": \"em372\",\n" +
                        "\"[拜托]\": \"em373\",\n" +
                        "\"[加油]\": \"em374\",\n" +
                        "\"[心碎]\": \"em375\",\n" +
                        "\"[炸弹]\": \"em376\",\n" +
                        "\"[药丸]\": \"em377\",\n" +
                        "\"[大便]\": \"em378\",\n" +
                        "\"[捣蛋鬼]\": \"em379\",\n" +
                        "\"[小恶魔]\": \"em380\"\n" +
                        "}";
                emojiMap = new JSONObject(emojiMapString);
            } catch (JSONException e) {
                // If parsing fails the field stays null, so this call returns null and the next
                // call tries again.
                e.printStackTrace();
            }
        }
        return emojiMap;
    }

    /**
     * 获取排序后的表情
     **/
    public final List<String> getSortedEmojiKeys() {
        // Collects resource names, not tags: each key is passed through getEmojiResName before
        // sorting.
        List<String> keys = new ArrayList<>();
        Iterator<String> iterator = getEmojiMap().keys();
        while (iterator.hasNext()) {
            String next = iterator.next();
            keys.add(getEmojiResName(next));
        }
        // String order; every name in the map has the same prefix and three digits, so this equals
        // numeric order, "em321" first and "em380" last.
        Collections.sort(keys);
        return keys;
    }

    /**
     * 从配置读取评论表情
     */
    public final List<String> loadCommentEmojis() {
        List<String> keys = new ArrayList<>();
        // The asset is read as a JSON array of strings.
        String content = AssetFileUtils.readAssetFile("CommentsEmoji.json", GlobalConfig.getAppContext());
        // Only the JSONArray constructor can throw here, so malformed content yields an empty list
        // rather than a partial one.
        try {
            JSONArray array = new JSONArray(content);
            for (int i = 0; i < array.length(); ++i) {
                keys.add(array.optString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return keys;

    }

    /**
     * 传入表情标签获取对应表情资源名 如传入"[微笑]"返回"em321"
     **/
    public final String getEmojiResName(String keycode) {
        // optString returns "" for an unknown key, which is what every isEmpty check in this class
        // relies on.
        return getEmojiMap().optString(keycode);
    }

    /**
     * 获取表情列表
     *
     * @param isSorted 是否为经过排序后的表情列表
     **/
    public List<String> getEmojiList(boolean isSorted) {
        // true gives sorted resource names from the built-in map; false gives the asset list in
        // file order.
        if (isSorted) {
            return getSortedEmojiKeys();
        } else {
            return loadCommentEmojis();
        }
    }

    /**
     * 传入表情资源名获取对应标签
     * 如传入"em321"返回"[微笑]"
     */
    public String getEmojiKeyForValue(String value) {
        // Linear scan over every key; the first key whose value equals the argument wins, and ""
        // is returned if none does.
        Iterator<String> iterator = getEmojiMap().keys();
        while (iterator.hasNext()) {
            String next = iterator.next();
            if (getEmojiMap().optString(next).equals(value)) {
                return next;
            }
        }
        return "";
    }

    /**
     * 如果包含表情 则返回content末尾符合表情标签格式的content
     */
    public String getLastEmojiTag(String content) {
        List<String> emojiKeys = new ArrayList<>();
        Pattern pattern = Pattern.compile("\\[(.*?)\\]");
        Matcher matcher = pattern.matcher(content);
        // Collects every known tag in order and keeps the last, e.g. "a[微笑]b[x][哈哈]" returns
        // "[哈哈]" because "[x]" is skipped; with no known tag the result is "".
        while (matcher.find()) {
            String keyCode = matcher.group();
            if (TextUtils.isEmpty(getEmojiResName(keyCode))) {
                continue;
            }
            emojiKeys.add(keyCode);
        }
        return Cu.isNullOrEmpty(emojiKeys) ? "" : emojiKeys.get(emojiKeys.size() - 1);
    }

    /**
     * Whether content is nothing but known tags, as "[微笑][哈哈]"; empty content is not.
     */
    public boolean isOnlyEmoji(String content) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        Matcher matcher = Pattern.compile("\\[(.*?)\\]").matcher(content);
        // End offset of the previous match; each new match must begin exactly there, so any text
        // before or between tags breaks the run.
        int end = 0;
        while (matcher.find()) {
            if (matcher.start() != end || !hasEmojiTag(matcher.group())) {
                return false;
            }
            end = matcher.end();
        }
        // Trailing text is caught here, e.g. "[微笑]x" ends its last match at 4 but has length 5, so
        // the result is false.
        return end == content.length();
    }

    /**
     * 是否包含表情标签
     */
    public boolean hasEmojiTag(String tag) {
        return !TextUtils.isEmpty(getEmojiResName(tag));
    }

    /**
     * Private, so instances come only from HolderClass.
     */
    private EmojiHelper() {
    }

    /**
     * Holder initialized on first access to INSTANCE; the JVM runs class initialization once,
     * giving one instance.
     */
    public final static class HolderClass {
        public final static EmojiHelper INSTANCE = new EmojiHelper();

        public static EmojiHelper getInstance() {
            return INSTANCE;
        }
    }
}
