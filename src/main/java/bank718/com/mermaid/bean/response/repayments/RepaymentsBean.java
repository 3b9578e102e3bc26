/*
 * Holds a list of RepaymentData; this type is distinct from the nested
 * MyInvestBean.LoanlistBean.RepaymentsBean.
 */
package bank718.com.mermaid.bean.response.repayments;

import bank718.com.mermaid.bean.response.NNFEDataBase;

import java.util.ArrayList;

public class RepaymentsBean extends NNFEDataBase {
    public ArrayList<RepaymentData> repayments;
}
