/*
 * Parses a CSS font shorthand such as "italic bold 12px/1.5 serif" into a property map and wraps
 * it in a Font. System font keywords are first replaced by a default. One regex then finds the
 * font-size, with an optional /line-height, with whitespace on both sides. Text after the match
 * becomes the family, and words before it are sorted into style, variant or weight. An unknown
 * word before the size empties the map, so the Font keeps its defaults.
 */
package com.talvetra.mwc.sdk.utils;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Description 字体解析
 */
public class FontParseUtil {

    public static Font parseFont(String originFont) {
        final String defaultFont = "400 10px sans-serif";
        // Trimming lets the keyword switch below match exactly; a null font throws here.
        originFont = originFont.trim();
        Map<String, String> fontMap = new HashMap<>();
        // 系统字体关键字统一替换为默认字体
        switch (originFont) {
            case "caption":
            case "icon":
            case "menu":
            case "message-box":
            case "small-caption":
            case "status-bar":
                originFont = defaultFont;
        }

        final String[] fontStyleList = {"normal", "italic", "oblique"};

        final String[] fontWeightList = {"normal", "bold", "lighter", "bolder"};

        final String[] fontVariantList = {"normal", "small-caps"};

        // Allows an optional plus sign and digits on either side of the point, but no minus sign
        // or exponent.
        final String NumberPattern = "\\+?((\\d+(\\.\\d+)?)|((\\d+)?\\.\\d+))";// 0.01  12.03 012.03 12  +12.21

        final String lengthUnitPattern = "(px|em|px|%|ex|pt|cm|mm|in|pc|vw|vh|vmin|vmax|ch|rem|pc)";

        final String fontSizeKeywordPattern = "0|xx-small|x-small|small|medium|large|x-large|xx-large|larger|smaller";

        // <font-size>[ / <line-height>]
        String font_sizePattern = String.format("\\s((%s%s)|(%s))(\\s*/\\s*((%s(%s)?)|(normal)))?\\s",
                NumberPattern, lengthUnitPattern, fontSizeKeywordPattern, NumberPattern, lengthUnitPattern);

        System.out.println("font=" + originFont + "\n\n");
        // A space is prepended because the pattern needs whitespace before the size. The size must
        // also be followed by whitespace, so "12px" with no family after it does not match.
        final String toParse = " " + originFont;
        Pattern pattern = Pattern.compile(font_sizePattern);
        Matcher m = pattern.matcher(toParse);

        // Without a match the map stays empty and the Font defaults apply.
        if (m.find()) {
            System.out.println("start(): " + m.start());
            System.out.println("end(): " + m.end());
            System.out.println("group(): " + m.group(0) + "\n\n");

            String matchStr = m.group(0);
            if (matchStr == null || TextUtils.isEmpty(matchStr)) {
                return new Font(fontMap);
            }

            // The family is everything after the match's trailing space, e.g. " bold 12px serif"
            // gives "serif".
            fontMap.put("font-family", toParse.substring(m.end()));

            //将  1em/1.53 分拆出 "font-size"和"line-height"
            String[] fontS_and_fontH = matchStr.split("/");
            // The match still includes its surrounding spaces, and only the split branch trims
            // them, so " 12px " is stored as it is.
            fontMap.put("font-size", matchStr);
            // For " 1em/1.53 ", font-size becomes "1em" and line-height becomes "1.53".
            if (fontS_and_fontH.length > 1) {
                fontMap.put("font-size", fontS_and_fontH[0].trim());
                fontMap.put("line-height", fontS_and_fontH[1].trim());
            }

            // 解析 size 之前的 style|variant|weight, 用空格做分隔符
            if (m.start() > 0) {
                // The words before the size are split on runs of whitespace, e.g. "italic
                // small-caps bold".
                final String[] spaceSplits = toParse.substring(0, m.start()).trim().split("\\s+");
                final Set<String> wordMap = new HashSet<>(Arrays.asList(spaceSplits));
                // A prefix made only of normal words leaves every property unset.
                if (!(wordMap.size() == 1 && spaceSplits[0].equals("normal"))) {
                    // normal 被 font-style|variant|weight 共用，故先跳过 normal
                    for (int i = 0; i < spaceSplits.length; i++) {
                        String word = spaceSplits[i].trim();
                        //每一个都用空格隔开的字符串
                        System.out.println("---word:" + word);

                        if (word.equals("normal")) {
                            continue;
                        }
                        // After normal is skipped, each remaining keyword belongs to only one of
                        // the three lists, so the order of the checks cannot misfile a keyword.
                        if (Arrays.asList(fontStyleList).contains(word)) {
                            if (word.equals("oblique")) {
                                if (i + 1 < spaceSplits.length) {
                                    String italic_oblique_aheadString = spaceSplits[i + 1].trim();
                                    // 后一个词以 deg 结尾时作为 oblique 的角度
                                    if (italic_oblique_aheadString.endsWith("deg")) {
                                        fontMap.put("font-style", word + " " + italic_oblique_aheadString);
                                        // Consumes the angle word as well, so "oblique 10deg" is
                                        // stored as one font-style value.
                                        i = i + 1;
                                        continue;
                                    }
                                }
                            }
                            fontMap.put("font-style", word);

                        }
                        // font-variant
                        else if (Arrays.asList(fontVariantList).contains(word)) {

                            fontMap.put("font-variant", word);
                        }
                        else if (Arrays.asList(fontWeightList).contains(word)) {
                            fontMap.put("font-weight", word);
                        }
                        // 数值形式的 font-weight
                        else if (Pattern.compile("^" + NumberPattern + "$").matcher(word).find()) {
                            fontMap.put("font-weight", word);

                        }
                        //本条font叙写语句写错了
                        else {
                            // Clearing also drops the size and family stored earlier, so one bad
                            // word resets the result to the defaults.
                            fontMap.clear();
                            System.err.println("这个配置单词不对:" + word + ",被视为不合法的font语句");
                            break;
                        }

                    }

                }
            }
        }

        System.out.println(String.format("font parse:\n%s\n↓\n%s", toParse, fontMap.toString()));
        return new Font(fontMap);
    }

    /**
     * Keeps the parsed size and family, which default to 10px and sans-serif when the key is
     * absent.
     */
    public final static class Font {
        public String size = "10px";
        public String family = "sans-serif";

        public Font(Map<String, String> fontMap) {
            if (fontMap.containsKey("font-variant")) {
                String val = fontMap.get("font-variant");

            }
            if (fontMap.containsKey("font-weight")) {
                String val = fontMap.get("font-weight");

            }
            if (fontMap.containsKey("font-style")) {
                String val = fontMap.get("font-style");
            }
            if (fontMap.containsKey("font-size")) {
                String val = fontMap.get("font-size");
                size = val;
            }
            if (fontMap.containsKey("line-height")) {
                String val = fontMap.get("line-height");
            }
            if (fontMap.containsKey("font-family")) {
                String val = fontMap.get("font-family");
                family = val;
            }
        }
    }
}
