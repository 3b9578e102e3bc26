/*
 * Runs the auxiliary-information step of a financing application. It prefills a form from the
 * FinancingApplyBean in the arguments and lets the user pick car, credit-card, marital and
 * relationship values from list dialogs. It then validates the input and posts the merged bean to
 * the credit-apply service. Each picked value is held as a display label plus a code: dialogs and
 * initView write both, check re-reads the views, and toApply sends the codes. The option lists
 * come from an AllEmums object delivered as a sticky EventBus event, and a status 0 reply stores
 * the values in shared preferences and launches FApplyActivityUpdateInfo with the bean.
 */
package bank718.com.mermaid.biz.financing.FApplyAssist;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.bean.response.credit.allemums.AllEmums;
import bank718.com.mermaid.bean.response.financing.apply.FinancingApplyBean;
import bank718.com.mermaid.biz.financing.FApplyUpdate.FApplyActivityUpdateInfo;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.utils.BeanConverter;
import bank718.com.mermaid.utils.DialogUtil;
import bank718.com.mermaid.utils.JsonUtils;
import bank718.com.mermaid.utils.LogUtil;
import bank718.com.mermaid.utils.SharePrefUtil;
import bank718.com.mermaid.utils.ToastUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolin.xinyi.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 融资申请——————>辅助资料
 */
public class FApplyFragmentAssistInfo extends NNFEActionBarFragment {


    /**
     * Holds the application being built; it is null when the arguments carry none, and toApply
     * then creates an empty one. The same instance is filled, sent and handed to
     * FApplyActivityUpdateInfo.
     */
    private FinancingApplyBean applyBean;

