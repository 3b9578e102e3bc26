/*
 * Holds one row of a financing list. Several fields are typed Object, so their runtime type
 * depends on how the response was parsed, and callers need to check it before casting.
 */
package bank718.com.mermaid.bean.response.my_financing_list;

import bank718.com.mermaid.bean.response.NNFEDataBase;

public class FinancingListBean extends NNFEDataBase{

    public String amount;
    public Object loanPurpose;
    public String status;
    public Object repayDate;
    public String desc;
    public String time;
    public Object repaymentWay;
    public Object rate;
    public String title;
    public String formNo;
    public Object userName;
    public String statusLabel;
    public String term;
    public Object repayAmount;
    public Object contractUrl;
    public Object contractTitle;
}
