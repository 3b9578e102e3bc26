/*
 * Holds the detail of one financing record plus its plan. Flat String fields describe the record
 * as a whole, and repaymentPlanList carries one RepaymentPlanListBean per plan entry.
 */
package bank718.com.mermaid.bean.response.myrefunddetail;

import bank718.com.mermaid.bean.response.NNFEDataBase;

import java.util.List;

public class MyRefundDetailBean extends NNFEDataBase{

    public String currentTerm;
    public String desc;
    public String loanTermPrin;
    public String contrNbr;
    public String loanPurPose;
    public String penaltyInterest;
    public String formNo;
    public String status;
    public String amount;
    public String time;
    public String repayInterest;
    public String title;
    public String repaymentType;
    public String statementDate;
    public String repaymentWay;
    public String userName;
    public String term;
    /**
     * Stays null until it is assigned, so readers check it before iterating.
     */
    public List<RepaymentPlanListBean> repaymentPlanList;

    /**
     * A static nested class, so it can be built without an outer instance; it also extends
     * NNFEDataBase, and periods and repayDate stay Strings.
     */
    public static class RepaymentPlanListBean extends NNFEDataBase{

        public String periods;
        public String note;
        public String repayDate;
        public String planId;
        public String repayAmount;
    }
}