    /**
     * The fragment must be created with an arguments bundle. The bean is read here, before the
     * view exists, so initView can prefill from it; without one the form starts empty.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyBean = (FinancingApplyBean) getArguments().getSerializable("applyBean");

        // Both handlers are sticky, so registering here delivers the latest sticky AllEmums at
        // once and the dialogs work on the first tap. The registration lasts until onDestroy, past
        // onDestroyView.
        EventBus.getDefault().register(this);

    }

    /**
     * Binding has to come after the root view exists and before initView, because initView writes
     * straight into the bound fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    /**
     * 获取控件，填充信息
     */
    private void initView() {

        // The car code is copied even when it is neither Y nor N. Such a value shows no label but
        // still passes the car rule in check(), which tests the code rather than the label.
        if (applyBean != null) {
            carCaseCode = applyBean.carCase;
            if (!TextUtils.isEmpty(carCaseCode)) {
                if ("Y".equalsIgnoreCase(carCaseCode)) {
                    tv_carCase.setText("有");
                } else if ("N".equalsIgnoreCase(carCaseCode)) {
                    tv_carCase.setText("无");
                }
            }
        }
        // Without a bean every code field stays null, so the user has to pick car, credit, marital
        // and relation values before check() passes.
        if (applyBean == null) {
            return;
        }

        carNum = applyBean.carNum;
        if (!TextUtils.isEmpty(carNum)) {
            et_carNum.setText(carNum);
        }

        // An empty credit code falls back to N without setting a label. Example: creditCase ""
        // gives code N while tv_creditCase stays blank, so check() still stops with the credit
        // toast until the user picks an option.
        creditCaseCode = applyBean.creditCase;
        if (!TextUtils.isEmpty(creditCaseCode)) {
            if ("Y".equalsIgnoreCase(creditCaseCode)) {
                tv_creditCase.setText("有");
            } else if ("N".equalsIgnoreCase(creditCaseCode)) {
                tv_creditCase.setText("无");
            }
        } else {
            creditCaseCode = "N";
        }

        creditCardNo = applyBean.creditCardNo;
        if (!TextUtils.isEmpty(creditCardNo)) {
            et_creditCardNo.setText(creditCardNo);
        }

        // The label is shown and the code is what toApply sends; both are read from the bean
        // separately.
        contactMaritalStatus = applyBean.contactMaritalStatusLabel;
        contactMaritalStatusCode = applyBean.contactMaritalStatus;
        if (!TextUtils.isEmpty(contactMaritalStatus)) {
            tv_contactMaritalStatus.setText(contactMaritalStatus);
        }

        // The stored JSON is parsed into a list whose elements are cast to ContactInfo; an element
        // of another type would throw ClassCastException here.
        String contactString = applyBean.contactInfoList;
        if (!TextUtils.isEmpty(contactString)) {
            List<Serializable> contactInfoList = JsonUtils.stringJsonToList(contactString);
            if (contactInfoList.size() >= 1) {
                FinancingApplyBean.ContactInfo contact = (FinancingApplyBean.ContactInfo) contactInfoList.get(0);
                contactMobile = contact.contactMobile;
                if (!TextUtils.isEmpty(contactMobile)) {
                    et_contactMobile.setText(contactMobile);
                }
                contactName = contact.contactName;
                if (!TextUtils.isEmpty(contactName)) {
                    et_contactName.setText(contactName);
                }
                contactRelation = contact.contactRelationLabel;
                contactRelationCode = contact.contactRelation;
                if (!TextUtils.isEmpty(contactRelation)) {
                    tv_contactRelation.setText(contactRelation);
                }
            }
            // A second entry reveals the block for optional row 1, and a third also reveals row 2.
            // Example: a two-entry list fills rows 0 and 1 and leaves ll_connect_2 as the layout
            // set it. The add button and the tv_3_2_0 caption are not adjusted here.
            if (contactInfoList.size() >= 2) {
                FinancingApplyBean.ContactInfo contact = (FinancingApplyBean.ContactInfo) contactInfoList.get(1);
                ll_connect_1.setVisibility(View.VISIBLE);
                contactMobile1 = contact.contactMobile;
                if (!TextUtils.isEmpty(contactMobile1)) {
                    et_contactMobile1.setText(contactMobile1);
                }
                contactName1 = contact.contactName;
                if (!TextUtils.isEmpty(contactName1)) {
                    et_contactName1.setText(contactName1);
                }
                contactRelation1 = contact.contactRelationLabel;
                contactRelationCode1 = contact.contactRelation;
                if (!TextUtils.isEmpty(contactRelation1)) {
                    tv_contactRelation1.setText(contactRelation1);
                }
            }
            if (contactInfoList.size() >= 3) {
                ll_connect_2.setVisibility(View.VISIBLE);
                FinancingApplyBean.ContactInfo contact = (FinancingApplyBean.ContactInfo) contactInfoList.get(2);
                ll_connect_2.setVisibility(View.VISIBLE);
                contactMobile2 = contact.contactMobile;
                if (!TextUtils.isEmpty(contactMobile2)) {
                    et_contactMobile2.setText(contactMobile2);
                }
                contactName2 = contact.contactName;
                if (!TextUtils.isEmpty(contactName2)) {
                    et_contactName2.setText(contactName2);
                }
                contactRelation2 = contact.contactRelationLabel;
                contactRelationCode2 = contact.contactRelation;
                if (!TextUtils.isEmpty(contactRelation2)) {
                    tv_contactRelation2.setText(contactRelation2);
                }

            }
        }


    }

    /**
     * Unbinding nulls every bound view field, while EventBus stays registered until onDestroy;
     * neither subscriber touches a view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Title text returned to the base fragment.
     */
    @Override
    public Object getTitleString() {
        return "辅助信息";
    }


    /**
     * Layout id returned to the base fragment; it must contain every id bound in this class.
     */
    @Override
    public int getContentView() {
        return R.layout.fragment_f_apply_assist_info;
    }

