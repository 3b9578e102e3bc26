/*
 * Shows the user's certification and bank-card status and sends taps on to the certification, card
 * and password screens. initview renders the status text from SharedPreferences flags. getUserInfo
 * fetches account data in the background, and saveUserInfo writes those flags and renders again if
 * the view still exists. A sticky EventBus String subscription is registered in onCreate and
 * removed in onDestroy, and it also triggers a re-render. goMyCard and the deal-password dialog
 * keep the card screens closed until the user is certified and has a deal password.
 */
package bank718.com.mermaid.biz.my_center;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.bean.response.accountInfor.AccountInfor;
import bank718.com.mermaid.biz.cardmanager.BindCardActivity;
import bank718.com.mermaid.biz.cardmanager.DelCardActivity;
import bank718.com.mermaid.biz.certification.CertificationActivity;
import bank718.com.mermaid.biz.passwordmanager.PasswordManagerActivity;
import bank718.com.mermaid.biz.passwordmanager.set_and_change_deal_psd.SetDealPasswordActivity;
import bank718.com.mermaid.biz.passwordmanager.set_and_change_deal_psd.SetDealPasswordFragment;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.ui.view.PrompfDialog;
import bank718.com.mermaid.utils.LogUtil;
import bank718.com.mermaid.utils.SharePrefUtil;
import bank718.com.mermaid.utils.StringUtil;
import bank718.com.mermaid.utils.ToastUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolin.xinyi.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *
 * 个人中心的fragment
 */

public class PersonCenterFragment extends NNFEActionBarFragment {

    @Bind(R.id.tv_username)
    TextView tvUsername;
    @Bind(R.id.layout_auth)
    RelativeLayout layoutAuth;
    @Bind(R.id.tv_aouth_status)
    TextView tvAouthStatus;
    @Bind(R.id.tv_bindcard_status)
    TextView tvBindcardStatus;


    /**
     * Deal-password prompt, created on the first showCheckDialog call and kept for the life of the
     * fragment.
     */
    PrompfDialog checkDialog;


    @Override
    public Object getTitleString() {
        return "个人中心";
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_person_center;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate rather than onCreateView means a sticky String can arrive before
        // any view exists, which is why receive checks getView.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        // The request is only enqueued here. initview below shows the cached flags at once, and
        // the response renders again after saving.
        getUserInfo();

        initview();

        return rootView;
    }


    private void initview() {
        // Both flags default to false, so the first run shows the uncertified and unbound texts
        // until a server response has been saved.
        if (SharePrefUtil.getBoolean(mContext, "hadcetificate", false)) {
            tvUsername.setText("你好，" + SharePrefUtil.getString(mContext, "name", "未认证"));
            tvAouthStatus.setText("已认证");

        } else {
            tvUsername.setText("你好，未实名认证");
            tvAouthStatus.setText("未认证");
        }

        if (SharePrefUtil.getBoolean(mContext, "hadbindcard", false)) {
            tvBindcardStatus.setText("已绑卡");
        } else {
            tvBindcardStatus.setText("未绑卡");
        }
    }

    private void getUserInfo() {
        String userId = SharePrefUtil.getString(mContext, "userId");
        // The signature is the MD5 key of userId followed by the millisecond timestamp. For
        // example, user 42 at time 1000 signs the string 421000.
        String timestamp = "" + System.currentTimeMillis();
        final Call<NNFEHttpResult<AccountInfor>> getUserFund = this.service.getUserFund(userId, timestamp, StringUtil.getMD5Key(userId + timestamp));
        getUserFund.enqueue(new Callback<NNFEHttpResult<AccountInfor>>() {
            @Override
            public void onResponse(Call<NNFEHttpResult<AccountInfor>> call, Response<NNFEHttpResult<AccountInfor>> response) {
                // Non-2xx responses are dropped without a message. Only a body status of 0 counts
                // as success; any other status shows the server's message.
                if (response.isSuccess()) {
                    if (response.body().getStatus() == 0) {

                        saveUserInfo(response.body().getData());
                    } else {
                        ToastUtil.showShortToast(mContext, response.body().getMsg());
                    }

                }
            }

            @Override
            public void onFailure(Call<NNFEHttpResult<AccountInfor>> call, Throwable t) {
                // Network and parsing failures both end up here and show the generic network-error
                // text.
                ToastUtil.showLongToast(mContext, mContext.getString(R.string.net_error));

            }
        });
    }

