/*
 * Shows and collects the basic-information step of a financing application: ID card expiry date,
 * home phone, email, housing condition, residence region, detailed address and the date residence
 * began. Values from the bean passed in the arguments fill the form first, while the server's
 * saved application is fetched and province and city lists are loaded for the region picker of the
 * base class. Pickers and dialogs write into the string fields. On the next button check validates
 * them, and toApply copies them into the bean, posts it, and opens the work-information screen
 * when the status is 0. Enum data for the housing dialog arrives through a sticky EventBus event,
 * so it may be present before the view exists.
 */
package bank718.com.mermaid.biz.financing.FApplyBase;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.bean.response.credit.allemums.AllEmums;
import bank718.com.mermaid.bean.response.financing.address.AddressBean;
import bank718.com.mermaid.bean.response.financing.apply.FinancingApplyBean;
import bank718.com.mermaid.biz.financing.FApplyWork.FApplyActivityWorkInfo;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.utils.BeanConverter;
import bank718.com.mermaid.utils.DialogUtil;
import bank718.com.mermaid.utils.LogUtil;
import bank718.com.mermaid.utils.SharePrefUtil;
import bank718.com.mermaid.utils.StringUtil;
import bank718.com.mermaid.utils.ToastUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolin.xinyi.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 基本信息
 */

public class FApplyFragmentBaseInfo extends NNFEActionBarFragment {

    @Bind(R.id.btn_next)
    Button btnNext;
    @Bind(R.id.rootview)
    LinearLayout rootView;
    @Bind(R.id.tv_idcard_date)
    TextView tvIdcardDate;
    @Bind(R.id.et_homePhone)
    EditText et_homePhone;
    @Bind(R.id.et_email)
    EditText et_email;
    @Bind(R.id.tv_houseCondition)
    TextView tv_houseCondition;
    @Bind(R.id.tv_abode)
    TextView tv_abode;
    @Bind(R.id.et_abodeDetail)
    EditText et_abodeDetail;
    @Bind(R.id.tv_homeLiveTime)
    TextView tv_homeLiveTime;

    private String idLastDate;//身份证有效期
    private String homePhone;//住宅电话
    private String email;//邮箱
    /**
     * houseCondition holds the label that is shown and validated, while houseConditionCode holds
     * the matching code that is sent to the server.
     */
    private String houseCondition;//住房状况 主要用于显示
    private String houseConditionCode;
    /**
     * Set only by setLoaction; initView leaves it empty, so check fails until a region has been
     * picked in this view.
     */
    private String abodeAdress;
    private String abodeDetail;
    private String homeLiveTime;

    private AllEmums emums;
    private FinancingApplyBean applyBean;
    /**
     * The application as saved on the server, filled in asynchronously by getApplyInfor; it stays
     * null until that response arrives, or if the call fails.
     */
    private FinancingApplyBean applyBean_net;

    boolean isFistLoad;

    /**
     * Date the user picked, as year, zero-based month and day; these are compared with the current
     * date y, month and day.
     */
    private int selectY;
    private int selectM;
    private int selectD;
    private Calendar calendar;
    private int y, month, day;
    DatePickerDialog dlg;

    private List<AddressBean> cityBeanList = new ArrayList<>();
    private List<AddressBean> proviceBeanList = new ArrayList<>();

