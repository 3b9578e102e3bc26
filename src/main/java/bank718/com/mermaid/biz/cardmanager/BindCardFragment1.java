/*
 * Lets a user bind a withdrawal bank card. The screen shows the stored name and ID number and
 * loads a bank list on creation. It then chains picker dialogs: choosing a bank loads provinces,
 * and choosing a province loads its cities. Captcha and bind requests go through the inherited
 * service; check copies and validates the form into fields that bindCard and saveSucessInfo later
 * read, so it must run first. On success the card number and bank key are stored in shared
 * preferences and an EventBus event is posted before the host activity closes.
 */
package bank718.com.mermaid.biz.cardmanager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import bank718.com.mermaid.bean.response.ApiResult;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.ui.view.ClearEditText;
import bank718.com.mermaid.utils.CountDownTimerUtils;
import bank718.com.mermaid.utils.JsonUtils;
import bank718.com.mermaid.utils.LogUtil;
import bank718.com.mermaid.utils.SharePrefUtil;
import bank718.com.mermaid.utils.ToastUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolin.xinyi.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BindCardFragment1 extends NNFEActionBarFragment {


    @Bind(R.id.tv_bind_name)
    TextView tvBindName;
    @Bind(R.id.tv_bind_idnumber)
    TextView tvBindIdnumber;
    @Bind(R.id.et_bind_cardnumber)
    EditText etBindCardnumber;
    @Bind(R.id.et_bind_bank)
    EditText etBindBank;
    @Bind(R.id.et_bind_province)
    EditText etBindProvince;
    @Bind(R.id.et_bind_city)
    EditText etBindCity;
    @Bind(R.id.cet_code)
    ClearEditText cetCode;
    @Bind(R.id.btn_getcode)
    TextView btnGetcode;
    @Bind(R.id.tv_sendmessage)
    TextView tvSendmessage;

    @Override
    public Object getTitleString() {
        return "绑定提现银行卡";
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_bindcard1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before initView, which writes to the bound text views; onDestroyView
        // unbinds them again.
        ButterKnife.bind(this, rootView);

        initView();
        // The bank list is fetched once per view creation; the province and city lists are fetched
        // only later, from getChooseDialog.
        getBankList();

        return rootView;
    }

    private void initView() {
        tvBindName.setText(SharePrefUtil.getString(mContext,"name",""));
        tvBindIdnumber.setText(SharePrefUtil.getString(mContext,"id_number",""));
        // INVISIBLE rather than GONE keeps the notice's space in the layout until a captcha has
        // been sent.
        tvSendmessage.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Each picker case passes the list filled by the matching process method; al_city stays empty
     * until a province has been chosen.
     */
    @OnClick({ R.id.et_bind_bank, R.id.et_bind_province, R.id.et_bind_city, R.id.btn_getcode, R.id.btn_bind })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_bind_bank:// 选择银行
                showChooseDateDialog(al_bank, "选择所属银行");
                break;
            case R.id.et_bind_province:// 选择省
                showChooseDateDialog(al_province, "选择所属省市");
                break;
            case R.id.et_bind_city:// 选择城市
                showChooseDateDialog(al_city, "选择所属城市");
                break;
            case R.id.btn_getcode:// 获取验证码
                getBindCardCaptcha();
                break;
            case R.id.btn_bind: // 绑卡
                // check both validates the form and snapshots it into the shared fields that
                // bindCard sends, so bindCard runs only after check returns true.
                if (check()) {
                    bindCard();
                }

                break;
        }
    }

    /**
     * Written only by check and read by bindCard and saveSucessInfo, so they hold the last
     * validated form values.
     */
    private String cardNum, bankName, provinceName, cityName, captcha;

    private boolean check() {
        cardNum = etBindCardnumber.getText().toString().trim();
        bankName = etBindBank.getText().toString().trim();
        provinceName = etBindProvince.getText().toString().trim();
        cityName = etBindCity.getText().toString().trim();
        captcha = cetCode.getText().toString().trim();
        // Rules are tested in order and only the first failure is shown; for example, a
        // 15-character card number with no bank chosen reports only the length error.
        if (TextUtils.isEmpty(cardNum)) {
            ToastUtil.showShortToast(mContext,"请输入银行卡号码");
        } else if (cardNum.length()<16||cardNum.length()>19){
            ToastUtil.showShortToast(mContext,"请输入正确的银行卡号码");

        } else if (TextUtils.isEmpty(bankName)) {
            ToastUtil.showShortToast(mContext,"请选择所属银行");

        } else if (TextUtils.isEmpty(provinceName)) {
            ToastUtil.showShortToast(mContext,"请选择所属省市");

        } else if (TextUtils.isEmpty(cityName)) {
            ToastUtil.showShortToast(mContext,"请选择所属城市");

        } else if (TextUtils.isEmpty(captcha)) {
            ToastUtil.showShortToast(mContext,"请输入验证码");

        } else {
            return true;
        }
        return false;
    }

    private void bindCard(){
//        userId, BankName, BankCardCode, Phone, ProvinceName, CityName, Captcha, Platform
        Call<ApiResult> res = service.bindCard(SharePrefUtil.getString(mContext,"userId",""),bankName,cardNum,SharePrefUtil.getString(mContext,"mobile",""),provinceName,cityName,captcha,"CREDITMARKET_CAPTCHA");
        res.enqueue(new Callback<ApiResult>() {
            @Override
            public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                // There are three outcomes. An HTTP failure gives the network-error toast. A body
                // flagged unsuccessful shows getErrorMessage2, or a generic failure text when that
                // is null. Success saves state and finishes.
                if(response.isSuccess()){
                    if(response.body().isSuccess()){
                        ToastUtil.showShortToast(mContext,"绑卡成功");
                        // saveSucessInfo reads bankName and cardNum from the last check, which
                        // still hold the submitted values at this point.
                        saveSucessInfo();
                        mContext.finish();
                    }else if(response.body().getErrorMessage2()==null){
                        ToastUtil.showShortToast(mContext,"绑卡失败");
                    }else{
                        ToastUtil.showShortToast(mContext,response.body().getErrorMessage2());

                    }

                }else{
                    ToastUtil.showShortToast(mContext,"系统或网络错误");
                }
            }

            @Override
            public void onFailure(Call<ApiResult> call, Throwable t) {
                ToastUtil.showShortToast(mContext,"系统或网络错误");
            }
        });
    }

    /**
     * 绑定银行卡成功后 将绑定的银行卡号和银行缩写保存一下
     */
    private void saveSucessInfo(){
        // The flag and the card number use the same keys that DelCardFragment reads and clears
        // after a card is deleted.
        SharePrefUtil.saveBoolean(mContext,"hadbindcard",true);
        // This is a reverse lookup: banks maps a key to the display name shown in the picker, so
        // the key whose value equals the chosen name is stored as bankcode. With several matches
        // the last one iterated wins; with none, the old bankcode stays.
        for(String key:banks.keySet()){
            String bankShortName =(String) banks.get(key);
            if(bankShortName.equals(bankName)){
                SharePrefUtil.saveString(mContext,"bankcode",key);
                LogUtil.e("xyd","保存的银行名称是"+bankName+"; 银行缩写是："+key);
            }
        }
        SharePrefUtil.saveString(mContext,"bankcardnum",cardNum);
        // The payload is just this string, so any subscriber must compare against the same text.
        EventBus.getDefault().post("hadBindCard");
    }

    // 获取手机验证码
    private void getBindCardCaptcha() {
        Call<ApiResult> call = service.getBindCardCaptcha(SharePrefUtil.getString(mContext, "userId", ""), "CREDITMARKET_CAPTCHA");
        call.enqueue(new Callback<ApiResult>() {

            @Override
            public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                // The callback can arrive after onDestroyView has unbound the views; returning
                // here keeps btnGetcode and tvSendmessage from being used while null.
                if (getView() == null) {
                    return;
                }
                // A successful HTTP response with an unsuccessful body shows getErrorMessage; only
                // a fully successful reply starts the countdown.
                if (response.isSuccess() && !response.body().isSuccess()) {
                    ToastUtil.showLongToast(mContext, response.body().getErrorMessage());
                } else if (response.isSuccess()) {
                    ToastUtil.showLongToast(mContext, "验证码发送成功");
                    // The timer gets the button, a 60000 ms span and a 1000 ms step, which is
                    // sixty one-second ticks.
                    CountDownTimerUtils timer = new CountDownTimerUtils(btnGetcode, 60000, 1000);
                    timer.start();
                    tvSendmessage.setVisibility(View.VISIBLE);
                    tvSendmessage.setText("消息已发送至：" + SharePrefUtil.getString(mContext, "mobile", ""));
                } else
                    ToastUtil.showShortToast(mContext, "系统或网络错误");
            }

            @Override
            public void onFailure(Call<ApiResult> call, Throwable t) {
                ToastUtil.showLongToast(mContext, "系统或网络错误");

            }
        });

    }


    /**
     * title is the dialog title passed from onClick, so the strings must stay identical in both
     * places. message holds the picked entry from whichever list was shown.
     */
    @Override
    protected void getChooseDialog(int which, String message, String title) {
        super.getChooseDialog(which, message, title);
        // Choosing a bank triggers the province fetch, so the province picker is filled only after
        // a bank is set.
        if ("选择所属银行".equals(title)) {
            etBindBank.setText(message);
            getProvince();
        } else if ("选择所属省市".equals(title)) {
            etBindProvince.setText(message);
            // The city is cleared because the old choice may not belong to the new province; the
            // new city list arrives asynchronously.
            etBindCity.setText("");
            getCitys(message);
        } else if ("选择所属城市".equals(title)) {
            etBindCity.setText(message);
        }

    }

    /**
     * These are the picker sources: al_bank holds bank display names (map values), while
     * al_province and al_city hold map keys. Each list is replaced only when a non-empty map
     * arrives.
     */
    private ArrayList<String> al_bank = new ArrayList<>();
    private ArrayList<String> al_province = new ArrayList<>();
    private ArrayList<String> al_city = new ArrayList<>();
    private Map<String, Object> banks;
    private Map<String, Object> provinces;
    private Map<String, Object> citys;

    private void getBankList() {
        Call<String> call = service.getBankList();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Failures and null bodies are ignored, leaving al_bank as it was, which is empty
                // on the first load.
                if (response.isSuccess() && response.body() != null) {
                    banks = JsonUtils.getMapForJson(response.body());
                    processBanklist(banks);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    private void processBanklist(Map<String, Object> banks) {
        // A null or empty map leaves the previous list intact instead of clearing it.
        if (banks != null && banks.size() > 0) {
            al_bank.clear();
            Set set = banks.keySet();
            Iterator it = set.iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                // Values, not keys, go to the picker, so the text the user sees and saves in
                // etBindBank is a display name.
                al_bank.add((String) banks.get(key));
            }
        }

    }

    private void getProvince() {
        // No bank is passed to the province request; it runs again after each bank choice.
        Call<String> call = service.getProviceList();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccess() && response.body() != null) {
                    provinces = JsonUtils.getMapForJson(response.body());
                    processProvincelist(provinces);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    private void processProvincelist(Map<String, Object> province) {
        if (province != null && province.size() > 0) {
            al_province.clear();
            int i = 0;
            Set set = province.keySet();
            Iterator it = set.iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                // Province names are the map keys; the values are not used here.
                al_province.add(key);
                i++;
            }
        }
    }

    private void getCitys(String province) {
        Call<String> call = service.getCityList(province);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccess() && response.body() != null) {
                    citys = JsonUtils.getMapForJson(response.body());
                    processCitylist(citys);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    private void processCitylist(Map<String, Object> citys) {
        if (citys != null && citys.size() > 0) {
            al_city.clear();
            int i = 0;
            Set set = citys.keySet();
            Iterator it = set.iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                // As with provinces, only the city keys reach the picker.
                al_city.add(key);
                i++;
            }
        }
    }
}