    //车产状况
    @Bind(R.id.tv_carCase)
    TextView tv_carCase;
    //信用卡情况
    @Bind(R.id.tv_creditCase)
    TextView tv_creditCase;
    //婚姻状况
    @Bind(R.id.tv_contactMaritalStatus)
    TextView tv_contactMaritalStatus;
    //与申请人关系
    @Bind(R.id.tv_contactRelation)
    TextView tv_contactRelation;
    /**
     * Relation labels for optional contacts 1 and 2, filled by selectContactRelation1 and
     * selectContactRelation2.
     */
    @Bind(R.id.tv_contactRelation1)
    TextView tv_contactRelation1;
    @Bind(R.id.tv_contactRelation2)
    TextView tv_contactRelation2;

    //车牌号
    @Bind(R.id.et_carNum)
    EditText et_carNum;
    //信用卡
    @Bind(R.id.et_creditCardNo)
    EditText et_creditCardNo;
    //联系人电话
    @Bind(R.id.et_contactMobile)
    EditText et_contactMobile;
    //联系人姓名
    @Bind(R.id.et_contactName)
    EditText et_contactName;

    @Bind(R.id.et_contactMobile1)
    EditText et_contactMobile1;

    @Bind(R.id.et_contactName1)
    EditText et_contactName1;

    @Bind(R.id.et_contactMobile2)
    EditText et_contactMobile2;

    @Bind(R.id.et_contactName2)
    EditText et_contactName2;

    /**
     * Containers for optional contact rows 1 and 2. Their visibility is the row's state: onClick
     * toggles it, and toApply only includes a row whose container is VISIBLE.
     */
    @Bind(R.id.ll_connect_1)
    LinearLayout ll_connect_1;
    @Bind(R.id.ll_connect_2)
    LinearLayout ll_connect_2;

    //联系人2
    @Bind(R.id.tv_3_2_0)
    TextView tv_3_2_0;
    /**
     * Add-contact button; it is hidden once the second row is added and shown again when either
     * row is deleted.
     */
    @Bind(R.id.bt_add_connect)
    TextView bt_add_connect;
    /**
     * Each label list is index-aligned with its code list, so the index picked in a dialog selects
     * the label to display and the code at the same index to send. Each pair is filled on the
     * first open of its dialog, and every relation row keeps its own copy.
     */
    private final ArrayList<String> contactRelationList2 = new ArrayList<>();
    private final ArrayList<String> contactRelationCodeList2 = new ArrayList<>();

    //联系人1
    private final ArrayList<String> contactRelationList1 = new ArrayList<>();
    private final ArrayList<String> contactRelationCodeList1 = new ArrayList<>();
    //与申请人关系
    private final ArrayList<String> relationShipList = new ArrayList<>();
    private final ArrayList<String> relationShipCodeList = new ArrayList<>();

    //婚姻状况
    private final ArrayList<String> contactMaritalStatusList = new ArrayList<>();
    private final ArrayList<String> contactMaritalStatusCodeList = new ArrayList<>();
    //信用卡状况
    private final ArrayList<String> creditCaseList = new ArrayList<>();
    //车产状况
    private final ArrayList<String> carCaseList = new ArrayList<>();

    /**
     * Car label read in check() from tv_carCase; saveInfor uses it only to decide whether to store
     * the car values.
     */
    private String carCase;
    /**
     * Y or N from selectCarCase, or whatever the bean held. check() requires it to be non-empty
     * and requires carNum when it is Y.
     */
    private String carCaseCode;//车产状况
    private String carNum;//车牌号
    private String creditCase;//信用卡状况
    /**
     * Y or N; sent as the bean's credit case and stored under two keys by saveInfor.
     */
    private String creditCaseCode;//信用卡状况
    private String creditCardNo;//信用卡

    private String contactMaritalStatus;//婚姻状况
    private String contactMaritalStatusCode;//婚姻状况

    private String contactName;//联系人0姓名
    private String contactMobile;//联系人0手机号
    private String contactRelation;//联系人0关系
    private String contactRelationCode;//联系人0关系

    private String contactName1;//联系人1姓名
    private String contactMobile1;//联系人1手机号
    private String contactRelation1;//联系人1关系
    private String contactRelationCode1;//联系人1关系