    /**
     * Two index-aligned lists, labels and codes, built on first use from the enum data; entry i of
     * one matches entry i of the other.
     */
    private ArrayList<String> houseConditionList = new ArrayList<>();
    private ArrayList<String> houseConditionCodeList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold a "applyBean" entry, or else getArguments() must be non-null; a
        // null bean only skips the prefill in initView.
        applyBean = (FinancingApplyBean) getArguments().getSerializable("applyBean");
        // Registering here delivers any sticky AllEmums or String events already posted; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fields must be bound before initView writes to them.
        ButterKnife.bind(this, rootView);
        initView();
        getApplyInfor();
        getAddressProvince();
        return rootView;
    }

    private void getAddressProvince() {

        // Region code "0" asks for the top-level list, which fills the province picker.
        Call<List<AddressBean>> call = service.getAddress("0");
        call.enqueue(new Callback<List<AddressBean>>() {
            @Override
            public void onResponse(Call<List<AddressBean>> call, Response<List<AddressBean>> response) {
                if (response.isSuccess()) {
                    if (mProvinceDatas != null && mProvinceDatas.size() > 0) {
                        mProvinceDatas.clear();
                    }
                    // Names and codes are appended in the same order, so index i of mProvinceDatas
                    // matches index i of mProvinceCodeDatas.
                    proviceBeanList = response.body();
                    for (AddressBean a : proviceBeanList) {
                        mProvinceDatas.add(a.region_name);
                        mProvinceCodeDatas.add(a.region_code);
                    }
                    mProvincePicker.setData(mProvinceDatas);
                    // Selects the first province by default and loads its cities, so the city
                    // picker always matches the selected province.
                    mProvincePicker.setDefault(0);
                    mCurrentProviceName = mProvinceDatas.get(0);
                    mCurrentProviceCode = mProvinceCodeDatas.get(0);
                    if (proviceBeanList != null && proviceBeanList.size() > 0) {
                        getAddressCity(proviceBeanList.get(0).region_code);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<AddressBean>> call, Throwable t) {

            }
        });
    }


    @Override
    protected void getAddressCity(String region_code) {

        Call<List<AddressBean>> call = service.getAddress(region_code);
        call.enqueue(new Callback<List<AddressBean>>() {
            @Override
            public void onResponse(Call<List<AddressBean>> call, Response<List<AddressBean>> response) {
                if (response.isSuccess()) {
                    // Names and codes are cleared together, so their indexes stay aligned as the
                    // new list is appended.
                    if (mCitisDatas != null && mCitisDatas.size() > 0) {
                        mCitisDatas.clear();
                        mCitisCodeDatas.clear();
                    }
                    cityBeanList = response.body();

                    for (AddressBean a : cityBeanList) {
                        mCitisDatas.add(a.region_name);
                        mCitisCodeDatas.add(a.region_code);
                    }
                    // isFistLoad chooses setData or resetData on the picker; either way the first
                    // city becomes the current name and code.
                    if (isFistLoad) {
                        mCityPicker.setData(mCitisDatas);
                        mCityPicker.setDefault(0);
                        mCurrentCityName = mCitisDatas.get(0);
                        mCurrentCityCode = mCitisCodeDatas.get(0);
                    } else {
                        mCityPicker.resetData(mCitisDatas);
                        mCityPicker.setDefault(0);
                        mCurrentCityName = mCitisDatas.get(0);
                        mCurrentCityCode = mCitisCodeDatas.get(0);

                    }
                    // Flag of the base class, set once a city list has arrived.
                    isDataLoaded = true;
                }
            }

            @Override
            public void onFailure(Call<List<AddressBean>> call, Throwable t) {

            }
        });
    }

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

    private void getApplyInfor() {
        // Identity and token are read from shared preferences, and "CashCreditLimit" selects the
        // product; only the bean is kept, for its application numbers in toApply.
        Call<NNFEHttpResult<FinancingApplyBean>> applyInfor = service.getApplyInfor(SharePrefUtil.getString(mContext, "userId"), SharePrefUtil.getString(mContext, "userCenterId"),
                SharePrefUtil.getString(mContext, "token"), "CashCreditLimit");
        applyInfor.enqueue(new Callback<NNFEHttpResult<FinancingApplyBean>>() {
            @Override
            public void onResponse(Call<NNFEHttpResult<FinancingApplyBean>> call, Response<NNFEHttpResult<FinancingApplyBean>> response) {
                if (response.isSuccess()) {
                    applyBean_net = response.body().data;
                }
            }

            @Override
            public void onFailure(Call<NNFEHttpResult<FinancingApplyBean>> call, Throwable t) {
            }
        });
    }

    /**
     * Sticky with priority 99, so the most recent AllEmums posted is delivered at registration;
     * the value is kept for selectHouseType.
     */
    @Subscribe(priority = 99, sticky = true,
            threadMode = ThreadMode.POSTING)
    public void recievedAllEmums(AllEmums allEmums) {
        if (allEmums != null) {
            emums = allEmums;
            LogUtil.e("xyd", "recievedAllEmums:" + allEmums.allEnums.socialIdentity.typeXmlList.get(0).name);
        }
    }

    /**
     * Receives every String event posted on the bus; only "CLOSE_WINDOWS", in any letter case,
     * finishes the host activity. Because it is sticky, such a message posted earlier is also
     * delivered when this fragment registers.
     */
    @Subscribe(priority = 99,
            sticky = true,
            threadMode = ThreadMode.POSTING)
    public void closeWindow(String msg) {
        if (msg.equalsIgnoreCase("CLOSE_WINDOWS")) {
            mContext.finish();
        }
    }

    @Override
    public Object getTitleString() {
        return "基本信息";
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_f_apply_base_info;
    }

    private void initView() {
        // Each field is copied from the argument bean, and a view is written only when the value
        // is non-empty, so layout defaults stay in place otherwise.
        btnNext.setEnabled(true);
        if (applyBean != null) {
            idLastDate = applyBean.idLastDate;
            if (!TextUtils.isEmpty(idLastDate)) {
                tvIdcardDate.setText(idLastDate);
            }
            homePhone = applyBean.homePhone;
            if (!TextUtils.isEmpty(homePhone)) {
                et_homePhone.setText(homePhone);
            }
            email = applyBean.email;
            if (!TextUtils.isEmpty(email)) {
                et_email.setText(email);
            }

            houseCondition = applyBean.houseConditionLabel;
            houseConditionCode = applyBean.houseCondition;
            if (!TextUtils.isEmpty(houseCondition)) {
                tv_houseCondition.setText(houseCondition);
            }
            // The residence region is not prefilled, so the text-length guard that follows never
            // sets tv_abode here.
            abodeAdress = "";
            if (!TextUtils.isEmpty(abodeAdress)) {
                tv_abode.setText(abodeAdress);
            }
            abodeDetail = applyBean.abodeDetail;
            if (!TextUtils.isEmpty(abodeDetail)) {
                et_abodeDetail.setText(abodeDetail);
            }
            homeLiveTime = applyBean.homeLiveTime;
            if (!TextUtils.isEmpty(homeLiveTime)) {
                tv_homeLiveTime.setText(homeLiveTime);
            }
        }


    }

    @OnClick({R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.rl_4, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_1:
                selectIdDate();
                break;
            case R.id.rl_2:
                selectHouseType();
                break;
            case R.id.rl_3:
                selectLocation();
                break;
            case R.id.rl_4:
                selectLivedTime();
                break;
            case R.id.btn_next:
                // The request is sent only when every field passes check.
                if (check()) toApply();
                break;
        }
    }

    /**
     * Checks run in form order and stop at the first failure with a toast. Home phone is read but
     * optional; email must be present and pass StringUtil.isEmail. Edit texts are read here, while
     * pickers have already stored their values.
     */
    private boolean check() {
        if (TextUtils.isEmpty(idLastDate)) {
            ToastUtil.showShortToast(mContext, "请选择身份证有效期");
            return false;
        }
        // Trimmed text is stored, so an input made only of spaces counts as empty.
        homePhone = et_homePhone.getText().toString().trim();
        email = et_email.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            ToastUtil.showShortToast(mContext, "邮箱不能为空");
            return false;
        }
        if (!TextUtils.isEmpty(email) && !StringUtil.isEmail(email)) {
            ToastUtil.showShortToast(mContext, "请输入正确的邮箱");
            return false;
        }
        if (TextUtils.isEmpty(houseCondition)) {
            ToastUtil.showShortToast(mContext, "请选择住房状况");
            return false;
        }
        if (TextUtils.isEmpty(abodeAdress)) {
            ToastUtil.showShortToast(mContext, "请选择现居地区！");
            return false;
        }
        abodeDetail = et_abodeDetail.getText().toString().trim();
        if (TextUtils.isEmpty(abodeDetail)) {
            ToastUtil.showShortToast(mContext, "请填写详细地址");
            return false;
        }

        if (TextUtils.isEmpty(homeLiveTime)) {
            ToastUtil.showShortToast(mContext, "请选择常住开始时间");
            return false;
        }
        return true;
    }

    private void toApply() {
        showProgress("加载中....");
        // Without a bean from the arguments the server's copy, or else a new one, is filled in.
        if (applyBean == null) {
            applyBean = applyBean_net != null ? applyBean_net : new FinancingApplyBean();
        }
        // The application and serial numbers always come from the server copy when it exists, even
        // if the argument bean was used.
        if (applyBean_net != null) {
            applyBean.setAppNo(applyBean_net.getAppNo());
            applyBean.setAppSerialNo(applyBean_net.getAppSerialNo());
        }
        applyBean.setIdLastDate(idLastDate);
        applyBean.setEmail(email);
        applyBean.setHouseCondition(houseConditionCode);
        applyBean.setHouseConditionLabel(houseCondition);
        LogUtil.e("xyd", "选择的省份code是" + mCurrentProviceCode);
        // Province and city codes come from the picker's current selection in the base class, not
        // from abodeAdress.
        applyBean.setAbodeState(mCurrentProviceCode);
        LogUtil.e("xyd", "选择的城市code是" + mCurrentCityCode);
        applyBean.setAbodeCity(mCurrentCityCode);
        applyBean.setAbodeZone("");
        applyBean.setAbodeDetail(abodeDetail);
        applyBean.setHomeLiveTime(homeLiveTime);
        applyBean.setSubmitType("0");
        applyBean.setHomePhone(homePhone);
        // The bean is flattened into a string map for the form request.
        Map<String, String> map = BeanConverter.toMap(applyBean);
        Call<NNFEHttpResult> call = service.doCreditApply(map);
        call.enqueue(new Callback<NNFEHttpResult>() {
            @Override
            public void onResponse(Call<NNFEHttpResult> call, Response<NNFEHttpResult> response) {
                if (response.isSuccess()) {
                    // Status 0 moves on to the work-information step with the same bean, and
                    // status 1 shows the server's message; any other status gives no feedback
                    // beyond closing the progress dialog.
                    if (response.body().status == 0) {
                        //填写工作信息
                        FApplyActivityWorkInfo.launch(mContext, applyBean);
                    } else if (response.body().status == 1) {
                        ToastUtil.showShortToast(mContext, response.body().msg);
                    }
                }
                // Runs after every response, successful or not, so the progress dialog always
                // closes.
                cancelProgress();
            }

            @Override
            public void onFailure(Call<NNFEHttpResult> call, Throwable t) {
                ToastUtil.showLongToast(mContext, "系统或网络错误");
                cancelProgress();
            }
        });

    }

    private void saveInfor() {
        // Stores the form values in shared preferences; phone and email are written only when
        // non-empty, so earlier saved values stay, and the state, city and zone keys are written
        // as empty strings.
        SharePrefUtil.saveString(mContext, "idLastDate", idLastDate);
        if (!TextUtils.isEmpty(homePhone))
            SharePrefUtil.saveString(mContext, "homePhone", homePhone);
        if (!TextUtils.isEmpty(email))
            SharePrefUtil.saveString(mContext, "email", email);
        SharePrefUtil.saveString(mContext, "houseCondition", houseCondition);
        SharePrefUtil.saveString(mContext, "abodeAdress", abodeAdress);
        SharePrefUtil.saveString(mContext, "abodeState", "");
        SharePrefUtil.saveString(mContext, "abodeCity", "");
        SharePrefUtil.saveString(mContext, "abodeZone", "");
        SharePrefUtil.saveString(mContext, "abodeDetail", abodeDetail);
        SharePrefUtil.saveString(mContext, "homeLiveTime", homeLiveTime);
    }

    private void selectLivedTime() {
        // The dialog opens on today's date. Unlike the ID date, any date, past or future, is
        // accepted.
        calendar = Calendar.getInstance();
        y = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        LogUtil.e("xyd", "测试一下，直接获取的当前月份是从0开始的" + month);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        dlg = new DatePickerDialog(mContext, R.style.DatePickerDialog, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                LogUtil.e("xyd", "选取的年是" + year);
                LogUtil.e("xyd", "实际的年是" + y);
                selectY = year;
                selectM = monthOfYear;
                selectD = dayOfMonth;

                // Builds a yyyy-MM-dd string by hand, turning the zero-based month into a
                // one-based one and padding values under 10; for example, monthOfYear 2 and
                // dayOfMonth 5 give "<year>-03-05", and monthOfYear 10 and dayOfMonth 12 give
                // "<year>-11-12".
                if (monthOfYear < 9 && dayOfMonth < 10)
                    homeLiveTime = year + "-0" + (monthOfYear + 1) + "-0" + dayOfMonth;
                else if (monthOfYear < 9)
                    homeLiveTime = year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth;
                else if (dayOfMonth < 10)
                    homeLiveTime = year + "-" + (monthOfYear + 1) + "-0" + dayOfMonth;
                else
                    homeLiveTime = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;

                tv_homeLiveTime.setText(homeLiveTime);
            }
        }, y, month, day);
        dlg.show();
    }

    private void selectLocation() {
        // 弹出选择框
        showAtBottom(rootView);
    }

    @Override
    public void setLoaction(String location) {

        abodeAdress = getAddressString();
        LogUtil.e("xyd", "基本信息中的地址是：" + getAddressString() + "  abodeAdress:" + abodeAdress);

        if (!TextUtils.isEmpty(abodeAdress)) {
            tv_abode.setText(abodeAdress);
        }
    }

    private void selectHouseType() {
        // Nothing opens until the sticky AllEmums event has been received.
        if (emums != null) {
            // The lists are filled only on first use and then reused, so repeat taps do not add
            // duplicate entries.
            if (houseConditionList.size() == 0) {
                for (AllEmums.AllEnumsBean.TypeBean.TypeXmlListBean a : emums.allEnums.houseCondition.typeXmlList) {
                    houseConditionList.add(a.label);
                    houseConditionCodeList.add(a.name);
                }
            }
            DialogUtil.showListDialog(mContext, "住房状况", houseConditionList, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    tv_houseCondition.setText(houseConditionList.get(which));
                    // which indexes both lists, so the code and label picked always belong
                    // together.
                    houseConditionCode = houseConditionCodeList.get(which);
                    houseCondition = houseConditionList.get(which);
                    tv_houseCondition.setText(houseCondition);
                }
            });
        }
    }

    private void selectIdDate() {
        // Today's date is captured each time the dialog opens, and is the lower bound for the
        // choice.
        calendar = Calendar.getInstance();
        y = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        new DatePickerDialog(mContext, R.style.DatePickerDialog, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                selectY = year;
                selectM = monthOfYear;
                selectD = dayOfMonth;

                // 不允许选择早于今天的日期，提示后重新弹出选择框
                if (selectY < y) {
                    ToastUtil.showShortToast(mContext, "不能选择小于当前日期-年-的时间");
                    LogUtil.e("xyd", "yyyyyy------");
                    selectIdDate();
                    return;
                } else if (selectY == y && selectM < month) {
                    ToastUtil.showShortToast(mContext, "不能选择小于当前日期-月-的时间");
                    selectIdDate();
                    return;
                } else if (selectY == y && selectM == month && selectD < day) {
                    ToastUtil.showShortToast(mContext, "不能选择小于当前日期-日-的时间");
                    selectIdDate();
                    return;
                }
                // Same zero-padded yyyy-MM-dd formatting as selectLivedTime, with monthOfYear
                // shifted by one.
                if (monthOfYear < 9 && dayOfMonth < 10)
                    idLastDate = year + "-0" + (monthOfYear + 1) + "-0" + dayOfMonth;
                else if (monthOfYear < 9)
                    idLastDate = year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth;
                else if (dayOfMonth < 10)
                    idLastDate = year + "-" + (monthOfYear + 1) + "-0" + dayOfMonth;
                else
                    idLastDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;

                tvIdcardDate.setText(idLastDate);
            }
        }, y, month, day).show();
    }
}