    private void saveUserInfo(AccountInfor accountInfor) {

        // Only the unbound case is written; a non-null card leaves hadbindcard unchanged.
        if (accountInfor.bankCard == null) {
            SharePrefUtil.saveBoolean(mContext, "hadbindcard", false);
        }
        SharePrefUtil.saveBoolean(mContext, "hasInvested", accountInfor.hadInvested);
        SharePrefUtil.saveBoolean(mContext, "hadcetificate", accountInfor.idAuthenticated);

        // The callback can arrive after onDestroyView, when the bound fields are null. The flags
        // are still saved so that the next render uses them.
        if (getView() == null) {
            return;
        }
        initview();
    }

    /**
     * Any posted String triggers a refresh while the view is there, whatever its content. The
     * message is only logged.
     */
    @Subscribe(priority = 0, sticky = true, threadMode = ThreadMode.POSTING)
    public void receive(String massage) {
        LogUtil.e("个人中心收到了消息", "消息是:" + massage);
        if (getView() == null) {
            return;
        }
        initview();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, so any later initview call must first pass a getView check.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops holding this fragment.
        EventBus.getDefault().unregister(this);

    }


    @OnClick({R.id.layout_auth, R.id.layout_mycard, R.id.btn_passwordmanager})
    public void onClick(View view) {
        // Only the three ids routed by the binder reach this switch; any other id falls through
        // with no action.
        switch (view.getId()) {
            case R.id.layout_auth:
                goAuth();
                break;
            case R.id.layout_mycard:
                goMyCard();
                break;
            case R.id.btn_passwordmanager:
                goPsdManager();
                break;


        }
    }

    private void goPsdManager() {
        PasswordManagerActivity.launch(mContext);
    }

    private void goMyCard() {
        // Checks run in order: certification, then deal password, then card state. For example, a
        // certified user with a deal password but hadbindcard false gets BindCardActivity; with
        // hadbindcard true the user gets DelCardActivity.
        if (!SharePrefUtil.getBoolean(mContext, "hadcetificate", false)) {
            CertificationActivity.launch(mContext);
        } else if (!SharePrefUtil.getBoolean(mContext, "hasDealPsd", false)) {
            showCheckDialog(mContext, "设置交易密码", "请您先设置交易密码", "设置", "关闭");
        } else if (SharePrefUtil.getBoolean(mContext, "hadbindcard", false)) {
            DelCardActivity.launch(mContext);
        } else {
            BindCardActivity.launch(mContext);
        }

    }

    /**
     * 显示确认set交易密码的dialog
     */
    public void showCheckDialog(Context context, String titlestr, final String content, String btnYesTxt, String btnCancleTxt) {

        // The arguments are used only when the dialog is first built; later calls just show the
        // existing dialog with its first texts.
        if (checkDialog == null) {
            checkDialog = new PrompfDialog(context, R.style.transparentFrameWindowStyle, btnYesTxt, btnCancleTxt, content, titlestr);
            checkDialog.setCanceledOnTouchOutside(false);
            checkDialog.setUpdateOnClickListener(new PrompfDialog.UpdateOnclickListener() {
                @Override
                public void dismiss() {
                }

                @Override
                public void BtnYesOnClickListener(View v) {
                    // Opens the deal-password screen in set mode and then closes the prompt;
                    // hasDealPsd is not changed here.
                    SetDealPasswordActivity.launch(mContext, SetDealPasswordFragment.SET);
                    checkDialog.dismiss();

                }

                @Override
                public void BtnCancleOnClickListener(View v) {
                    checkDialog.dismiss();
                }


            });
            Window window = checkDialog.getWindow();
            window.setGravity(Gravity.CENTER);
        }

        checkDialog.show();
    }


    private void goAuth() {
        if (SharePrefUtil.getBoolean(mContext, "hadcetificate", false)) {
            // When the user is certified, the row is made unclickable, so this tap and later ones
            // do nothing. Otherwise each tap opens certification.
            layoutAuth.setClickable(false);
        } else {
            CertificationActivity.launch(mContext);
        }


    }
}
