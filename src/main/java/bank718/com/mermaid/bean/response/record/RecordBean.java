/*
 * Public-field holder for one transaction record, extending NNFEDataBase; every value, including
 * amount and the time fields, is stored as a String.
 */
package bank718.com.mermaid.bean.response.record;

import bank718.com.mermaid.bean.response.NNFEDataBase;

public class RecordBean extends NNFEDataBase {

    public String id;
    public String orderNumber;
    public String type;
    public String amount;
    public String status;
    public String userId;
    public String channel;
    public String description;
    public String hint;
    public String method;
    public String loanId;
    public String transactionId;
    public String operation;
    public String orderId;
    public String recordTime;
    public String recordPriv;
    /**
     * recordTime, timeRecorded and timeSuccess are separate text fields; nothing here relates or
     * converts them.
     */
    public String timeRecorded;
    public String timeSuccess;
    public String transactionNumber;
}
