package bank718.com.mermaid.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Dates from millisecond timestamps.
 */
public class DateTimeUtil {

    /**
     * A timestamp in milliseconds as a String, formatted with the pattern, e.g. "yyyy-MM-dd".
     */
    public static String string2Format(String pattern, String millis) {
        return format(pattern, Long.parseLong(millis));
    }

    public static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /**
     * The time of a transaction record, e.g. "2016-06-02 15:32".
     */
    public static String logTime2(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }
}
