/*
 * Describes the detail of one loan with public String fields plus a nested DurationBean for its
 * term.
 */
package bank718.com.mermaid.bean.response.loan;

import bank718.com.mermaid.bean.response.NNFEDataBase;

public class LoanBean extends NNFEDataBase {

    public String id;
    public String productKey;
    public String minAmount;
    public String amount;
    /**
     * Deprecated, so any code that uses it draws a compiler warning.
     */
    @Deprecated
    public String bidAmount;
    public String investAmount;
    public String title;
    public String status;
    public String timeOut;
    public String timeLeft;
    public String method;
    public String rate;
    public String deductionRate;
    public String productName;
    public String timeOpen;
    public String requestId;
    /**
     * The term comes as a nested object, not as the flat years, months and days fields that
     * LoanData uses.
     */
    public DurationBean duration;
    public String maxAmount;




}
