/*
 * Holds the detail of one financing record. It repeats every field name of FinancingListBean, but
 * types each one as a String, and adds formId, loanPurposeLabel, loanTitle and loanUrl, so these
 * values need no cast before use.
 */
package bank718.com.mermaid.bean.response.myfinancingdetail;

import bank718.com.mermaid.bean.response.NNFEDataBase;

public class MyFinancingDetailBean extends NNFEDataBase{

    public String amount;
    public String loanPurpose;
    public String status;
    public String repayDate;
    public String desc;
    public String time;
    public String repaymentWay;
    public String rate;
    public String title;
    public String formNo;
    public String formId;
    public String userName;
    public String statusLabel;
    public String term;
    public String repayAmount;
    public String contractUrl;
    public String contractTitle;
    public String loanPurposeLabel;
    public String loanTitle;
    public String loanUrl;
}
