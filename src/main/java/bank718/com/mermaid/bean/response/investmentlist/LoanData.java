/*
 * Describes one loan as it appears in a listing, with every value as a public String; both
 * IndexloansBean and InvestmentListBean hold lists of it.
 */
package bank718.com.mermaid.bean.response.investmentlist;

import bank718.com.mermaid.bean.response.NNFEDataBase;

public class LoanData extends NNFEDataBase {

    public String id;
    public String productId;
    public String minAmount;
    public String amount;
    public String title;
    public String status;
    public String days;
    public String deductionRate;
    public String timeOpen;
    public String productName;
    public String method;
    public String years;
    public String rate;
    public String months;
    public String investAmount;
    /**
     * Deprecated, so any code that reads or writes it draws a compiler warning.
     */
    @Deprecated
    public String bidAmount;

}
