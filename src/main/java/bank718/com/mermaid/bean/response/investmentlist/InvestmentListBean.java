/*
 * Wraps the loanlist field, an ArrayList of LoanData rows, in an NNFEDataBase subtype.
 */
package bank718.com.mermaid.bean.response.investmentlist;

import bank718.com.mermaid.bean.response.NNFEDataBase;

import java.util.ArrayList;

/**
 * 投资列表
 */
public class InvestmentListBean extends NNFEDataBase {
    public ArrayList<LoanData> loanlist;
}
