package bank718.com.mermaid.http;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.bean.NNFEHttpResult2;
import bank718.com.mermaid.bean.response.ApiResult;
import bank718.com.mermaid.bean.response.accountInfor.AccountInfor;
import bank718.com.mermaid.bean.response.availablecoupon.Availablecoupon;
import bank718.com.mermaid.bean.response.borrow.BorrwListBean;
import bank718.com.mermaid.bean.response.coupon.Coupon;
import bank718.com.mermaid.bean.response.credit.CreditQueryBean;
import bank718.com.mermaid.bean.response.credit.allemums.AllEmums;
import bank718.com.mermaid.bean.response.credit.product.ProductDetailBean;
import bank718.com.mermaid.bean.response.financing.address.AddressBean;
import bank718.com.mermaid.bean.response.financing.apply.FinancingApplyBean;
import bank718.com.mermaid.bean.response.financing.calc.CalcBean;
import bank718.com.mermaid.bean.response.financing.upload.UploadPic;
import bank718.com.mermaid.bean.response.indexloans.IndexloansBean;
import bank718.com.mermaid.bean.response.invested.InvestList;
import bank718.com.mermaid.bean.response.investmentlist.InvestmentListBean;
import bank718.com.mermaid.bean.response.investmentlist.LoanStyle;
import bank718.com.mermaid.bean.response.investriecord.InvestRecordBean;
import bank718.com.mermaid.bean.response.loan.LoanBean;
import bank718.com.mermaid.bean.response.login.Login;
import bank718.com.mermaid.bean.response.message.MessageBean;
import bank718.com.mermaid.bean.response.message.Notice;
import bank718.com.mermaid.bean.response.my_financing_list.FinancingListBean;
import bank718.com.mermaid.bean.response.myfinancing.MyFinancingInfor;
import bank718.com.mermaid.bean.response.myfinancingdetail.MyFinancingDetailBean;
import bank718.com.mermaid.bean.response.myfinancingtradelist.MyFinancingTradeListBean;
import bank718.com.mermaid.bean.response.myrefunddate.MyRefundDateListBean;
import bank718.com.mermaid.bean.response.myrefunddetail.MyRefundDetailBean;
import bank718.com.mermaid.bean.response.myrefundlist.RefundListBean;
import bank718.com.mermaid.bean.response.record.RecordBean;
import bank718.com.mermaid.bean.response.register.RegisterAgrementBean;
import bank718.com.mermaid.bean.response.repayments.RepaymentsBean;
import bank718.com.mermaid.bean.response.update.Update;
import bank718.com.mermaid.bean.response.wealth.MonthReturnBean;
import bank718.com.mermaid.bean.response.wealth.MyInvestBean;
import bank718.com.mermaid.bean.response.webviewContent.WebviewContent;
import bank718.com.mermaid.bean.response.xszxloan.LoanXszx;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The backend's REST interface, relative to Url.HOST_BASE. Paths are api/&lt;area&gt;/&lt;action&gt;;
 * reads are GET with query parameters, writes are form-encoded POSTs (multipart for pictures).
 * The backend stand-in under stubs/backend serves exactly these paths.
 */
public interface RetrofitInterface {

    // ---- login token ----

    /** Makes a stored token that has lapsed valid again for its user; status 1 means log in again. */
    @FormUrlEncoded
    @POST("api/token/refresh")
    Call<NNFEHttpResult> refToken(@Field("token") String token, @Field("userId") String userId);

    /** Status 0 while the token is valid for the user, 1 once it has lapsed. */
    @GET("api/token/check")
    Call<NNFEHttpResult> checkToken(@Query("token") String token, @Query("userId") String userId);

    // ---- user account ----

    /** Logs in with mobile and login password; data holds the token, the user and the funds. */
    @FormUrlEncoded
    @POST("api/user/login")
    Call<NNFEHttpResult<Login>> loginRequest(@Field("mobile") String mobile, @Field("password") String password);

    /** Registers a mobile with the code that getPhoneCaptcha sent and an optional referrer. */
    @FormUrlEncoded
    @POST("api/user/register")
    Call<NNFEHttpResult> registerRequset(@Field("mobile") String mobile, @Field("password") String password,
                                         @Field("captcha") String captcha, @Field("referral") String referral);

