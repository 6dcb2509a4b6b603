package com.quatevex.yishopseller.Util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期相关工具方法
 * <p>
 * 提供常用的日期、时间格式化方法
 * </p>
 */
public class DateUtil {


    /**
     * SimpleDateFormat is not thread-safe. This shared instance must not be used from several
     * threads at once. It uses the default locale and time zone.
     */
    private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * 获取当前日期时间
     * <p>
     * 返回格式为 "yyyy-MM-dd HH:mm:ss"
     * </p>
     *
     * @return 当前日期时间
     */
    public static String getCurrentDateTime() {
        return dateTimeFormat.format(new Date());
    }

    /**
     * 格式化日期
     * <p>
     * 将 Unix 时间戳转换为 "yyyy-MM-dd" 格式
     * </p>
     *
     * @param timestamp Unix 时间戳（秒）
     * @return 格式化后的日期
     */
    public static String formatDate(long timestamp) {
        String datePattern = "yyyy-MM-dd";
        return formatTimestampWithPattern(timestamp, datePattern);
    }




    public static String formatDay(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }


    public static String toUnixSeconds(Date date) {
        long unixMilllis = date.getTime();
        // Integer division drops the milliseconds. For example, 1500 becomes "1".
        long unixSeconds = unixMilllis / 1000L;
        return "" + unixSeconds;
    }

    /**
     * 格式化持续时间
     * <p>
     * 将毫秒值转换为 "天时分秒" 格式
     * </p>
     *
     * @param milliseconds 持续时间（毫秒）
     * @return 格式化后的持续时间
     */
    public static String formatDuration(long milliseconds) {
        // For example, 90061000 ms is 90061 s, which is 1 day, 1 hour, 1 minute and 1 second
        // before padding.
        long seconds = milliseconds / 1000;
        long days = seconds / (3600 * 24);
        long hours = seconds % (3600 * 24) / 3600;
        // seconds % 3600 is already inside the hour, so no day term is needed here.
        long minutes = seconds % 3600 / 60;
        long remainingSeconds = seconds % 60;

        return AppUtils.padZero(days) + "天" + AppUtils.padZero(hours) + "小时" + AppUtils.padZero(minutes) + "分" + AppUtils.padZero(remainingSeconds) + "秒";
    }

    /**
     * 格式化 Unix 时间戳
     * <p>
     * 将 Unix 时间戳转换为 "yyyy-MM-dd HH:mm:ss" 格式
     * </p>
     *
     * @param timestamp Unix 时间戳（秒）
     * @return 格式化后的日期时间
     */
    public static String formatTimestamp(long timestamp) {
        // The input is in seconds. 1 becomes 1000 ms after 1970-01-01 UTC, shown in local time.
        return dateTimeFormat.format(new Date(timestamp * 1000));
    }

    /**
     * 以指定格式格式化 Unix 时间戳
     * <p>
     * 将 Unix 时间戳转换为指定的日期时间格式
     * </p>
     *
     * @param timestamp Unix 时间戳（秒）
     * @param pattern   日期时间格式，例如 "yyyy-MM-dd"
     * @return 格式化后的日期时间
     */
    public static String formatTimestampWithPattern(long timestamp, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(new Date(timestamp * 1000));
    }

    /**
     * 格式化字符串形式的 Unix 时间戳
     * <p>
     * 将字符串形式的 Unix 时间戳转换为 "yyyy-MM-dd HH:mm:ss" 格式
     * </p>
     *
     * @param timestamp 字符串形式的 Unix 时间戳（秒）
     * @return 格式化后的日期时间
     */
    public static String formatTimestampString(String timestamp) {
        // Throws NumberFormatException for null or non-numeric text.
        return formatTimestamp(Long.parseLong(timestamp));
    }

    /**
     * 格式化日期对象
     * <p>
     * 将 Date 类型的日期对象转换为 "yyyy-MM-dd HH:mm:ss" 格式
     * </p>
     *
     * @param date 日期对象
     * @return 格式化后的日期时间
     */
    public static String formatDateTime(Date date) {
        return dateTimeFormat.format(date);
    }
}
