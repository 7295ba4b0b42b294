package com.hz.amk.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts.
 */
public class DateUtils {

    /**
     * Formats epoch milliseconds with the pattern, e.g. "yyyy-MM-dd".
     */
    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * An activity's end time (epoch seconds as text) as "yyyy-MM-dd"; other text is returned as
     * it is.
     */
    public static String timeFormat(String time) {
        if (StringUtils.isEmpty(time)) {
            return "";
        }
        try {
            return formatDate(Long.parseLong(time.trim()) * 1000L, "yyyy-MM-dd");
        } catch (NumberFormatException e) {
            return time;
        }
    }
}