    /** Whether the mobile already has an account. */
    @GET("api/user/registered")
    Call<ApiResult> checkPhoneRegistered(@Query("mobile") String mobile);

    /** Real-name verification of the user with name and ID card number. */
    @FormUrlEncoded
    @POST("api/user/certification")
    Call<NNFEHttpResult> certification(@Field("name") String name, @Field("idNumber") String idNumber,
                                       @Field("userId") String userId);

    /** Account summary: funds, bank card and verification flags; sign is the MD5 key of userId + timestamp. */
    @GET("api/user/fund")
    Call<NNFEHttpResult<AccountInfor>> getUserFund(@Query("userId") String userId, @Query("timestamp") String timestamp,
                                                   @Query("sign") String sign);

    /** Changes the login password after checking the old one. */
    @FormUrlEncoded
    @POST("api/user/loginPassword/change")
    Call<ApiResult> changeLoginPassword(@Field("userId") String userId, @Field("oldPassword") String oldPassword,
                                        @Field("newPassword") String newPassword);

    /** Sets a forgotten login password with the code sent by resetLoginPasswordCaptcha. */
    @FormUrlEncoded
    @POST("api/user/loginPassword/reset")
    Call<ApiResult> findLoginPsd(@Field("mobile") String mobile, @Field("captcha") String captcha,
                                 @Field("password") String password, @Field("rePassword") String rePassword,
                                 @Field("smsType") String smsType);

    /** Sets the first deal (payment) password. */
    @FormUrlEncoded
    @POST("api/user/dealPassword/set")
    Call<ApiResult> setDealPsd(@Field("userId") String userId, @Field("password") String password);

    /** Changes the deal password after checking the old one. */
    @FormUrlEncoded
    @POST("api/user/dealPassword/change")
    Call<ApiResult> changeDealPsd(@Field("userId") String userId, @Field("oldPassword") String oldPassword,
                                  @Field("newPassword") String newPassword);

    /** Sets a forgotten deal password with the code sent by getPaymentPsdCapt. */
    @FormUrlEncoded
    @POST("api/user/dealPassword/reset")
    Call<NNFEHttpResult> resetDealPsd(@Field("userId") String userId, @Field("captcha") String captcha,
                                      @Field("password") String password);

    /** Uploads one ID picture of the old borrower check; type "0" or "1" tells the side. */
    @Multipart
    @POST("api/user/info/upload")
    Call<NNFEHttpResult<String>> upload(@Part("token") String token, @Part("userId") String userId,
                                        @Part("type") String type,
                                        @Part("file\"; filename=\"picture.jpg") RequestBody file);

    /** Submits the uploaded ID pictures of the old borrower check for review. */
    @FormUrlEncoded
    @POST("api/user/info/submit")
    Call<NNFEHttpResult<String>> submit(@Field("token") String token, @Field("userId") String userId);

    // ---- SMS codes ----

    /** Sends the registration code to the mobile. */
    @FormUrlEncoded
    @POST("api/sms/register")
    Call<ApiResult> getPhoneCaptcha(@Field("mobile") String mobile);

    /** Sends the code for resetting a forgotten login password. */
    @FormUrlEncoded
    @POST("api/sms/loginPassword")
    Call<ApiResult> resetLoginPasswordCaptcha(@Field("mobile") String mobile);

    /** Checks a code that was sent to the mobile for the given smsType, without using it up. */
    @FormUrlEncoded
    @POST("api/sms/check")
    Call<ApiResult> checkFindLoginPsdCaptcha(@Field("mobile") String mobile, @Field("captcha") String captcha,
                                             @Field("smsType") String smsType);

    /** Sends the code for resetting the deal password to the user's mobile. */
    @FormUrlEncoded
    @POST("api/sms/dealPassword")
    Call<ApiResult> getPaymentPsdCapt(@Field("userId") String userId, @Field("smsType") String smsType);

    /** Sends the code for binding a bank card to the user's mobile. */
    @FormUrlEncoded
    @POST("api/sms/bindCard")
    Call<ApiResult> getBindCardCaptcha(@Field("userId") String userId, @Field("smsType") String smsType);

