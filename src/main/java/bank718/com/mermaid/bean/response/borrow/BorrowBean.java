package bank718.com.mermaid.bean.response.borrow;

import bank718.com.mermaid.bean.response.NNFEDataBase;

/**
 * status is an int code, listed below, but type and the amounts are Strings; compare type against
 * "0", "1" and so on.
 */
public class BorrowBean extends NNFEDataBase {
    public String id;

    /** 额度*/
    public String amount;

    /** 月*/
    public String months;
    /** 天*/
    public String days;

    /** 贷款期限(年)*/
    public String years;

    /** 员工编号*/
    public String employeeid;

    /** 审核利率*/
    public String interest;

    /** 申请时间*/
    public String applyTime;

    /** 审核时间*/
    public String grantTime;

    /**到期时间  */
    public String duedate;

    /** 贷款类型（0：移动小额；1：方付通；2：V2+ 云服务；3 E额贷；5 开店宝）*/
    public String type;

    /**  审核状态（0：申请；1：申请失败；2：审核通过； 4 ：已放款；6 已还款）*/
    public int status;

    /**  此贷款归属用户id*/
    public String usrId;

    /** 应还金额*/
    public String repayamount;
}
