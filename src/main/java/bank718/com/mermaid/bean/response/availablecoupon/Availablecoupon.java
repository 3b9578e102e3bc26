/*
 * Holds the available-coupon response: a success flag, the coupons in data and an error list whose
 * element type is left open. Each DataBean is one issued coupon with its package in
 * CouponPackageBean, its owner, status, amount and times. Every nested class implements
 * Serializable along with the outer one, so no nested field stops Java serialization of the
 * response.
 */
package bank718.com.mermaid.bean.response.availablecoupon;

import java.io.Serializable;
import java.util.List;

/**
 * 可用优惠券
 */
public class Availablecoupon implements Serializable {

    /**
     * success : true
     * error : []
     */

    public boolean success;
    /**
     * placeSource : Backoffice
     * priv : zh-cn
     * timeExpire : 2016-05-03T00:00:00+0000
     * id : 6196038
     * status : 已发放
     * actualAmount : 1999.56
     * timeApproved : 2016-05-03T00:00:00+0000
     * timePlaced : 1462255796000
     * timeRedeemed : 0001-01-01T00:00:00Z
     */

    public List<DataBean> data;
    /**
     * List<?> accepts whatever elements arrive; the sample shows an empty list, and reading an
     * entry yields only Object.
     */
    public List<?> error;

    public static class DataBean implements Serializable {
        public String placeSource;
        public String priv;
        /**
         * Held as text in ISO form per the sample, while timePlaced below is a long.
         */
        public String timeExpire;
        /**
         * code : Fixed-20
         * durationRule : 61,30
         * productKey : FdZr3ou
         * type : Fixed
         * loanId : 5645312
         * timeIssued : 1455760336000
         * bucketId : default
         * timeExpire : null
         * timeStart : null
         * totalCount : 1
         * usedCount : 0
         * minimumDuration : 1
         * maximumDuration : 365
         * parValue : 20
         * friendlyParValue : 20.00元
         * minimumInvest : 100
         * expireDuration : 100
         * userEventType : APP注册
         * name : 新手专享（绑卡）Fixed-20
         * description : 新手专享（绑卡）Fixed-20
         * displayName :
         */

        public CouponPackageBean couponPackage;
        public String id;
        /**
         * realm : User
         */

        public OwnerBean owner;
        public String status;
        public String actualAmount;

        public String subject;
        public String timeApproved;
        /**
         * A long, so it takes the plain number in the sample; an ISO string like timeApproved's
         * would not fit here.
         */
        public long timePlaced;
        public String timeRedeemed;

        public static class OwnerBean implements Serializable {
            public String realm;
            public String entityId;
        }

        public static class CouponPackageBean implements Serializable {
            public String code;
            public IssuerBean issuer;
            /**
             * Text such as "61,30" here, whereas coupon.CouponPackageBean types the same key as
             * long[], so the two package classes are not interchangeable.
             */
            public String durationRule;
            public String productKey;
            public String type;
            public String loanId;
            public long timeIssued;
            public String bucketId;
            /**
             * Object because the sample has null here; whatever value arrives is kept without a
             * fixed type, and timeStart below is the same.
             */
            public Object timeExpire;
            public Object timeStart;
            public int totalCount;
            public int usedCount;
            public int minimumDuration;
            public int maximumDuration;
            /**
             * An int (20 in the sample), while friendlyParValue carries the formatted text
             * "20.00元".
             */
            public int parValue;
            public String friendlyParValue;
            public int minimumInvest;
            public String expireDuration;
            public String userEventType;
            public String name;
            public String description;
            public String displayName;
            public String id;

            public static class IssuerBean implements Serializable {
                public String entityId;
                public String realm;


            }
        }
    }

}
