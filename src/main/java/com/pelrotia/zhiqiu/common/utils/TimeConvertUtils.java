/*
 * Formats timestamps as Chinese display text: relative ages such as minutes or days ago, dates
 * from seconds, hour-minute times, and a calendar-aware smart form. Inputs are epoch milliseconds,
 * except for formatSecondsAsDateTime and formatDate, which take seconds. All output uses the
 * default locale and time zone; the shared yyyy-MM-dd formatter is kept per thread, and every
 * other pattern gets a new SimpleDateFormat on each call.
 */
package com.pelrotia.zhiqiu.common.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间转换工具类
 *
 */
public class TimeConvertUtils {

    /**
     * SimpleDateFormat keeps mutable state while it formats, so each thread gets its own instance
     * instead of sharing one.
     */
    public static final ThreadLocal<SimpleDateFormat> dateFormatYmd = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        }
    };


    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1, so SUNDAY (1) maps to index 0.
     */
    public static String[] weekdayNames = new String[] {"周日","周一", "周二", "周三", "周四", "周五", "周六", };

    /**
     * 相对时间显示：刚刚、x分钟前、x小时前、x天前
     *
     * @param sendTime   发布时间
     * @param serverTime 当前时间
     */
    public static String getRelativeTime(long sendTime, long serverTime) {
        // A send time equal to or later than the server time shows as just now.
        if (serverTime <= sendTime)
            return "刚刚";
        // Each unit truncates the same difference. Example: 5,400,000 ms gives minute 90 and hour
        // 1, so the hour branch returns "1小时前"; 59,999 ms gives second 59 and "刚刚".
        long diff = serverTime - sendTime;
        long second = diff / 1000;
        long minute = diff / 60000;
        long hour = diff / 3600000;
        long day = diff / 86400000;
        if (second < 60) {
            return "刚刚";
        } else if (minute < 60) {
            //分钟
            return minute + "分钟前";
        } else if (hour < 24) {
            //小时
            return hour + "小时前";
        } else {
            // There is no larger unit, so 400 days shows as "400天前".
            return day + "天前";
        }
    }

    /**
     * 发布时间显示
     *
     * @param publishTime 服务器时间
     */
    public static String getRelativeTimeFromNow(long publishTime) {


        // Uses the device clock, unlike getRelativeTime, which takes the current time as a
        // parameter.
        long  localTime = System.currentTimeMillis() ;

        // Years are 365-day blocks and months 30-day blocks, tested from largest to smallest; a
        // publish time in the future gives a negative difference and falls through to "刚刚".
        if (localTime - publishTime > 1000L * 60 * 60 * 24 * 365) {
            // 计算超过一年
            long diffInMilliseconds = (localTime - publishTime) - 1000L * 60 * 60 * 24 * 365;
            // Subtracting one unit and adding 1 back equals floor(diff / unit) whenever diff is
            // above the unit. Example: 800 days gives (800 − 365) / 365 + 1 = 2, so "2年前".
            return diffInMilliseconds / (1000L * 60 * 60 * 24 * 365) + 1 + "年前";
        } else if ((localTime - publishTime > 1000L * 60 * 60 * 24 * 30)) {
            // 计算超过30天
            long diffInMilliseconds = (localTime - publishTime) - 1000L * 60 * 60 * 24 * 30;
            return diffInMilliseconds / (1000L * 60 * 60 * 24 * 30) + 1 + "个月前";
        } else if ((localTime - publishTime > 1000 * 60 * 60 * 24)) {
            // 计算时间超过24小时
            long diffInMilliseconds = (localTime - publishTime) - 1000 * 60 * 60 * 24;
            return diffInMilliseconds / (1000 * 60 * 60 * 24) + 1 + "天前";
        } else if (localTime - publishTime > 1000 * 60 * 60 * 1) {
            long diffInMilliseconds = (localTime - publishTime) - 1000 * 60 * 60 * 1;
            return diffInMilliseconds / (1000 * 60 * 60 * 1) + 1 + "小时前";
        } else if (localTime - publishTime > 1000 * 60 * 1) {
            long diffInMilliseconds = (localTime - publishTime) - 60000;
            return diffInMilliseconds / (60000) + 1 + "分钟前";
        } else {
            return "刚刚";
        }
    }

    /**
     * 秒转成日期
     *
     * @param date 秒
     * @return 日期
     */
    public static String formatSecondsAsDateTime(long date) {
        // Multiplies the seconds by 1000 in long arithmetic, then formats the result as yyyy-MM-dd
        // in the default time zone.
        return dateFormatYmd.get().format(new Date(date * 1000));
    }


    /**
     * 格式化时间到时分返回
     *
     * @param date 时间戳
     * @return 日期
     */
    public static String formatHourMinute(long date) {
        // 24-hour HH:mm in the default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return simpleDateFormat.format(new Date(date));
    }

    /**
     * 智能转换服务器时间戳
     * @param time 服务器时间
     * @return String
     */
    public static String formatSmartDateTime(long time) {
        String result = "";
        // Compares the current moment with time field by field in the default time zone.
        Calendar curCalendar = Calendar.getInstance();
        Calendar thenCalendar = Calendar.getInstance();
        thenCalendar.setTimeInMillis(time);
        boolean isSameYear = curCalendar.get(Calendar.YEAR) == thenCalendar.get(Calendar.YEAR);
        if (isSameYear) {
            if (curCalendar.get(Calendar.MONTH) == thenCalendar.get(Calendar.MONTH)) {
                // Day difference within the same month: 0 shows only the time, 1 adds the "昨天 "
                // prefix, 2 to 6 may show a weekday, and anything else, including a negative
                // difference for a later time this month, shows month and day. A time on the last
                // day of the previous month is in a different month, so it never shows as
                // yesterday.
                switch (curCalendar.get(Calendar.DATE) - thenCalendar.get(Calendar.DATE)) {
                    case 0:
                        result = formatHourMinute(time);
                        break;
                    case 1: {
                        result = "昨天 " + formatHourMinute(time);
                    }
                    break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // The weekday name is used only when both days fall in the same
                        // WEEK_OF_MONTH, which depends on the locale's first day of the week, and
                        // the earlier day is not a Sunday. For example, if today is Friday, a time
                        // on Tuesday of the same week gives "周二" followed directly by HH:mm, with
                        // no space.
                        if (thenCalendar.get(Calendar.WEEK_OF_MONTH) == curCalendar.get(Calendar.WEEK_OF_MONTH)) {
                            if (thenCalendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                                result = weekdayNames[thenCalendar.get(Calendar.DAY_OF_WEEK) - 1] + formatHourMinute(time);
                            } else {
                                result = formatMillisWithPattern(time, "M月d日 HH:mm");
                            }
                        } else {
                            result = formatMillisWithPattern(time, "M月d日 HH:mm");
                        }
                        break;
                    default: {
                        result = formatMillisWithPattern(time, "M月d日 HH:mm");
                    }
                    break;
                }
            } else {
                result = formatMillisWithPattern(time, "M月d日 HH:mm");
            }
        } else {
            // A different year adds the year to the pattern.
            result = formatTimeWithPattern(time, "yyyy年M月d日 HH:mm");
        }
        return result;
    }

    public static String formatMillisWithPattern(long millis, String pattern) {
        // A new formatter is built on each call, so no formatter state is shared between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * 获取时间戳对应的年份
     *
     * @param date 时间戳
     * @return 年份
     */
    public static int getYear(long date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(date));
        // The year is taken in the default time zone, so an instant near midnight at year end can
        // give a different year than UTC would.
        return calendar.get(Calendar.YEAR);
    }

    /**
     * 按指定格式格式化时间
     *
     * @param date 时间戳
     * @param pattern 日期格式
     * @return 日期
     */
    public static String formatTimeWithPattern(long date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(date));
    }

    /**
     * 秒转成日期
     */
    public static String formatDate(long seconds) {
        // Gives the same seconds-based yyyy-MM-dd result as formatSecondsAsDateTime.
        return formatSecondsAsDateTime(seconds);
    }
}
