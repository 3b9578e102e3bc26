/*
 * Holds a term's parts, its totals and its display text, all as Strings.
 */
package bank718.com.mermaid.bean.response.loan;

public class DurationBean {
    public String years;
    public String months;
    public String days;
    public String totalDays;
    public String totalMonths;
    public String showDuration;

}
