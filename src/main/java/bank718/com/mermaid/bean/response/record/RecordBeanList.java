/*
 * Wraps RecordBean entries in the results list, which stays null until assigned.
 */
package bank718.com.mermaid.bean.response.record;

import bank718.com.mermaid.bean.response.NNFEDataBase;

import java.util.List;

public class RecordBeanList extends NNFEDataBase {

    public List<RecordBean> results;

}
