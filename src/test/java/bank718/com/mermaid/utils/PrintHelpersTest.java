/*
 * Checks the app's formatting helpers against fixed inputs, under Robolectric so Android classes
 * such as SpannableString can be used in a JVM test. It covers the form map BeanConverter builds
 * from a FinancingApplyBean, number and rate strings, masked card numbers, grouped amounts, the
 * money input filter, and date strings built from epoch millis. Each test builds its own input, so
 * the tests share no state.
 */
package bank718.com.mermaid.utils;

import android.text.SpannableString;

import bank718.com.mermaid.bean.response.financing.apply.FinancingApplyBean;
import bank718.com.mermaid.content.GetTransInformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The helpers the screens print amounts, rates and dates with, and the form a credit application
 * is sent as.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintHelpersTest {

    @Test
    public void applicationBeanBecomesFormFields() {
        FinancingApplyBean bean = new FinancingApplyBean();
        bean.appNo = "A1";
        bean.name = null;
        // submitType is never set here, yet the form must carry "0", and the null name must come
        // through as an empty string rather than be left out.
        Map<String, String> form = BeanConverter.toMap(bean);
        assertEquals("A1", form.get("appNo"));
        assertEquals("0", form.get("submitType"));
        assertEquals("", form.get("name"));
    }

    @Test
    public void amountsAndRates() {
        assertEquals("197.26", MathUtil.double2String(197.2602));
        assertEquals("400.00", MathUtil.string2String("400"));
        assertEquals("12.5", StringUtil.calculateRate("1250"));
        assertEquals("10.0", StringUtil.calculateRate("1200", "200"));
        assertEquals("7500", StringUtil.calculate("10000", "2500"));
        // A 19-digit card number is expected to keep its first four and last three digits, with
        // four asterisks between them.
        assertEquals("6222****123", GetTransInformation.getBankCardNum("6222021234567890123"));
        assertEquals("50,000", GetTransInformation.getSeperateAmount("50000"));
    }

    @Test
    public void moneyInputKeepsTwoDecimals() {
        SpannableString typed = new SpannableString("12.3");
        // The arguments follow InputFilter.filter(source, start, end, dest, dstart, dend). A null
        // result keeps the typed text, so a second decimal digit is accepted. An empty result
        // drops the input, so a third decimal digit or a second point is refused.
        assertNull(StringUtil.lengthfilter.filter("4", 0, 1, typed, 4, 4));
        assertEquals("", StringUtil.lengthfilter.filter("5", 0, 1, new SpannableString("12.34"), 5, 5).toString());
        assertEquals("", StringUtil.lengthfilter.filter(".", 0, 1, typed, 4, 4).toString());
    }

    @Test
    public void datesFromMillis() {
        Calendar c = Calendar.getInstance();
        // clear() zeroes the seconds and milliseconds, so the millis mark exactly 15:32:00 in the
        // JVM's default time zone. The expected strings hold only if the helpers format in that
        // same zone.
        c.clear();
        c.set(2016, Calendar.JUNE, 2, 15, 32);
        assertEquals("2016-06-02", DateTimeUtil.string2Format("yyyy-MM-dd", "" + c.getTimeInMillis()));
        assertEquals("2016-06-02 15:32", DateTimeUtil.logTime2(c.getTimeInMillis()));
    }
}
