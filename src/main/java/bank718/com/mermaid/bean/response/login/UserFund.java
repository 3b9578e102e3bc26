/*
 * Holds one user's fund figures, all as public Strings, so any sum or comparison needs the values
 * parsed first.
 */
package bank718.com.mermaid.bean.response.login;

import java.io.Serializable;

public class UserFund implements Serializable {
    /**
     * Fixed, so serialized UserFund objects stay readable when fields are added.
     */
    private static final long serialVersionUID = 1131639609758005735L;
    public String userId;
    public String dueInAmount;
    public String dueOutAmount;
    public String totalInvest;
    public String availableAmount;
    public String withdrawAmount;
    public String depositAmount;
    public String outstandingPrincipal;
    public String outstandingInterest;
    public String frozenAmount;
    public String rechargeAmount;
    public String transferAmount;

}
