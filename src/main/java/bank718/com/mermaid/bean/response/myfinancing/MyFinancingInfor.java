/*
 * Holds credit figures and limit fields as public Strings; freezeInd and freezeRsn are kept as the
 * text they arrive as.
 */
package bank718.com.mermaid.bean.response.myfinancing;

import bank718.com.mermaid.bean.response.NNFEDataBase;

public class MyFinancingInfor extends NNFEDataBase{

    public String userCenterId;
    public String creditAmount;
    public String availableAmount;
    public String expireDate;
    public String freezeInd;
    public String limitCategory;
    public String freezeRsn;
}