    // ---- bank cards ----

    /** Banks a card can be bound with, as a JSON object of bank code to bank name. */
    @GET("api/card/banks")
    Call<String> getBankList();

    /** Provinces, as a JSON object keyed by province name. */
    @GET("api/card/provinces")
    Call<String> getProviceList();

    /** Cities of a province, as a JSON object keyed by city name. */
    @GET("api/card/cities")
    Call<String> getCityList(@Query("province") String province);

    /** Binds the user's bank card with the code sent by getBindCardCaptcha. */
    @FormUrlEncoded
    @POST("api/card/bind")
    Call<ApiResult> bindCard(@Field("userId") String userId, @Field("bankName") String bankName,
                             @Field("bankCardCode") String bankCardCode, @Field("phone") String phone,
                             @Field("provinceName") String provinceName, @Field("cityName") String cityName,
                             @Field("captcha") String captcha, @Field("smsType") String smsType);

    /** Unbinds the user's bank card after checking the deal password. */
    @FormUrlEncoded
    @POST("api/card/delete")
    Call<ApiResult<String>> delCard(@Field("userId") String userId, @Field("paymentPassword") String paymentPassword,
                                    @Field("bankCardCode") String bankCardCode, @Field("source") String source);

    // ---- messages ----

    /** All messages of the user, one page. */
    @GET("api/message/all")
    Call<NNFEHttpResult<MessageBean>> getAllMessage(@Query("userId") String userId, @Query("page") String page,
                                                    @Query("pageSize") String pageSize);

    /** Unread messages of the user, one page. */
    @GET("api/message/unread")
    Call<NNFEHttpResult<MessageBean>> getUnreadMessage(@Query("userId") String userId, @Query("page") String page,
                                                       @Query("pageSize") String pageSize);

    /** Read messages of the user, one page. */
    @GET("api/message/read")
    Call<NNFEHttpResult<MessageBean>> getReadedMessage(@Query("userId") String userId, @Query("page") String page,
                                                       @Query("pageSize") String pageSize);

    /** Number of unread messages of the user. */
    @GET("api/message/unreadCount")
    Call<NNFEHttpResult<Integer>> getUnreadMessageNum(@Query("userId") String userId);

    /** Marks one message as read. */
    @FormUrlEncoded
    @POST("api/message/markRead")
    Call<NNFEHttpResult<MessageBean>> setMessage2Read(@Field("messageId") String messageId);

    // ---- app-wide content ----

    /** Latest app version, for the update check. */
    @GET("api/app/update")
    Call<NNFEHttpResult<Update>> checkUpdate();

    /** The about page, as a JSON array whose first entry's content is the HTML. */
    @GET("api/app/about")
    Call<String> getAbout();

    /** Platform notices, one page (pages count from 1). */
    @GET("api/app/notices")
    Call<Notice> getNotice(@Query("page") String page, @Query("pageSize") String pageSize);

    /** The registration agreement. */
    @GET("api/app/registerAgreement")
    Call<List<RegisterAgrementBean>> getRegistetAgrement(@Query("timestamp") String timestamp);

    /** Agreement or page text stored under a title, such as a product's investment agreement. */
    @GET("api/app/content")
    Call<List<WebviewContent>> getWebviewContent(@Query("title") String title);

    /** Regions under a parent code ("0" for the provinces). */
    @GET("api/app/regions")
    Call<List<AddressBean>> getAddress(@Query("parentCode") String parentCode);

    /** The code/label tables of the credit application's choices. */
    @GET("api/app/enums")
    Call<NNFEHttpResult<AllEmums>> getAllEnums();

    /** Binds the push client id to the user. */
    @FormUrlEncoded
    @POST("api/push/bind")
    Call<NNFEHttpResult> ucbind(@Field("userId") String userId, @Field("clientId") String clientId);

    // ---- loans on sale ----

    /** Loans shown on the home page. */
    @GET("api/loan/index")
    Call<NNFEHttpResult<IndexloansBean>> indexloans();

    /** Loans of one product (such as XSZX, for newcomers), one page. */
    @GET("api/loan/product")
    Call<NNFEHttpResult<List<LoanXszx>>> getXSLoan(@Query("productKey") String productKey, @Query("page") String page,
                                                   @Query("pageSize") String pageSize);

