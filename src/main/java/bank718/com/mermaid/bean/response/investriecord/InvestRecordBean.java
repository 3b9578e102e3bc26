/*
 * Holds one investment record row: amount, loginName and submitTime, all as Strings.
 */
package bank718.com.mermaid.bean.response.investriecord;

import bank718.com.mermaid.bean.response.NNFEDataBase;

public class InvestRecordBean extends NNFEDataBase {

    public String amount;
    public String loginName;
    public String submitTime;

}
