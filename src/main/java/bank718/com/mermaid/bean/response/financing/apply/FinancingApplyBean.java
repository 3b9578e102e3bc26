/*
 * Collects the fields of a financing application form as text to be sent up. Coded choices are
 * paired with display labels, and the address, employment, asset and contact sections are held as
 * flat strings. Every field except empStructure starts as an empty string, so an unfilled field
 * reads as "" and not null, and submitType starts at "0". Most fields also have a plain getter and
 * setter. ContactInfo describes one other contact, while contactInfoList carries the contacts as a
 * single string.
 */
package bank718.com.mermaid.bean.response.financing.apply;

import bank718.com.mermaid.bean.response.NNFEDataBase;

//融资申请 上传表单实体
public class FinancingApplyBean extends NNFEDataBase {
    /**
     * Identifiers start as empty text, so code that reads them before they are set gets "" and not
     * null.
     */
    public String appNo = "";
    public String appSerialNo = "";
    public String productCode = "";
    public String userId = "";
    public String userCenterId = "";

    //贷款类型
    public String limitCategory = "";
    public String limitCategoryLabel = "";

    /**
     * Held as text, so a check against "0" or "1" has to use equals and not ==.
     */
    public String submitType = "0"; // 暂存/提交 : 0 1 // 目前固定暂存0

    public String name = "";// 姓名
    public String gender = "";
    public String idNo = ""; //身份证号
    public String bankCode = "";
    public String bankCodeLabel = "";
    public String bankCardNo = "";
    public String bankNameSub = "";
    /**
     * Text only; the bean does no formatting or range check on the amount.
     */
    public String appLmt = ""; //申请额度
    public String appterm = "";
    public String loanPurpose = "";
    public String loanPurposeLabel = "";

    public String cellphone = "";
    public String homePhone = ""; //住宅电话
    public String idLastDate = "";//证件到期日期
    public String email = "";//电子邮件

    /**
     * Code and label pairs such as this one share their names with the tables in AllEmums
     * (houseCondition, postType, empPost, empType, empStructure), whose entries likewise pair a
     * name with a label.
     */
    public String houseCondition = "";
    public String houseConditionLabel = "";
    //通讯地址
    public String abodeState = "";  // 省
    /**
     * abodeState, abodeCity, abodeZone and abodeDetail are four separate strings; nothing here
     * joins or checks them, so each must be set on its own.
     */
    public String abodeCity = "";
    public String abodeZone = "";
    public String abodeDetail = "";

    public String homeLiveTime = ""; //该处住扈的时间
    /**
     * Income is text, so a non-numeric value is accepted here.
     */
    public String monthIncome = ""; // 月收入
    public String socialIdentity = "";
    public String socialIdentityLabel = "";

    public String unitName = ""; //单位名称
    public String empDepartment = ""; //部门
    public String postType = "";
    public String postTypeLabel = "";

    public String empPost = "";// 职位
    public String empPostLabel = "";
    public String empType = "";//所属行业
    public String empTypeLabel = "";

    /**
     * Unlike the other fields it has no initializer, so it stays null until set.
     */
    public String empStructure;//经济性质
    public String empStructureLabel = "";

    public String empStandFrom = ""; // 进入本单位年限
    public String empPhone = ""; //单位电话
    public String empProvince = ""; //单位省
    public String empCity = "";
    public String empZone = "";
    public String empAdd = "";//单位地址

    /**
     * carCase and creditCase are free text like the rest; the bean gives them no fixed set of
     * values.
     */
    public String carCase = ""; //车产
    public String carNum = "";//车牌号

    public String contactMaritalStatus = "";
    public String contactMaritalStatusLabel = "";

    public String creditCase = ""; // 信用卡信息

    public String creditCardNo = ""; //认证卡号
    /**
     * 其他联系人
     */
    public String contactInfoList = "";

    /**
     * Getters return the field as stored, with no check; a field that was never set yields its
     * initial value.
     */
    public String getAppNo() {
        return appNo;
    }

    /**
     * Setters store the argument unchanged, so passing null replaces the empty default with null.
     */
    public void setAppNo(String appNo) {
        this.appNo = appNo;
    }

