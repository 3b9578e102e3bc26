/*
 * One repayment row of type, due date, amount, repay date and status, all kept as strings.
 */
package bank718.com.mermaid.bean.response.repayments;

import bank718.com.mermaid.bean.response.NNFEDataBase;

public class RepaymentData extends NNFEDataBase {

    public String type;
    public String duedate;
    public String repayamount;
    public String repaydate;
    public String status;
}
