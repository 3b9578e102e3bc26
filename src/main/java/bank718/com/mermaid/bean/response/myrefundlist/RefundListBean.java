/*
 * Plain data holder extending NNFEDataBase whose every field is a String, so amounts, rates, terms
 * and dates are kept as text and need parsing before any arithmetic.
 */
package bank718.com.mermaid.bean.response.myrefundlist;

import bank718.com.mermaid.bean.response.NNFEDataBase;

public class RefundListBean extends NNFEDataBase {

    public String formNo;
    public String contrNbr;
    public String loanPurPose;
    public String loanTermPrin;
    public String penaltyInterest;
    public String repaymentType;
    public String currentTerm;
    public String amount;
    public String desc;
    public String repaymentWay;
    public String status;
    public String statusLabel;
    public String time;
    public String title;
    public String userName;
    /**
     * A single String rather than a collection, so plan entries are not split into separate items
     * here.
     */
    public String repaymentPlanList;
    public String repayInterest;
    public String monthRate;
    public String statementDate;
    public String term;

}
