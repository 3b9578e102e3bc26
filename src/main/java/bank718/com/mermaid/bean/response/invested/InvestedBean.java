/*
 * Records one investment as public String fields and is Serializable so it can travel inside
 * InvestList; with no declared serialVersionUID, the JVM derives the ID from the class, so
 * changing its fields changes that ID.
 */
package bank718.com.mermaid.bean.response.invested;

import java.io.Serializable;

public class InvestedBean implements Serializable {
    public String id;
    public String requestId;
    public String amount;
    public String title;
    public String status;
    public String days;
    public String method;
    public String years;
    public String rate;
    public String deductionRate;
    public String months;
    public String submitTime;
    public String loanId;
    public String loanStatus;
    public String totalRepayAmount;
    public String totalReceiveAmount;
}
