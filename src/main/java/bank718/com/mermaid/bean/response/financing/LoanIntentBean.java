/*
 * Loan intent record. applytime is a long while audittime is text, so the two times arrive in
 * different forms.
 */
package bank718.com.mermaid.bean.response.financing;

import bank718.com.mermaid.bean.response.NNFEDataBase;

/**
 * 用户贷款等级
 */
public class LoanIntentBean extends NNFEDataBase {
    /**申请时间  */
    public long applytime;

    public int status;
    public long acreditvalue;
    public long creditvalue;
    public String id;
    public String userid;
    public String audittime;
}
