package bank718.com.mermaid.utils;

import java.text.DecimalFormat;

/**
 * Amounts shown with two decimals.
 */
public class MathUtil {

    /**
     * 400 gives "400.00", 197.2602 gives "197.26".
     */
    public static String double2String(double value) {
        return new DecimalFormat("0.00").format(value);
    }

    /**
     * The same for a numeric string: "12.5" gives "12.50".
     */
    public static String string2String(String value) {
        return double2String(Double.parseDouble(value));
    }
}
