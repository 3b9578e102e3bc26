package bank718.com.mermaid.bean.response.credit;

import bank718.com.mermaid.bean.response.NNFEDataBase;

import java.util.List;

public class CreditQueryBean extends NNFEDataBase {

    /**
     * statusLabel : 申请中。
     * appNo : SAPP14705663
     * subLoanCode : 02102016092200489052
     * limitDate :
     * accLmt : 0
     * limitCategory : XJD-100
     * limitCategoryLabel : 现金贷-100
     * repayType : XDHK
     * repayTypeLabel : 公积金等额本息还款
     * productCode :
     * patchTypeLabel : 非工作时间电话,本人QQ账户,本人电子邮箱
     * appLoanTerm : 0
     * status : 010
     * loanPurpose : 03
     * applmt : 0
     * loanPurposeLabel : 本人使用
     * patchType : BY_IDC5FE7160AEAA4EBA8DB2493A431A49C9,BY_PHONE/COM,BY_EMAIL/COM
     * applyTime : 2016-09-22 16:31:34
     * loanRate : 0
     * longTerm : 0
     * availableAmt : 0
     */

    public String statusLabel;
    public String appNo;
    public String subLoanCode;
    public String limitDate;
    public String accLmt;
    public String limitCategory;
    public String limitCategoryLabel;
    public String repayType;
    public String repayTypeLabel;
    public String productCode;
    public String patchTypeLabel;
    public String appLoanTerm;
    /**
     * String, not int: codes like "010", and loanPurpose "03", keep their leading zeros.
     */
    public String status;
    public String loanPurpose;
    public String applmt;
    public String loanPurposeLabel;
    /**
     * Comma-separated keys, paired by position with patchTypeLabel; the sample has three of each.
     * patchTypeList gives key/label objects instead.
     */
    public String patchType;
    /**
     * The sample format is yyyy-MM-dd HH:mm:ss.
     */
    public String applyTime;
    public String loanRate;
    public String longTerm;
    public String availableAmt;

    public List<patchTypebean> patchTypeList;

    /**
     * Inner (non-static) class, so creating one with new needs an enclosing CreditQueryBean.
     */
    public class patchTypebean extends NNFEDataBase{
        public String label;
        public String key;
    }
}