    private String contactName2;//联系人2姓名
    private String contactMobile2;//联系人2手机号
    private String contactRelation2;//联系人2关系
    private String contactRelationCode2;//联系人2关系
    /**
     * JSON array text built by toApply and saved by saveInfor.
     */
    private String contactInfoList;

    /**
     * Keeps the latest enum set, and POSTING runs it on the posting thread. Until one has arrived,
     * every select method returns without showing a dialog, including the car and credit pickers
     * whose two options are fixed.
     */
    @Subscribe(priority = 99, sticky = true, threadMode = ThreadMode.POSTING)
    public void recievedAllEmums(AllEmums allEmums) {
        if (allEmums != null) {
            this.emums = allEmums;
            LogUtil.e("xyd", "recievedAllEmums:" + emums.allEnums.socialIdentity.typeXmlList.get(0).name);
        }
    }


    /**
     * 结束Activity
     *
     * @param msg 收到 "CLOSE_WINDOWS" 时关闭
     */
    @Subscribe(priority = 99, sticky = true, threadMode = ThreadMode.POSTING)
    public void closeWindow(String msg) {
        // Every String event reaches this handler. Because the subscription is sticky, a String
        // posted sticky before onCreate is replayed at registration, and CLOSE_WINDOWS in any
        // letter case then finishes the host activity.
        if (msg.equalsIgnoreCase("CLOSE_WINDOWS")) {
            mContext.finish();
        }
    }

    /**
     * Enum data for the relation and marital lists; null until recievedAllEmums runs.
     */
    private AllEmums emums;

    /**
     * One handler serves all eleven clickable views and branches on the view id. The pickers only
     * change labels and fields; only btn_next can start a request.
     */
    @OnClick({R.id.rl_2, R.id.rl_1, R.id.rl_3, R.id.rl_4, R.id.delete_1, R.id.delete_2, R.id.rl_5, R.id.rl_6, R.id.bt_add_connect, R.id.btn_before, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_2://信用卡状况
                selectCreditCase();
                break;
            case R.id.rl_1://车产状况
                selectCarCase();
                break;
            case R.id.rl_3://婚姻状况
                selectContactMaritalStatus();
                break;
            case R.id.rl_4:
                selectContactRelation();//与申请人的关系
                break;
            case R.id.rl_5:
                selectContactRelation1();//关系人1申请人的关系
                break;
            case R.id.rl_6:
                selectContactRelation2();//关系人2申请人的关系
                break;

            // Adds optional rows in order. Starting with both rows hidden, the first tap shows row
            // 1 and sets the caption to 联系人2, and the second tap shows row 2 and hides the button.
            // After delete_1 with row 2 still shown, a tap brings back row 1 but leaves the button
            // visible, and a further tap does nothing.
            case R.id.bt_add_connect:
                if (ll_connect_1.getVisibility() == View.GONE) {
                    ll_connect_1.setVisibility(View.VISIBLE);
                    tv_3_2_0.setText("联系人2");
                } else {
                    if (ll_connect_2.getVisibility() == View.GONE) {
                        ll_connect_2.setVisibility(View.VISIBLE);
                        bt_add_connect.setVisibility(View.GONE);
                    }
                }
                break;
            // Hiding row 1 keeps its field values; toApply leaves the row out because its
            // container is GONE. The caption becomes 联系人1 if row 2 is still shown, otherwise 联系人2.
            case R.id.delete_1:
                ll_connect_1.setVisibility(View.GONE);
                bt_add_connect.setVisibility(View.VISIBLE);
                if (ll_connect_2.getVisibility() == View.VISIBLE) {
                    tv_3_2_0.setText("联系人1");
                } else {
                    tv_3_2_0.setText("联系人2");
                }
                break;

            // As with delete_1, the row 2 values stay in their views and fields and are excluded
            // only by visibility; the caption is left unchanged.
            case R.id.delete_2:
                ll_connect_2.setVisibility(View.GONE);
                bt_add_connect.setVisibility(View.VISIBLE);
                break;
            // mContext is the hosting activity; finishing it leaves the step without sending
            // anything.
            case R.id.btn_before:
                mContext.finish();
                break;
            // check() both validates and copies the current view text into the fields that toApply
            // and saveInfor read, so it must run first.
            case R.id.btn_next:
                LogUtil.e("xyd", "下一步");
                if (check()) {
                    toApply();
                }
                break;
        }
    }

