/*
 * Holds the account summary shown on the home screen: identity and contact text, balances and
 * totals kept as strings, four verification flags as booleans, and an optional bank card in
 * BankCardBean. Field names match the keys of the sample in the class comment, where bankCard is
 * null and several amounts are empty.
 */
package bank718.com.mermaid.bean.response.accountInfor;

import java.io.Serializable;

/**
 * 首页->汇总信息
 */
public class AccountInfor implements Serializable {
    /**
     * bankCard : null
     * availableAmount : 0
     * totalInvest : 0
     * depositAmount : 74.86
     * frozenAmount : 0
     * withdrawAmount : 10000
     * transferAmount : 0
     * dueInAmount : 74.86
     * hadInvested : true
     * couponNum : 3
     * outstandingPrincipal : 0
     * bank : --银行
     * idAuthenticated : false
     * mobileAuthenticated : false
     * emailAuthenticated : false
     * paymentPassphrase : false
     * outstandingInterest :
     * dueOutAmount :
     * yesterdayYields : 0
     * investInterestAmount :
     */

    public String name;
    public String loginName;
    public String account;
    public String mobile;
    public BankCardBean bankCard;
    /**
     * Amounts are strings, so a value like 74.86 keeps its decimal text and an empty value can
     * still be held; any arithmetic needs parsing first.
     */
    public String availableAmount;
    public String totalInvest;
    public String depositAmount;
    public String frozenAmount;
    public String withdrawAmount;
    public String transferAmount;
    public String dueInAmount;
    public boolean hadInvested;
    public String couponNum;
    public String outstandingPrincipal;
    public String bank;
    public boolean idAuthenticated;
    public boolean mobileAuthenticated;
    public boolean emailAuthenticated;
    public boolean paymentPassphrase;
    public String outstandingInterest;
    public String dueOutAmount;
    public String yesterdayYields;
    public String investInterestAmount;



    /**
     * Implements Serializable because AccountInfor does; if this type did not, serializing a
     * summary with a card set would throw NotSerializableException.
     */
    public static class BankCardBean implements Serializable {
        /**
         * bankCode : BCOM
         * bankLog : /assets/images/bankCard/BCOM.png
         */

        public String bankCode;
        public String mobile;
        public String bankLog;
        public String bankAccount;
    }

}
