/*
 * Serializable record of one scheduled return on an investment, linked to its loan by loanId and
 * to the investment by investId.
 */
package bank718.com.mermaid.bean.response.wealth;

import java.io.Serializable;

public class MonthReturnBean implements Serializable {
    private static final long serialVersionUID = -2784875589427029856L;
    public String loanTitle;
    public String amount;
    public String amountPrincipal;
    public String amountInterest;
    public String dueDate;
    public String loanId;
    public String investId;
    /**
     * Unlike the string amounts above, amountOutstanding is an int and holds whole numbers only.
     */
    public int amountOutstanding;

}