    /**
     * 判断数据是否正确
     *
     * @return 全部必填项合格时为 true
     */
    private boolean check() {
        // Stops at the first failing rule, shows a toast and returns false. The rules in order
        // are: car code set, plate when the code is Y, credit label set, card number when the
        // label is 有, marital label set, then contact 0 relation, mobile, an 11-character mobile
        // and a name.
        boolean result = false;

        //车产状况
        carCase = tv_carCase.getText().toString().trim();
        // This tests the code, not the label text read just above.
        if (TextUtils.isEmpty(carCaseCode)) {
            ToastUtil.showLongToast(mContext, "请选择车产状况！");
            return result;
        }
        //车牌号
        carNum = et_carNum.getText().toString().trim();
        // carCaseCode is non-empty here because of the return above. Example: code Y with an empty
        // plate stops here, while code N lets an empty plate pass.
        if (carCaseCode.equalsIgnoreCase("Y")) {
            if (TextUtils.isEmpty(carNum)) {
                ToastUtil.showLongToast(mContext, "请填写车牌号！");
                return result;
            }
        }
        //信用卡情况
        creditCase = tv_creditCase.getText().toString().trim();

        if (TextUtils.isEmpty(creditCase)) {
            ToastUtil.showLongToast(mContext, "请选择信用卡情况!");
            return result;
        }

        //信用卡卡号
        creditCardNo = et_creditCardNo.getText().toString().trim();
        // The card number is required only when the label is exactly 有; otherwise an empty number
        // passes and is still sent.
        if ("有".equals(creditCase)) {
            if (TextUtils.isEmpty(creditCardNo)) {
                ToastUtil.showLongToast(mContext, "请填写信用卡卡号");
                return result;
            }
        }
        //婚姻状况
        contactMaritalStatus = tv_contactMaritalStatus.getText().toString().trim();
        if (TextUtils.isEmpty(contactMaritalStatus)) {
            ToastUtil.showLongToast(mContext, "请选择婚姻情况");
            return result;
        }

        contactRelation = tv_contactRelation.getText().toString().trim();
        contactMobile = et_contactMobile.getText().toString().trim();
        contactName = et_contactName.getText().toString().trim();
        if (TextUtils.isEmpty(contactRelation)) {
            ToastUtil.showLongToast(mContext, "请选择与申请人关系");
            return result;
        } else if (TextUtils.isEmpty(contactMobile)) {
            ToastUtil.showLongToast(mContext, "请填写联系人手机号");
            return result;
        } else if (contactMobile.length() != 11) {
            ToastUtil.showLongToast(mContext, "手机号位数不正确，请重新输入");
            et_contactMobile.requestFocus();
            return result;
        } else if (TextUtils.isEmpty(contactName)) {
            ToastUtil.showLongToast(mContext, "请填写联系人姓名");
            return result;
        }


        // Rows 1 and 2 are read without validation; toApply decides whether to send them from the
        // relation code and the visibility.
        contactRelation1 = tv_contactRelation1.getText().toString().trim();
        contactName1 = et_contactName1.getText().toString().trim();
        contactMobile1 = et_contactMobile1.getText().toString().trim();
        contactRelation1 = tv_contactRelation1.getText().toString().trim();

        contactRelation2 = tv_contactRelation2.getText().toString().trim();
        contactName2 = et_contactName2.getText().toString().trim();
        contactMobile2 = et_contactMobile2.getText().toString().trim();
        contactRelation2 = tv_contactRelation2.getText().toString().trim();
        result = true;

        return result;
    }

