package bank718.com.mermaid.bean.response.coupon;

/**
 * Every field but durationRule is a String, so numbers from the sample such as parValue 10 or
 * totalCount -1 arrive as text. Durations like "P4Y6M29DT0H0M0S" stay unparsed. durationRule is an
 * array of numbers in the sample.
 */
public class CouponPackageBean {
    /** 名字*/
    public String name;

    /** 发行时间*/
    public String timeIssued;

    /** 结束时间*/
    public String timeExpire;

    /** 开始时间时间*/
    public String timeStart;

    /** 优惠券类型*/
    public String type;

    public String productKey;

    /** 描述*/
    public String description;

    public String displayName;

    /** 持续时间EG；2天6个月*/
    public long[] durationRule;
    public String bucketId;

    /** 面值*/
    public String parValue;

    /** 最小投资字*/
    public String minimumInvest;

    /**过期时间 */
    public String expireDuration;

    /** 面值*/
    public String friendlyParValue;

    /** 最小持有时间*/
    public String minimumDuration;

    /** 编码*/
    public String code;

    /** 最大持有时间*/
    public String maximumDuration;

    /** 发行人*/
    public IssuerBean issuer;

    /** 贷款字*/
    public String loanId;

    /** Id*/
    public String id;

    /**
     * 全部个数
     */
    public String totalCount;

    /** 已使用个数*/
    public String usedCount;

    public String userEventType;

}
