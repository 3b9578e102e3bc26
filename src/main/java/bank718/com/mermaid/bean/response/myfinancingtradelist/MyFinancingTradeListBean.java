/*
 * Describes one trade order row as public Strings. Several codes come paired with a Label field:
 * orderStatus with orderStatusLabel, orderType with orderTypeLabel, and repaymentWay with
 * repaymentWayLabel.
 */
package bank718.com.mermaid.bean.response.myfinancingtradelist;

import bank718.com.mermaid.bean.response.NNFEDataBase;

public class MyFinancingTradeListBean extends NNFEDataBase{

    public String bankNo;
    public String currTerm;
    public String orderStatus;
    public String orderStatusLabel;
    public String orderType;
    public String penaltyInterest;
    public String orderTypeLabel;
    public String totLoanTerm;
    public String loanDate;
    public String loanTermPrin;
    public String repaymentWay;
    public String billNo;
    public String status;
    public String time;
    public String repaymentWayLabel;
    public String title;
    public String tradingNo;
}