    /** Loans on sale, one page (pages count from 0), all products when productKey is empty. */
    @GET("api/loan/list")
    Call<NNFEHttpResult<InvestmentListBean>> getInvestList(@Query("page") String page, @Query("pageSize") String pageSize,
                                                           @Query("productKey") String productKey);

    /** The loan products (styles) to filter the list by. */
    @GET("api/loan/styles")
    Call<NNFEHttpResult<List<LoanStyle>>> getLoanStyle();

    /** One loan. */
    @GET("api/loan/detail")
    Call<NNFEHttpResult<LoanBean>> loanDetail(@Query("loanId") String loanId);

    /** Project description of a loan request, as HTML. */
    @GET("api/loan/projectInfo")
    Call<NNFEHttpResult<String>> getProjectInfo(@Query("requestId") String requestId);

    /** Investments made in one loan, one page. */
    @GET("api/loan/investRecords")
    Call<NNFEHttpResult<List<InvestRecordBean>>> investRecord(@Query("loanId") String loanId, @Query("page") String page,
                                                              @Query("pageSize") String pageSize);

    /** Repayment plan of one loan. */
    @GET("api/loan/repayments")
    Call<NNFEHttpResult<RepaymentsBean>> getRepayments(@Query("loanId") String loanId);

    // ---- investing ----

    /** Invests in a loan with the deal password, with an optional coupon ("" for none). */
    @FormUrlEncoded
    @POST("api/invest/submit")
    Call<NNFEHttpResult<String>> invest(@Field("userId") String userId, @Field("loanId") String loanId,
                                        @Field("paymentPassword") String paymentPassword, @Field("amount") String amount,
                                        @Field("couponId") String couponId);

    /** Invests in a loan with the deal password and an immediate cash-back of returnNow. */
    @FormUrlEncoded
    @POST("api/invest/rebate")
    Call<NNFEHttpResult<String>> investWithRebate(@Field("userId") String userId, @Field("loanId") String loanId,
                                                  @Field("paymentPassword") String paymentPassword,
                                                  @Field("amount") String amount, @Field("returnNow") String returnNow);

    /** The user's coupons that can be used now. */
    @GET("api/coupon/available")
    Call<Availablecoupon> getAvaCoupon(@Query("userId") String userId);

    /** The user's coupons of one type and status ("" for any), one page. */
    @GET("api/coupon/list")
    Call<Coupon> getCoupon(@Query("userId") String userId, @Query("type") String type, @Query("status") String status,
                           @Query("page") int page, @Query("pageSize") int pageSize);

    /** The user's investments, one page. */
    @GET("api/invest/mine")
    Call<NNFEHttpResult<MyInvestBean>> getMyInvest1(@Query("userId") String userId, @Query("page") String page,
                                                    @Query("pageSize") String pageSize);

    /** The user's investments in loans still raising funds, one page. */
    @GET("api/invest/raising")
    Call<NNFEHttpResult<InvestList>> getInvestedMuji(@Query("userId") String userId, @Query("page") int page,
                                                     @Query("pageSize") int pageSize);

    /** The user's investments being repaid, one page. */
    @GET("api/invest/settled")
    Call<NNFEHttpResult<InvestList>> getInvestedSettled(@Query("userId") String userId, @Query("page") int page,
                                                        @Query("pageSize") int pageSize);

    /** The user's investments repaid in full, one page. */
    @GET("api/invest/cleared")
    Call<NNFEHttpResult<InvestList>> getInvestedCleared(@Query("userId") String userId, @Query("page") int page,
                                                        @Query("pageSize") int pageSize);

    /** Repayments due to the user between two times in milliseconds, with the given status, one page. */
    @GET("api/invest/repayments")
    Call<NNFEHttpResult<List<MonthReturnBean>>> getInvestRepayments(@Query("userId") String userId,
                                                                    @Query("page") String page,
                                                                    @Query("pageSize") String pageSize,
                                                                    @Query("fromTime") String fromTime,
                                                                    @Query("toTime") String toTime,
                                                                    @Query("status") String status);

