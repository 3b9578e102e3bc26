/*
 * Holds one set of loan calculation results as public String fields with no logic of its own, so
 * every amount, the due date and the current term stay text until a caller parses them.
 */
package bank718.com.mermaid.bean.response.financing.calc;

import bank718.com.mermaid.bean.response.NNFEDataBase;

public class CalcBean extends NNFEDataBase {

    public String loanTermSvcFee;
    public String loanTermPrin;
    public String loanTermInstallFee;
    public String loanLifeInsuFee;
    public String loanTermInt;
    public String loanPmtDueDate;
    public String loanPrepayPkgFee;
    public String loanInsuranceFee;
    public String loanAgentFee;
    public String loanCurrTerm;
    public String loanTermTotAmt;


}
