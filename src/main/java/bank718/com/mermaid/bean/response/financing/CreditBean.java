/*
 * Pairs a user's loan intent with the upload state of each listed attachment type.
 */
package bank718.com.mermaid.bean.response.financing;

import bank718.com.mermaid.bean.response.NNFEDataBase;

import java.util.ArrayList;

/**
 * 认证确认的实体
 */
public class CreditBean extends NNFEDataBase {





    public LoanIntentBean loanIntent;
    public ArrayList<AttachStatusBean> attachStatusList;
}