    // ---- funds ----

    /** The user's fund records between two times in milliseconds, one page (pages count from 1). */
    @GET("api/fund/records")
    Call<NNFEHttpResult2<List<RecordBean>>> query(@Query("userId") String userId, @Query("page") String page,
                                                  @Query("pageSize") String pageSize,
                                                  @Query("startTime") String startTime, @Query("endTime") String endTime);

    /** Starts a recharge; data is the payment page URL. */
    @FormUrlEncoded
    @POST("api/fund/recharge")
    Call<NNFEHttpResult<String>> rechargeRequest(@Field("userId") String userId, @Field("amount") String amount);

    /** Starts a recharge with a card; the reply is the payment form page, as HTML. */
    @FormUrlEncoded
    @POST("api/fund/rechargePage")
    Call<String> rechargeRequest2(@Field("userId") String userId, @Field("amount") String amount,
                                  @Field("returnUrl") String returnUrl, @Field("cardNo") String cardNo);

    /** Withdraws to the bound card after checking the deal password. */
    @FormUrlEncoded
    @POST("api/fund/withdraw")
    Call<NNFEHttpResult> withdrawDepositRequest(@Field("userId") String userId,
                                                @Field("paymentPassword") String paymentPassword,
                                                @Field("amount") String amount);

    // ---- credit application ----

    /** A credit product, with the limits and terms it offers the ID number. */
    @GET("api/credit/product")
    Call<NNFEHttpResult<ProductDetailBean>> getCreditProductDetail(@Query("productCode") String productCode,
                                                                   @Query("idNumber") String idNumber);

    /** The state of the user's credit application of a credit type. */
    @GET("api/credit/status")
    Call<NNFEHttpResult<CreditQueryBean>> getCreditStatus(@Query("userId") String userId,
                                                          @Query("userCenterId") String userCenterId,
                                                          @Query("token") String token,
                                                          @Query("creditType") String creditType,
                                                          @Query("idNumber") String idNumber);

    /** What the user has entered so far in the credit application of a credit type. */
    @GET("api/credit/apply")
    Call<NNFEHttpResult<FinancingApplyBean>> getApplyInfor(@Query("userId") String userId,
                                                           @Query("userCenterId") String userCenterId,
                                                           @Query("token") String token,
                                                           @Query("creditType") String creditType);

    /** Saves one step of the credit application (the step's fields as sent by the form). */
    @FormUrlEncoded
    @POST("api/credit/apply")
    Call<NNFEHttpResult> doCreditApply(@FieldMap Map<String, String> fields);

    /** Uploads one supplementary picture of an application; picType is the accessory type. */
    @Multipart
    @POST("api/credit/picture")
    Call<NNFEHttpResult<UploadPic>> upLoadFinancingPic(@Part("userId") String userId,
                                                       @Part("userCenterId") String userCenterId,
                                                       @Part("token") String token, @Part("picType") String picType,
                                                       @Part("appNo") String appNo,
                                                       @Part("file\"; filename=\"picture.jpg") RequestBody file);

    /** Submits the supplements of an application: a JSON array of accessoryType/accessoryCount/requiredFlag. */
    @FormUrlEncoded
    @POST("api/credit/patch")
    Call<NNFEHttpResult> patch(@Field("appNo") String appNo, @Field("accessories") String accessories);

    /** Credit report query at the central bank's site with the applicant's login there. */
    @FormUrlEncoded
    @POST("api/credit/inquiry/pboc")
    Call<NNFEHttpResult> postInquiryRenhang(@Field("appNo") String appNo, @Field("name") String name,
                                            @Field("idNumber") String idNumber, @Field("mobile") String mobile,
                                            @Field("account") String account, @Field("password") String password,
                                            @Field("captcha") String captcha);

    /** Credit data query at a third party (queryType, e.g. phone carrier or online shop) with the applicant's login there. */
    @FormUrlEncoded
    @POST("api/credit/inquiry/third")
    Call<NNFEHttpResult> postInquiryThird(@Field("appNo") String appNo, @Field("name") String name,
                                          @Field("idNumber") String idNumber, @Field("mobile") String mobile,
                                          @Field("account") String account, @Field("password") String password,
                                          @Field("captcha") String captcha, @Field("queryPassword") String queryPassword,
                                          @Field("queryType") String queryType);

