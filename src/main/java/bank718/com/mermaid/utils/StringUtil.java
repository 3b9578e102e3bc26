package bank718.com.mermaid.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * String checks and conversions shared by the screens: request signs, phone and e-mail checks,
 * amounts and rates.
 */
public class StringUtil {

    /**
     * The filter of the money inputs (recharge, withdraw, invest): it keeps the text a number made
     * of digits with at most one point and at most two decimals, and drops any edit that would
     * break that. The screens' own watchers remove a leading point or extra zeros.
     */
    public static InputFilter lengthfilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            return result.matches("\\d*(\\.\\d{0,2})?") ? null : "";
        }
    };

    /**
     * The request sign: the lower-case hex MD5 of the given text, e.g. userId + timestamp.
     */
    public static String getMD5Key(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * True for null, "" or blank text.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * The same check as isMobileNO.
     */
    public static boolean isMobile(String mobile) {
        return isMobileNO(mobile);
    }

    public static boolean isEmail(String email) {
        return email != null && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    /**
     * The amount still open on a loan: amount - investAmount, as a plain number string.
     */
    public static String calculate(String amount, String investAmount) {
        return new BigDecimal(amount).subtract(new BigDecimal(investAmount)).toPlainString();
    }

    /**
     * A rate sent in hundredths of a percent shown in percent: "1250" gives "12.5".
     */
    public static String calculateRate(String rate) {
        return String.valueOf(Double.parseDouble(rate) / 100);
    }

    /**
     * The base rate without the floating part, both in hundredths of a percent: rate "1200" and
     * deductionRate "200" give "10.0", as the loan list shows it.
     */
    public static String calculateRate(String rate, String deductionRate) {
        return String.valueOf((Double.parseDouble(rate) - Double.parseDouble(deductionRate)) / 100);
    }
}
