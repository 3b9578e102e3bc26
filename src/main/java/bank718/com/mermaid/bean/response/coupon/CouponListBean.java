/*
 * One coupon from a coupon list: the package it came from, its holder in owner and subject, its
 * status, its amount and its timestamps, all kept as text.
 */
package bank718.com.mermaid.bean.response.coupon;

import bank718.com.mermaid.bean.response.NNFEDataBase;

public class CouponListBean extends NNFEDataBase {

    private static final long serialVersionUID = -8377066045048189543L;

    public String id;

    /** 创建时间*/
    public String timePlaced;
    public String priv;
    public Subject subject;

    /**
     * 优惠券信息
     */
    public CouponPackageBean couponPackage;

    /**
     * 优惠券状态
     */
    public String status;
    public OwnerBean owner;
    public String timeApproved;
    public String timeRedeemed;

    /** 优惠券实际金额*/
    public String actualAmount;
    public String placeSource;

    /** 结束时间*/
    public String timeExpire;
}