    /** Repayment schedule of an amount over a term at a rate, for the draw-down page. */
    @GET("api/credit/scheduleCalc")
    Call<NNFEHttpResult<CalcBean>> getLoanScheduleCalc(@Query("productCode") String productCode,
                                                       @Query("amount") String amount, @Query("rate") String rate,
                                                       @Query("term") String term);

    /** Draws a loan from the granted credit line. */
    @FormUrlEncoded
    @POST("api/credit/drawdown")
    Call<NNFEHttpResult> getApplyBrrowed(@Field("userId") String userId, @Field("userCenterId") String userCenterId,
                                         @Field("name") String name, @Field("amount") String amount,
                                         @Field("term") String term, @Field("creditType") String creditType,
                                         @Field("productCode") String productCode,
                                         @Field("subProductCode") String subProductCode,
                                         @Field("loanPurpose") String loanPurpose,
                                         @Field("description") String description);

    /** Old borrower form: asks for a loan of an amount over a number of months. */
    @FormUrlEncoded
    @POST("api/credit/personLoan")
    Call<NNFEHttpResult> addPersonLoan(@Field("userId") String userId, @Field("amount") String amount,
                                       @Field("type") String type, @Field("months") String months,
                                       @Field("token") String token);

    // ---- my financing ----

    /** The user's credit line summary. */
    @GET("api/myloan/summary")
    Call<NNFEHttpResult<MyFinancingInfor>> getUserFinancingInfor(@Query("userId") String userId,
                                                                 @Query("userCenterId") String userCenterId,
                                                                 @Query("token") String token);

    /** The user's loan applications. */
    @GET("api/myloan/list")
    Call<NNFEHttpResult<List<FinancingListBean>>> getFinancingList(@Query("userId") String userId,
                                                                   @Query("userCenterId") String userCenterId,
                                                                   @Query("token") String token);

    /** One loan application of the user. */
    @GET("api/myloan/detail")
    Call<NNFEHttpResult<MyFinancingDetailBean>> getFinancingDetail(@Query("userId") String userId,
                                                                   @Query("userCenterId") String userCenterId,
                                                                   @Query("token") String token,
                                                                   @Query("formNo") String formNo);

    /** Signs the loan contract (customer, card, amount and term fields). */
    @FormUrlEncoded
    @POST("api/myloan/contract")
    Call<NNFEHttpResult> toContract(@FieldMap Map<String, String> fields);

    /** The user's loan transactions, one page. */
    @GET("api/myloan/orders")
    Call<NNFEHttpResult<List<MyFinancingTradeListBean>>> getOrderList(@Query("userId") String userId,
                                                                      @Query("userCenterId") String userCenterId,
                                                                      @Query("token") String token,
                                                                      @Query("page") String page,
                                                                      @Query("pageSize") String pageSize);

    /** The user's loans, one page. */
    @GET("api/myloan/borrowed")
    Call<NNFEHttpResult<BorrwListBean>> getploanlist(@Query("token") String token, @Query("userId") String userId,
                                      @Query("page") String page, @Query("pageSize") String pageSize);

    /** The user's loans being repaid. */
    @GET("api/repay/list")
    Call<NNFEHttpResult<List<RefundListBean>>> getRefundList(@Query("userId") String userId,
                                                             @Query("userCenterId") String userCenterId,
                                                             @Query("token") String token);

    /** One loan being repaid, by contract number. */
    @GET("api/repay/detail")
    Call<NNFEHttpResult<MyRefundDetailBean>> getRefundDetail(@Query("userId") String userId,
                                                             @Query("userCenterId") String userCenterId,
                                                             @Query("token") String token,
                                                             @Query("contrNbr") String contrNbr);

    /** The bills (terms) of one loan being repaid. */
    @GET("api/repay/bills")
    Call<NNFEHttpResult<List<MyRefundDateListBean>>> getRepaymentBillList(@Query("userId") String userId, @Query("userCenterId") String userCenterId,
                                              @Query("token") String token, @Query("contrNbr") String contrNbr);
}