    public String getAppSerialNo() {
        return appSerialNo;
    }

    public void setAppSerialNo(String appSerialNo) {
        this.appSerialNo = appSerialNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getUserCenterId() {
        return userCenterId;
    }

    public void setUserCenterId(String userCenterId) {
        this.userCenterId = userCenterId;
    }

    public String getLimitCategory() {
        return limitCategory;
    }

    public void setLimitCategory(String limitCategory) {
        this.limitCategory = limitCategory;
    }

    public String getLimitCategoryLabel() {
        return limitCategoryLabel;
    }

    public void setLimitCategoryLabel(String limitCategoryLabel) {
        this.limitCategoryLabel = limitCategoryLabel;
    }

    public String getSubmitType() {
        return submitType;
    }

    /**
     * Accepts any string; the bean itself does not limit the value to "0" or "1".
     */
    public void setSubmitType(String submitType) {
        this.submitType = submitType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankCodeLabel() {
        return bankCodeLabel;
    }

    public void setBankCodeLabel(String bankCodeLabel) {
        this.bankCodeLabel = bankCodeLabel;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getBankNameSub() {
        return bankNameSub;
    }

    public void setBankNameSub(String bankNameSub) {
        this.bankNameSub = bankNameSub;
    }

    public String getAppLmt() {
        return appLmt;
    }

    /**
     * No parsing happens here, so any text is accepted as the amount.
     */
    public void setAppLmt(String appLmt) {
        this.appLmt = appLmt;
    }

    public String getAppterm() {
        return appterm;
    }

    public void setAppterm(String appterm) {
        this.appterm = appterm;
    }

    public String getLoanPurpose() {
        return loanPurpose;
    }

    public void setLoanPurpose(String loanPurpose) {
        this.loanPurpose = loanPurpose;
    }

    /**
     * The expiry date is stored as given; its format is not checked.
     */
    public String getIdLastDate() {
        return idLastDate;
    }

    public void setIdLastDate(String idLastDate) {
        this.idLastDate = idLastDate;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getHouseCondition() {
        return houseCondition;
    }

    public void setHouseCondition(String houseCondition) {
        this.houseCondition = houseCondition;
    }

    public String getHouseConditionLabel() {
        return houseConditionLabel;
    }

    public void setHouseConditionLabel(String houseConditionLabel) {
        this.houseConditionLabel = houseConditionLabel;
    }

    public String getAbodeState() {
        return abodeState;
    }

    public void setAbodeState(String abodeState) {
        this.abodeState = abodeState;
    }

    public String getAbodeCity() {
        return abodeCity;
    }

    public void setAbodeCity(String abodeCity) {
        this.abodeCity = abodeCity;
    }

    public String getAbodeZone() {
        return abodeZone;
    }

    public void setAbodeZone(String abodeZone) {
        this.abodeZone = abodeZone;
    }

    public String getAbodeDetail() {
        return abodeDetail;
    }

    public void setAbodeDetail(String abodeDetail) {
        this.abodeDetail = abodeDetail;
    }

    public String getMonthIncome() {
        return monthIncome;
    }

    public void setMonthIncome(String monthIncome) {
        this.monthIncome = monthIncome;
    }

    public String getSocialIdentity() {
        return socialIdentity;
    }

    public void setSocialIdentity(String socialIdentity) {
        this.socialIdentity = socialIdentity;
    }

    public String getSocialIdentityLabel() {
        return socialIdentityLabel;
    }

    public void setSocialIdentityLabel(String socialIdentityLabel) {
        this.socialIdentityLabel = socialIdentityLabel;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getEmpDepartment() {
        return empDepartment;
    }

    public void setEmpDepartment(String empDepartment) {
        this.empDepartment = empDepartment;
    }

    public String getPostType() {
        return postType;
    }

    public void setPostType(String postType) {
        this.postType = postType;
    }

    public String getPostTypeLabel() {
        return postTypeLabel;
    }

    public void setPostTypeLabel(String postTypeLabel) {
        this.postTypeLabel = postTypeLabel;
    }

    public String getEmpPost() {
        return empPost;
    }

    public void setEmpPost(String empPost) {
        this.empPost = empPost;
    }

    public String getEmpPostLabel() {
        return empPostLabel;
    }

    public void setEmpPostLabel(String empPostLabel) {
        this.empPostLabel = empPostLabel;
    }

    public String getEmpType() {
        return empType;
    }

    public void setEmpType(String empType) {
        this.empType = empType;
    }

    public String getEmpTypeLabel() {
        return empTypeLabel;
    }

    public void setEmpTypeLabel(String empTypeLabel) {
        this.empTypeLabel = empTypeLabel;
    }

    /**
     * Returns null until setEmpStructure is called, while the other getters return "" by default.
     */
    public String getEmpStructure() {
        return empStructure;
    }

    public void setEmpStructure(String empStructure) {
        this.empStructure = empStructure;
    }

    public String getEmpStructureLabel() {
        return empStructureLabel;
    }

    public void setEmpStructureLabel(String empStructureLabel) {
        this.empStructureLabel = empStructureLabel;
    }

    public String getEmpStandFrom() {
        return empStandFrom;
    }

    public void setEmpStandFrom(String empStandFrom) {
        this.empStandFrom = empStandFrom;
    }

    public String getEmpPhone() {
        return empPhone;
    }

    public void setEmpPhone(String empPhone) {
        this.empPhone = empPhone;
    }

    public String getEmpProvince() {
        return empProvince;
    }

    public void setEmpProvince(String empProvince) {
        this.empProvince = empProvince;
    }

    public String getEmpCity() {
        return empCity;
    }

    public void setEmpCity(String empCity) {
        this.empCity = empCity;
    }

    public String getEmpZone() {
        return empZone;
    }

    public void setEmpZone(String empZone) {
        this.empZone = empZone;
    }

    public String getEmpAdd() {
        return empAdd;
    }

    public void setEmpAdd(String empAdd) {
        this.empAdd = empAdd;
    }

    public String getCarCase() {
        return carCase;
    }

    public void setCarCase(String carCase) {
        this.carCase = carCase;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getContactMaritalStatus() {
        return contactMaritalStatus;
    }

    public void setContactMaritalStatus(String contactMaritalStatus) {
        this.contactMaritalStatus = contactMaritalStatus;
    }

    public String getContactMaritalStatusLabel() {
        return contactMaritalStatusLabel;
    }

    public void setContactMaritalStatusLabel(String contactMaritalStatusLabel) {
        this.contactMaritalStatusLabel = contactMaritalStatusLabel;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getCreditCase() {
        return creditCase;
    }

    public void setCreditCase(String creditCase) {
        this.creditCase = creditCase;
    }

    public String getCreditCardNo() {
        return creditCardNo;
    }

    public void setCreditCardNo(String creditCardNo) {
        this.creditCardNo = creditCardNo;
    }

    public String getHomeLiveTime() {
        return homeLiveTime;
    }

    public void setHomeLiveTime(String homeLiveTime) {
        this.homeLiveTime = homeLiveTime;
    }

    public String getHomePhone() {
        return homePhone;
    }

    public void setHomePhone(String homePhone) {
        this.homePhone = homePhone;
    }

    /**
     * Returns the contacts as one string; no ContactInfo objects are built or parsed here.
     */
    public String getContactInfoList() {
        return contactInfoList;
    }

    /**
     * The caller supplies the contact data already encoded as one string; the setter does not
     * check it.
     */
    public void setContactInfoList(String contactInfoList) {
        this.contactInfoList = contactInfoList;
    }

    // 联系人信息
    public class ContactInfo extends NNFEDataBase {
        /**
         * ContactInfo is an inner class, so an instance needs an enclosing bean (outer.new
         * ContactInfo()); its fields start empty like the outer ones.
         */
        public String contactName = "";
        public String contactMobile = "";
        public String contactRelation = "";
        /**
         * Display text for contactRelation, following the same code and label pattern as the outer
         * form.
         */
        public String contactRelationLabel = "";
    }
}
