package com.hz.amk.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

/**
 * Text helpers: emptiness, money formats, masked phone numbers, card numbers.
 */
public class StringUtils {

    /**
     * true for null or "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Two decimals, e.g. 12.5 gives "12.50".
     */
    public static String formatDouble(double d) {
        return String.format(Locale.US, "%.2f", d);
    }

    /**
     * At most two decimals without trailing zeros, e.g. 9.50 gives "9.5" and 600.0 gives "600".
     */
    public static String formatDoubleTrimmed(double d) {
        return new BigDecimal(Double.toString(d)).setScale(2, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    /**
     * Splits at ".", e.g. "12.50" gives {"12", "50"}.
     */
    public static String[] splitString(String str) {
        return str.split("\\.");
    }

    /**
     * Phone number with the middle four digits masked, e.g. "138****1234".
     */
    public static String hideUserPhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * Groups the digits in fours, e.g. "1234567812345678" gives "1234 5678 1234 5678".
     */
    public static String groupInFours(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(str.charAt(i));
        }
        return sb.toString();
    }
}
