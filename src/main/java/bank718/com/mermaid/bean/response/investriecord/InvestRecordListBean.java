/*
 * Wraps a list of InvestRecordBean rows under the field named data.
 */
package bank718.com.mermaid.bean.response.investriecord;

import bank718.com.mermaid.bean.response.NNFEDataBase;

import java.util.ArrayList;

public class InvestRecordListBean extends NNFEDataBase{

    public ArrayList<InvestRecordBean> data;
}
