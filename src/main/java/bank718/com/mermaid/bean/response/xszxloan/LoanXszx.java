/*
 * Serializable loan listing in which amounts, the days, months and years parts of the term, and
 * the rates are strings, while timeOut is an int and timeOpen a long.
 */
package bank718.com.mermaid.bean.response.xszxloan;

import java.io.Serializable;

public class LoanXszx implements Serializable{
    public String id;
    public String amount;
    public String title;
    public String requestId;

    public int timeOut;

    public String days;
    public String months;
    public String years;

    public String method;

    public String rate;
    public String deductionRate;

    public String status;

    public long timeOpen;

    public String bidAmount; // 已投资 amount
    public String investAmount; // 剩余可投资 amount

}
