/*
 * Collects the string keys for user information and loan application fields, as implicitly public
 * static final constants of an interface. Most values equal their field names, but several differ:
 * NAME is "name" while name is "_name", BANK is "bankcode", and HADDEALPSD is "hasDealPsd". Code
 * should therefore reference the constant rather than retype the string. The gpwd key has the same
 * value as the gpwd event name in EventBusKeys.
 */
package bank718.com.mermaid.content;

/**
 * 用户信息KEY
 */
public interface ShareKeys {
    // 登录token
    String TOKEN = "token";
    // 是否登录
    String ISLOGIN = "isLogin";
    // 用户id
    String USERID = "userId";
    // 用户中心id
    String USERCENTERID = "userCenterId";
    //是否是第一次更新
    String IS_FIRST_OPEN = "is_first_open";
    //是否绑定了银行卡
    String HADBINDCARD = "hadbindcard";
    // 手机号
    String MOBILE = "mobile";

    // 姓名
    String NAME = "name";

    // 身份证号码
    String ID_NUMBER = "id_number";

    //用户名
    String name = "_name";

    //是否是第一次进入
    String ISFIRST = "isFirst";


    //可用余额
    String AVAAMOUNT = "avaAmount";
    //总资产
    String TOTALAMOUNT = "totalAmount";
    //累计收益
    String TOTALEARNINGS = "totalEarnings";

    //验证码有效分钟数量
    String PRIV = "priv";

    //绑定卡的卡号
    String BANKCARDNUM= "bankcardnum";
    //是否已签约存管
    String HADCETIFICATE= "hadcetificate";
    //银行名称
    String BANK= "bankcode";

    //是否设置交易密码
    String HADDEALPSD= "hasDealPsd";

    //是否投资过
    String HADINVESTED= "hasInvested";
    //是否在手势页上取消登录或不保存手势密码
    String gpwd = "gpwd";
    /**
     * ISPUSH has no comment of its own, and its value is its field name in the same camel case.
     */
    String ISPUSH = "isPush";

    /**
     * From here on, each constant's value is identical to its field name. Changing a string
     * changes the key that every reader and writer of that field must use.
     */
    String abodeAdress = "abodeAdress";
    String abodeCity = "abodeCity";
    String abodeDetail = "abodeDetail";
    String abodeState = "abodeState";
    String abodeZone = "abodeZone";
    String appLmt = "appLmt";
    String appNo = "appNo";
    String appSerialNo = "appSerialNo";
    String appterm = "appterm";
    String bankCardNo = "bankCardNo";
    /**
     * bankCode holds "bankCode", which differs from BANK's "bankcode" only in case, so the two
     * keys stay distinct in a case-sensitive lookup.
     */
    String bankCode = "bankCode";
    String bankNameSub = "bankNameSub";
    String carCase = "carCase";
    String carCaseCode = "carCaseCode";
    String carNum = "carNum";
    String cellphone = "cellphone";
    String contactInfoList = "contactInfoList";
    String contactMaritalStatus = "contactMaritalStatus";
    String contactMaritalStatusCode = "contactMaritalStatusCode";
    String contactMobile = "contactMobile";
    /**
     * The 1 and 2 suffixes give separate keys for a first and a second contact's mobile, name,
     * relation and relation code, beside the unsuffixed set.
     */
    String contactMobile1 = "contactMobile1";
    String contactMobile2 = "contactMobile2";
    String contactName = "contactName";
    String contactName1 = "contactName1";
    String contactName2 = "contactName2";
    String contactRelation = "contactRelation";
    String contactRelation1 = "contactRelation1";
    String contactRelation2 = "contactRelation2";
    String contactRelationCode = "contactRelationCode";
    String contactRelationCode1 = "contactRelationCode1";
    String contactRelationCode2 = "contactRelationCode2";
    String creditCardNo = "creditCardNo";
    String creditCase = "creditCase";
    String creditCaseCode = "creditCaseCode";
    String email = "email";
    String empAdd = "empAdd";
    String empAdress = "empAdress";
    String empCity = "empCity";
    String empDepartment = "empDepartment";
    String empPhone = "empPhone";
    String empPost = "empPost";
    String empPostCode = "empPostCode";
    String empProvince = "empProvince";
    String empStandFrom = "empStandFrom";
    String empStructure = "empStructure";
    String empStructureCode = "empStructureCode";
    String empType = "empType";
    String empTypeCode = "empTypeCode";
    String empZone = "empZone";
    String gender = "gender";

    String homeLiveTime = "homeLiveTime";

    String houseCondition = "houseCondition";
    String houseConditionCode = "houseConditionCode";
    String idLastDate = "idLastDate";
    String idNo = "idNo";
    String limitCategory = "limitCategory";
    String loanPurpose = "loanPurpose";
    String loanPurposeCode = "loanPurposeCode";
    String monthIncome = "monthIncome";

    String postType = "postType";
    String postTypeCode = "postTypeCode";
    String productCode = "productCode";
    String socialIdentity = "socialIdentity";
    String socialIdentityCode = "socialIdentityCode";
    String submitType = "submitType";
    String unitName = "unitName";

    String homePhone = "homePhone";
}
