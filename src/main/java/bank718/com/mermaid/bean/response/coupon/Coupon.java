package bank718.com.mermaid.bean.response.coupon;

import bank718.com.mermaid.bean.response.NNFEDataBase;

import java.util.List;

/**
 * Wraps the coupon entries in results, with totalSize beside them (1 in the sample). The sample's
 * couponPackage mixes numbers, text and an array; see CouponPackageBean for the types kept.
 */
public class Coupon extends NNFEDataBase {
    /**
     * success : true
     * error : []
     * totalSize : 1
     */

    public int totalSize;
    /**
     * id : 12117471
     * timePlaced : 2016-06-20T06:05:39Z
     * priv : zh-cn
     * couponPackage : {"userEventType":"APP注册","name":"注册得10元优惠券","timeIssued":"2016-06-02T15:32:31Z","totalCount":-1,"timeExpire":"2016-06-07T00:00:00Z","timeStart":"2016-06-02T00:00:00Z","type":"Fixed","productKey":"","description":"","durationRule":[303745025,1012483585],"bucketId":"default","parValue":10,"minimumInvest":200,"expireDuration":"P4Y6M29DT0H0M0S","friendlyParValue":"","minimumDuration":7,"code":"Fixed-10","maximumDuration":"10 Y 2 M 26 D 0 H 0 M 0 S","issuer":{"realm":"User","entityId":"system@system"},"loanId":""}
     * status : 已发放
     * timeApproved : 0001-01-01T00:00:00Z
     * timeRedeemed : 0001-01-01T00:00:00Z
     * actualAmount : 1000
     * placeSource :
     * timeExpire : 2016-06-07T00:00:00Z
     */

    public List<CouponListBean> results;


}