    /**
     * 网络申请
     */
    private void toApply() {
        // Shown before the request and dismissed in both network callbacks.
        showProgress("加载中...");
        if (applyBean == null) {
            applyBean = new FinancingApplyBean();
        }
        //车产状况,车牌号
        if (!TextUtils.isEmpty(carCaseCode)) {
            applyBean.setCarCase(carCaseCode);

        }
        // Car values are written only when non-empty, so otherwise a value already in a prefilled
        // bean is kept. The credit and marital codes below are written unconditionally.
        if (!TextUtils.isEmpty(carNum)) {

            applyBean.setCarNum(carNum);
        }
        //信用卡情况
        LogUtil.e("xyd", "creditCase:" + creditCaseCode);
        applyBean.setCreditCase(creditCaseCode);
        applyBean.setCreditCardNo(creditCardNo);
        //婚姻状况
        applyBean.setContactMaritalStatus(contactMaritalStatusCode);
        // Contact 0 is always added. Rows 1 and 2 are added only when a relation code was picked
        // and the row is shown (not deleted). JSONObject.put drops the key when the value is null.
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("contactName", contactName);
            jsonObject.put("contactRelation", contactRelationCode);
            jsonObject.put("contactMobile", contactMobile);
            jsonArray.put(jsonObject);
            if (!TextUtils.isEmpty(contactRelationCode1) && ll_connect_1.getVisibility() == View.VISIBLE) {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("contactName", contactName1);
                jsonObject1.put("contactRelation", contactRelationCode1);
                jsonObject1.put("contactMobile", contactMobile1);
                jsonArray.put(jsonObject1);
            }
            if (!TextUtils.isEmpty(contactRelationCode2) && ll_connect_2.getVisibility() == View.VISIBLE) {
                JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put("contactName", contactName2);
                jsonObject2.put("contactRelation", contactRelationCode2);
                jsonObject2.put("contactMobile", contactMobile2);
                jsonArray.put(jsonObject2);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The same JSON text goes into the bean and, through saveInfor, into preferences.
        LogUtil.e("xyd", "联系人信息是: " + jsonArray.toString());
        contactInfoList = jsonArray.toString();
        applyBean.setContactInfoList(contactInfoList);

        // The bean is flattened into string pairs for the request. enqueue runs the request
        // asynchronously, and Retrofit delivers the callbacks on the Android main thread, so the
        // toasts and the launch can touch the UI.
        Map<String, String> map = BeanConverter.toMap(applyBean);
        Call<NNFEHttpResult> call = service.doCreditApply(map);
        call.enqueue(new Callback<NNFEHttpResult>() {
            @Override
            public void onResponse(Call<NNFEHttpResult> call, Response<NNFEHttpResult> response) {
                // isSuccess covers only HTTP 2xx replies. Status 0 saves and moves on, and status
                // 1 shows the server message. Any other status, or a non-2xx reply, only dismisses
                // the progress.
                if (response.isSuccess()) {
                    if (response.body().status == 0) {
                        // Saving happens only on status 0, before the next screen is launched with
                        // the same bean.
                        saveInfor();
                        FApplyActivityUpdateInfo.launch(mContext, applyBean);
                    } else if (response.body().status == 1) {
                        ToastUtil.showShortToast(mContext, response.body().msg);
                    }
                }
                cancelProgress();
            }

            @Override
            public void onFailure(Call<NNFEHttpResult> call, Throwable t) {
                // Reached on transport or conversion errors, when no response was produced.
                ToastUtil.showToast("系统或网络错误");
                cancelProgress();
            }
        });

    }

    /**
     * 存储数据
     */
    private void saveInfor() {
        // Both writes use the key carCaseCode, so the second write wins and the key holds the
        // code, not the label. Both writes are skipped when the car label is empty.
        if (!TextUtils.isEmpty(carCase)) {
            SharePrefUtil.saveString(mContext, "carCaseCode", carCase);
            SharePrefUtil.saveString(mContext, "carCaseCode", carCaseCode);//需要的
        }
        if (!TextUtils.isEmpty(carNum)) {
            SharePrefUtil.saveString(mContext, "carNum", carNum);
        }

        // The credit code is stored under both credit keys, and the label is not stored.
        SharePrefUtil.saveString(mContext, "creditCase", creditCaseCode);
        SharePrefUtil.saveString(mContext, "creditCaseCode", creditCaseCode);
        SharePrefUtil.saveString(mContext, "creditCardNo", creditCardNo);

        // Labels and codes go under separate keys, both for marital status and for each contact
        // relation.
        SharePrefUtil.saveString(mContext, "contactMaritalStatus", contactMaritalStatus);
        SharePrefUtil.saveString(mContext, "contactMaritalStatusCode", contactMaritalStatusCode);
        SharePrefUtil.saveString(mContext, "contactMobile", contactMobile);
        SharePrefUtil.saveString(mContext, "contactName", contactName);
        SharePrefUtil.saveString(mContext, "contactRelation", contactRelation);
        SharePrefUtil.saveString(mContext, "contactRelationCode", contactRelationCode);

        // Rows 1 and 2 are stored as check() read them, even when a row was hidden and left out of
        // contactInfoList.
        SharePrefUtil.saveString(mContext, "contactMobile1", contactMobile1);
        SharePrefUtil.saveString(mContext, "contactName1", contactName1);
        SharePrefUtil.saveString(mContext, "contactRelation1", contactRelation1);
        SharePrefUtil.saveString(mContext, "contactRelationCode1", contactRelationCode1);

        SharePrefUtil.saveString(mContext, "contactMobile2", contactMobile2);
        SharePrefUtil.saveString(mContext, "contactName2", contactName2);
        SharePrefUtil.saveString(mContext, "contactRelation2", contactRelation2);
        SharePrefUtil.saveString(mContext, "contactRelationCode2", contactRelationCode2);
        SharePrefUtil.saveString(mContext, "contactInfoList", contactInfoList);
    }


    /**
     * 选择与申请人的关系
     */
    private void selectContactRelation2() {
        // Shows nothing until the enums arrive. The lists are filled only while empty, so the
        // first open fixes the options for the fragment's lifetime. The picked index then sets row
        // 2's label, stored label and code together.
        if (emums != null) {
            if (contactRelationList2.size() == 0) {
                List<AllEmums.AllEnumsBean.TypeBean.TypeXmlListBean> list = emums.allEnums.relationShip.typeXmlList;
                for (AllEmums.AllEnumsBean.TypeBean.TypeXmlListBean item : list) {
                    contactRelationList2.add(item.label);
                    contactRelationCodeList2.add(item.name);
                }
            }
            DialogUtil.showListDialog(mContext, "与申请人关系", contactRelationList2, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    tv_contactRelation2.setText(contactRelationList2.get(which));
                    contactRelation2 = contactRelationList2.get(which);
                    contactRelationCode2 = contactRelationCodeList2.get(which);
                    LogUtil.e("xyd", "联系人2关系" + contactRelationCode2);
                }
            });
        }
    }

    /**
     * 选择与申请人的关系
     */
    private void selectContactRelation1() {
        // Same as the row 2 picker but with its own lists and fields for row 1, so picking here
        // leaves the other rows unchanged.
        if (emums != null) {
            if (contactRelationList1.size() == 0) {
                List<AllEmums.AllEnumsBean.TypeBean.TypeXmlListBean> list = emums.allEnums.relationShip.typeXmlList;
                for (AllEmums.AllEnumsBean.TypeBean.TypeXmlListBean item : list) {
                    contactRelationList1.add(item.label);
                    contactRelationCodeList1.add(item.name);
                }
            }
            DialogUtil.showListDialog(mContext, "与申请人关系", contactRelationList1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    tv_contactRelation1.setText(contactRelationList1.get(which));
                    contactRelation1 = contactRelationList1.get(which);
                    contactRelationCode1 = contactRelationCodeList1.get(which);
                    LogUtil.e("xyd", "联系人1关系" + contactRelationCode1);

                }
            });
        }
    }

    /**
     * 选择与申请人的关系
     */
    private void selectContactRelation() {
        // Picker for contact 0; its code is sent as the relation of the one required contact.
        if (emums != null) {
            if (relationShipList.size() == 0) {
                List<AllEmums.AllEnumsBean.TypeBean.TypeXmlListBean> list = emums.allEnums.relationShip.typeXmlList;
                for (AllEmums.AllEnumsBean.TypeBean.TypeXmlListBean item : list) {
                    relationShipList.add(item.label);
                    relationShipCodeList.add(item.name);
                }
            }
            DialogUtil.showListDialog(mContext, "与申请人关系", relationShipList, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    tv_contactRelation.setText(relationShipList.get(which));
                    contactRelation = relationShipList.get(which);
                    contactRelationCode = relationShipCodeList.get(which);
                    LogUtil.e("xyd", "联系人0关系" + contactRelationCode);
                }
            });
        }
    }

    /**
     * 选择婚姻状况
     */
    private void selectContactMaritalStatus() {
        // Options come from the contactMaritalStatus enum. The picked code is sent, and check()
        // requires the label.
        if (emums != null) {
            if (contactMaritalStatusList.size() == 0) {
                List<AllEmums.AllEnumsBean.TypeBean.TypeXmlListBean> list = emums.allEnums.contactMaritalStatus.typeXmlList;
                for (AllEmums.AllEnumsBean.TypeBean.TypeXmlListBean item : list) {
                    contactMaritalStatusList.add(item.label);
                    contactMaritalStatusCodeList.add(item.name);
                }
            }

            DialogUtil.showListDialog(mContext, "婚姻状况", contactMaritalStatusList, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    tv_contactMaritalStatus.setText(contactMaritalStatusList.get(which));
                    contactMaritalStatus = contactMaritalStatusList.get(which);
                    contactMaritalStatusCode = contactMaritalStatusCodeList.get(which);
                }
            });
        }
    }

    /**
     * 选择信用卡状况
     */
    private void selectCreditCase() {
        // The two options are fixed, yet the dialog still waits for the enums. Index 0 (有) sets
        // code Y and marks the card number as required in the hint; index 1 sets N.
        if (emums != null) {
            if (creditCaseList.size() == 0) {
                creditCaseList.add("有");
                creditCaseList.add("无");
            }
            DialogUtil.showListDialog(mContext, "信用卡状况", creditCaseList, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    tv_creditCase.setText(creditCaseList.get(which));
                    creditCase = creditCaseList.get(which);
                    if (which == 0) {
                        creditCaseCode = "Y";
                        et_creditCardNo.setHint("必填");
                    } else {
                        creditCaseCode = "N";
                        et_creditCardNo.setHint("非必填");
                    }
                }
            });
        }
    }

    /**
     * 选择 车产状况
     */
    private void selectCarCase() {

        // Same shape as the credit picker: index 0 sets Y, which makes the plate required in
        // check(), and index 1 sets N, which leaves it optional.
        if (emums != null) {
            if (carCaseList.size() == 0) {
                carCaseList.add("有");
                carCaseList.add("无");
            }
            DialogUtil.showListDialog(mContext, "车产状况", carCaseList, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    tv_carCase.setText(carCaseList.get(which));
                    carCase = carCaseList.get(which);
                    LogUtil.e("xyd", "which: " + which);
                    if (which == 0) {
                        carCaseCode = "Y";
                        et_carNum.setHint("必填");

                    } else {
                        carCaseCode = "N";
                        et_carNum.setHint("非必填");
                    }
                }
            });
        }
    }

}
