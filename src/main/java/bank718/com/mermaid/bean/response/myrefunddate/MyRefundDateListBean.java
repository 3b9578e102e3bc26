/*
 * Holds one schedule row as public Strings covering due amounts, interest, penalty, balances, the
 * due date and term counters, so any numeric use needs parsing first.
 */
package bank718.com.mermaid.bean.response.myrefunddate;

import bank718.com.mermaid.bean.response.NNFEDataBase;

public class MyRefundDateListBean extends NNFEDataBase{

    public String dueBillNo;
    public String status;
    public String repaymentType;
    public String desc;
    public String loanTermPrin;
    public String loanPmtDueDate;
    public String arInt;
    public String qualTotDueAmt;
    public String qualDueInterest;
    public String qualDuePrincipal;
    public String planCurrBal;
    public String qualDuePenalty;
    public String scheduleCurrBal;
    /**
     * Kept as the text it arrives as, not as a boolean.
     */
    public String termAmtMatchInd;
    public String termAmt;
    public String planCurrTerm;
    public String arPenaltyInt;
}
