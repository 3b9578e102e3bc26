/*
 * Serializable two-level tree of investments: loanlist holds LoanlistBean entries, and each entry
 * holds its own repayments list of the nested RepaymentsBean, which differs from the
 * RepaymentsBean in the repayments package. Each level has a fixed serialVersionUID.
 */
package bank718.com.mermaid.bean.response.wealth;

import java.io.Serializable;
import java.util.List;

public class MyInvestBean implements Serializable{
    private static final long serialVersionUID = -4726705094283556234L;

    public List<LoanlistBean> loanlist;

    public static class LoanlistBean implements Serializable {
        private static final long serialVersionUID = -2512856037286938697L;

        public String id;
        public double amount;
        public String title;
        public String status;
        public String method;
        public int months;
        public int years;
        /**
         * rate and deductionRate are ints, so fractional rates cannot be held here.
         */
        public int rate;
        public int deductionRate;
        public String loanId;
        public String requestId;
        public String loanStatus;
        public double totalRepayAmount;
        /**
         * A long, wide enough for epoch-millisecond values.
         */
        public long submitTime;
        public int days;

        public List<RepaymentsBean> repayments;

        public static class RepaymentsBean implements Serializable{
            private static final long serialVersionUID = -2371569028653485381L;

            public String dueDate;
            public double amount;
            public String status;
            public double amountPrincipal;
            public double amountInterest;
        }
    }
}
