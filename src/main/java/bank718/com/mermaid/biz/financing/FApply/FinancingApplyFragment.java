/*
 * Drives a credit application screen: it loads product limits, terms and rates plus any earlier
 * application, fills a slider, term radio buttons and rate text from them, then validates the
 * user's state and choices and posts the application. onCreateView starts two network calls and
 * also runs initView at once, and each response calls initView again. So initView may run up to
 * three times and must cope with either bean, both or neither being present. A sticky event
 * supplies the enumeration that selectApplyFor turns into a purpose pick list. check must pass
 * before toApply builds the request from shared preferences and the chosen fields.
 */
package bank718.com.mermaid.biz.financing.FApply;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.bean.response.credit.allemums.AllEmums;
import bank718.com.mermaid.bean.response.credit.product.ProductDetailBean;
import bank718.com.mermaid.bean.response.financing.apply.FinancingApplyBean;
import bank718.com.mermaid.biz.cardmanager.BindCardActivity;
import bank718.com.mermaid.biz.certification.CertificationActivity;
import bank718.com.mermaid.biz.financing.FApplyBase.FApplyActivityBaseInfo;
import bank718.com.mermaid.biz.login.LoginActivity;
import bank718.com.mermaid.biz.webview.WebviewActivity;
import bank718.com.mermaid.global.StatusString;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.ui.view.SeekBarIndicated;
import bank718.com.mermaid.utils.BeanConverter;
import bank718.com.mermaid.utils.DialogUtil;
import bank718.com.mermaid.utils.LogUtil;
import bank718.com.mermaid.utils.SharePrefUtil;
import bank718.com.mermaid.utils.ToastUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolin.xinyi.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FinancingApplyFragment extends NNFEActionBarFragment {

    /**
     * These fields are set by ButterKnife in onCreateView and nulled in onDestroyView, so they are
     * valid only while the view exists. That is why the network callbacks check getView first.
     */
    @Bind(R.id.cb_agree)
    CheckBox cbAgree;
    @Bind(R.id.btn_commit)
    Button btnCommit;
    @Bind(R.id.mSeekBarIndicated)
    SeekBarIndicated mSeekBarIndicated;
    @Bind(R.id.txt_seekbar_indicated_progress)
    TextView txt_seekbar_indicated_progress;

    @Bind(R.id.tv_min_invest)
    TextView tv_min_invest;
    @Bind(R.id.tv_max_invest)
    TextView tv_max_invest;
    @Bind(R.id.rg)
    RadioGroup rg;
    @Bind(R.id.rb_time_limit1)
    RadioButton rb_time_limit1;
    @Bind(R.id.rb_time_limit2)
    RadioButton rb_time_limit2;
    @Bind(R.id.rb_time_limit3)
    RadioButton rb_time_limit3;
    @Bind(R.id.tv_rate)
    TextView tv_rate;
    @Bind(R.id.tv_aply_for)
    TextView tv_aply_for;

    private ProductDetailBean productDetailBean;

    /**
     * Both lists are replaced wholesale by the product's lists in initView. Index i of terms pairs
     * with index i of rates, and radio button i+1 reads both.
     */
    private List<String> terms = new ArrayList<>();
    private List<String> rates = new ArrayList<>();

    /**
     * Whole-unit amount kept as a string. It is first taken from the saved application, then
     * overwritten in check from the slider label's text.
     */
    private String appLmt;//借款限额
    /**
     * Stays null until a term radio button is chosen; toApply then falls back to the first term.
     */
    private String appterm;//借款期限
    private FinancingApplyBean applyBean;

    /**
     * loanPurpose is the label shown to the user, while loanPurposeCode is what gets submitted.
     * Both are set together, either from the saved application or from the purpose dialog.
     */
    private String loanPurpose; //借款用途
    private String loanPurposeCode; //借款用途Code

    private AllEmums emums; //枚举类


    /**
     * Parallel lists filled once from the enumeration. The dialog's selected index reads the same
     * position from both.
     */
    private ArrayList<String> purposeList = new ArrayList<>(); //借款用途列表
    private ArrayList<String> purposeCodeList = new ArrayList<>(); //借款用途Code列表

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here rather than with the view lets sticky enumeration and close events
        // arrive before the view exists. onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come first because initProgress and initView write to bound views. The two
        // requests are only queued, so the initView call below first runs with whatever beans are
        // already held.
        ButterKnife.bind(this, view);
        getProductDetail();
        initProgress();
        getApplyInfor();
        initView();
        return view;
    }

    private void initProgress() {
        // Initial slider position, kept only until initView applies a saved amount.
        mSeekBarIndicated.setValue(2);


    }

    //获取授信额度
    private void getApplyInfor() {
        // Uses the stored user id, user-center id and token, plus the CashCreditLimit category
        // that toApply also submits.
        Call<NNFEHttpResult<FinancingApplyBean>> call = service.getApplyInfor(SharePrefUtil.getString(mContext,
                "userId"), SharePrefUtil.getString(mContext, "userCenterId"),
                SharePrefUtil.getString(mContext, "token"), "CashCreditLimit");
        call.enqueue(new Callback<NNFEHttpResult<FinancingApplyBean>>() {
            @Override
            public void onResponse(Call<NNFEHttpResult<FinancingApplyBean>> call, Response<NNFEHttpResult<FinancingApplyBean>> response) {
                // The response can land after onDestroyView. Returning here keeps the code away
                // from fields that are now null.
                if (getView() == null) {
                    return;
                }
                if (response.isSuccess()) {
                    // Only status 0 stores the bean and refreshes the form. Any other status, or a
                    // failure, leaves applyBean unchanged.
                    if (response.body().status == 0) {
                        applyBean = response.body().data;
                        initView();

                    } else if (response.body().status == 1) {

                    }
                }
            }

            @Override
            public void onFailure(Call<NNFEHttpResult<FinancingApplyBean>> call, Throwable t) {

            }
        });
    }

    /**
     * Each section runs only for a bean that is non-null. A call before any response does nothing
     * but attach the radio listener.
     */
    private void initView() {

        if (applyBean != null) {
            appLmt = applyBean.appLmt;
            if (!TextUtils.isEmpty(appLmt)) {
                // The slider value is the amount divided by 5000 with integer truncation: "20000"
                // gives 4, and "12000" gives 2.
                mSeekBarIndicated.setValue(Integer.parseInt(appLmt) / 5000);
            }
            loanPurpose = applyBean.loanPurposeLabel;
            loanPurposeCode = applyBean.loanPurpose;
            if (!TextUtils.isEmpty(loanPurpose)) {
                tv_aply_for.setText(loanPurpose);
            }
        }

        if (productDetailBean != null) {
            terms = productDetailBean.terms;
            rates = productDetailBean.rates;

            // Each limit is parsed as a double, cast to int, then integer-divided by 10000. For
            // example, "50000.00" shows 5万元, and 15000 shows 1万元 because the remainder is dropped.
            tv_min_invest.setText((int) Double.parseDouble(productDetailBean.minLimit) / 10000 + "万元");
            tv_max_invest.setText((int) Double.parseDouble(productDetailBean.maxLimit) / 10000 + "万元");

            // Same truncating scale as the slider value: a maxLimit of 200000 gives a slider
            // maximum of 40.
            mSeekBarIndicated.setMin((int) Double.parseDouble(productDetailBean.minLimit) / 5000);
            mSeekBarIndicated.setMax((int) Double.parseDouble(productDetailBean.maxLimit) / 5000);

        }

        // The listener reads productDetailBean, terms and rates at tap time, so a tap before the
        // product loads changes nothing.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_time_limit1:
                        if (productDetailBean != null) {
                            appterm = terms.get(0);
                            LogUtil.e("xyd", "选择的期限是: " + appterm + "期");
                            tv_rate.setText(rates.get(0) + "% 起");
                        }
                        break;
                    case R.id.rb_time_limit2:
                        if (productDetailBean != null) {
                            appterm = terms.get(1);
                            LogUtil.e("xyd", "选择的期限是: " + appterm + "期");
                            tv_rate.setText(rates.get(1) + "% 起");
                        }
                        break;
                    case R.id.rb_time_limit3:
                        if (productDetailBean != null) {
                            appterm = terms.get(2);
                            LogUtil.e("xyd", "选择的期限是: " + appterm + "期");
                            tv_rate.setText(rates.get(2) + "% 起");
                        }
                        break;
                }
            }
        });

        // Buttons 2 and 3 are shown only when enough terms exist, and terms beyond the third get
        // no button. The rate text always resets to the first rate, whichever button is checked.
        if (productDetailBean != null) {
            if (terms.size() == 1) {
                rb_time_limit1.setText(terms.get(0) + "个月");

            } else if (terms.size() == 2) {
                rb_time_limit1.setText(terms.get(0) + "个月");
                rb_time_limit2.setText(terms.get(1) + "个月");
                rb_time_limit2.setVisibility(View.VISIBLE);

            } else if (terms.size() == 3 || terms.size() > 3) {
                rb_time_limit1.setText(terms.get(0) + "个月");
                rb_time_limit2.setText(terms.get(1) + "个月");
                rb_time_limit2.setVisibility(View.VISIBLE);
                rb_time_limit3.setText(terms.get(2) + "个月");
                rb_time_limit3.setVisibility(View.VISIBLE);
            }
            tv_rate.setText(rates.get(0) + "% 起");
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null; late network callbacks return early through their
        // getView check.
        ButterKnife.unbind(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Object getTitleString() {
        return "薪毅贷";
    }

    @Override
    public void initRightButton(Button rightButton) {
        super.initRightButton(rightButton);
        // The label is set but the button stays hidden, so it has no visible effect.
        rightButton.setVisibility(View.GONE);
        rightButton.setText("还款");
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_financing_apply;
    }

    private void getProductDetail() {
        // Requests product code 1101 with the stored id number; toApply writes the same code into
        // the application.
        Call<NNFEHttpResult<ProductDetailBean>> call = service.getCreditProductDetail("1101", SharePrefUtil.getString(mContext,
                "id_number"));
        call.enqueue(new Callback<NNFEHttpResult<ProductDetailBean>>() {
            @Override
            public void onResponse(Call<NNFEHttpResult<ProductDetailBean>> call, Response<NNFEHttpResult<ProductDetailBean>> response) {
                if (getView() == null) {
                    return;
                }
                // Unlike getApplyInfor, this does not check status. Any successful HTTP response
                // stores body().data, and if that is null, initView skips the product section.
                if (response.isSuccess()) {
                    productDetailBean = response.body().data;
                    initView();
                }
            }

            @Override
            public void onFailure(Call<NNFEHttpResult<ProductDetailBean>> call, Throwable t) {

            }
        });
    }

    @OnClick({R.id.btn_commit, R.id.rl_apply_for, R.id.tv_servAgree, R.id.tv_personInfoApply})
    public void onClick(View view) {
        // The four ids match the views wired by the view binder. Commit submits only when every
        // gate in check passes.
        switch (view.getId()) {
            case R.id.btn_commit:
                if (check()) {
                    toApply();
                }
                break;
            case R.id.rl_apply_for:
                selectApplyFor();
                break;
            case R.id.tv_servAgree:
                WebviewActivity.launch(mContext, "额度申请书", "https://www.lender.example/html/amtApply.html");
                break;
            case R.id.tv_personInfoApply:
                WebviewActivity.launch(mContext, "个人信息查询授权书", "https://www.lender.example/html/personInfoApply.html");
                break;
        }
    }

    /**
     * With sticky delivery, an enumeration posted before this fragment registered is handed over
     * on registration. Priority 99 orders it ahead of lower-priority subscribers on the posting
     * thread.
     */
    @Subscribe(priority = 99, sticky = true, threadMode = ThreadMode.POSTING)
    public void recievedAllEmums(AllEmums allEmums) {
        if (allEmums != null) {
            emums = allEmums;
            LogUtil.e("xyd", "recievedAllEmums:" + allEmums.allEnums.socialIdentity.typeXmlList.get(0).name);
        }
    }

    /**
     * Every sticky String event reaches this handler, but only CLOSE_WINDOWS, compared
     * case-insensitively, finishes the host activity.
     */
    @Subscribe(priority = 99, sticky = true, threadMode = ThreadMode.POSTING)
    public void closeWindow(String msg) {
        if (msg.equalsIgnoreCase("CLOSE_WINDOWS")) {
            mContext.finish();
        }
    }

    private boolean check() {
        // Gates run in order and only the first failing one acts: login, certification, bound
        // card, agreement checkbox, product loaded, whitelist flag, amount, purpose. Each gate
        // either opens a screen or shows a toast and returns false.
        if (!SharePrefUtil.getBoolean(mContext, "isLogin", false)) {
            LoginActivity.launch(mContext);
        } else if (!SharePrefUtil.getBoolean(mContext, "hadcetificate", false)) {
            CertificationActivity.launch(mContext);
        } else if (!SharePrefUtil.getBoolean(mContext, "hadbindcard", false)) {
            BindCardActivity.launch(mContext);
        } else if (!cbAgree.isChecked()) {
            ToastUtil.showLongToast(mContext, "请阅读并同意相关协议！");
        } else if (productDetailBean == null) {
            ToastUtil.showLongToast(mContext, mContext.getString(R.string.net_error));
        } else if (!productDetailBean.buy) {
            ToastUtil.showLongToast(mContext, "非白名单用户，不可以申请");
        } else {

            // The amount is the trimmed label with its final character removed, so a label of
            // "15000" plus one trailing character yields "15000".
            String intvaluse = txt_seekbar_indicated_progress.getText().toString().trim();
            appLmt = intvaluse.substring(0, intvaluse.length() - 1);

            // "0" is caught by exact text match. Any other value below 10000, such as 5000, gets
            // the second message.
            if ("0".equals(appLmt)) {
                ToastUtil.showLongToast(mContext, "选择借款金额不能为0");
            } else if (Double.parseDouble(appLmt) < 10000) {
                ToastUtil.showLongToast(mContext, "选择借款金额不能小于1万");
            } else {
                // The purpose is read from the label, so a saved purpose shown by initView counts
                // as chosen even if the dialog was never opened.
                loanPurpose = tv_aply_for.getText().toString().trim();
                if (TextUtils.isEmpty(loanPurpose)) {
                    ToastUtil.showLongToast(mContext, "请选择借款用途");
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 提交
     */
    private void toApply() {
        // 保存到内存
        if (applyBean == null) {
            // Reusing the loaded bean keeps any server-returned fields not overwritten below. A
            // new bean is made only when nothing was loaded.
            applyBean = new FinancingApplyBean();
        }
        applyBean.setProductCode("1101");
        applyBean.setUserId(SharePrefUtil.getString(mContext, "userId"));
        applyBean.setUserCenterId(SharePrefUtil.getString(mContext, "userCenterId"));
        applyBean.setLimitCategory("CashCreditLimit");
        applyBean.setSubmitType("0");
        applyBean.setName(SharePrefUtil.getString(mContext, "name"));
        applyBean.setGender("M");
        applyBean.setIdNo(SharePrefUtil.getString(mContext, "id_number"));

        String bankCode = SharePrefUtil.getString(mContext, "bankcode");
        applyBean.setBankCode(bankCode);
        applyBean.setBankCardNo(SharePrefUtil.getString(mContext, "bankcardnum"));
        // The bank name is looked up from the same stored code that is sent, so the code and name
        // stay consistent.
        applyBean.setBankNameSub(StatusString.getBankName(bankCode));

        applyBean.setAppLmt(appLmt);
        // No term chosen means the first listed term, which matches the rate shown by default.
        if (TextUtils.isEmpty(appterm)) {
            appterm = terms.get(0);
        }
        applyBean.setAppterm(appterm);
        applyBean.setLoanPurpose(loanPurposeCode);
        applyBean.setCellphone(SharePrefUtil.getString(mContext, "mobile"));

        // The bean is flattened into a form map for doCreditApply, and BeanConverter decides which
        // fields are included.
        Map<String, String> map = BeanConverter.toMap(applyBean);

        // The progress dialog opens before enqueue, and both callbacks close it.
        showProgress("加载中...");
        Call<NNFEHttpResult> call = service.doCreditApply(map);

        call.enqueue(new Callback<NNFEHttpResult>() {
            @Override
            public void onResponse(Call<NNFEHttpResult> call, Response<NNFEHttpResult> response) {
                if (response.isSuccess()) {
                    // Status 0 passes the filled bean to the next screen, and status 1 shows the
                    // server's message. Any other status, or an unsuccessful HTTP response, just
                    // closes the progress dialog.
                    if (response.body().status == 0) {
                        FApplyActivityBaseInfo.launch(mContext, applyBean);
                    } else if (response.body().status == 1) {
                        ToastUtil.showShortToast(mContext, response.body().msg);
                    }
                }
                cancelProgress();
            }

            @Override
            public void onFailure(Call<NNFEHttpResult> call, Throwable t) {
                ToastUtil.showLongToast(mContext, mContext.getString(R.string.net_error));
                cancelProgress();
            }
        });
    }

    /**
     * 将申请信息保存到本地
     */
    private void saveInfor() {

        // Stores the four current choices under keys named after their fields.
        SharePrefUtil.saveString(mContext, "appLmt", appLmt);
        SharePrefUtil.saveString(mContext, "appterm", appterm);

        SharePrefUtil.saveString(mContext, "loanPurpose", loanPurpose);
        SharePrefUtil.saveString(mContext, "loanPurposeCode", loanPurposeCode);
    }

    /**
     * 选择借款用途
     */
    private void selectApplyFor() {

        // Without a received enumeration, tapping the purpose row does nothing.
        if (emums != null) {
            // The lists are built only on the first open and reused afterwards. Each entry's label
            // goes to purposeList and its name to purposeCodeList at the same index.
            if (purposeList.size() == 0) {
                for (AllEmums.AllEnumsBean.TypeBean.TypeXmlListBean purpose : emums.allEnums.loanPurpose.typeXmlList) {
                    purposeList.add(purpose.label);
                    purposeCodeList.add(purpose.name);
                }

            }

            DialogUtil.showListDialog(mContext, "借款用途", purposeList, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // which indexes both lists: picking the third entry takes its label from
                    // purposeList position 2 and its code from purposeCodeList position 2.
                    tv_aply_for.setText(purposeList.get(which));
                    loanPurpose = purposeList.get(which);
                    loanPurposeCode = purposeCodeList.get(which);
                }
            });

        }

    }
}
