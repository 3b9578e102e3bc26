/*
 * Shows the bound bank card from shared preferences and lets the user delete it. Tapping the right
 * action-bar button posts message 1 to a handler, which opens a masked password dialog. After
 * local length checks, the password, user id and stored card number go to the inherited service's
 * delCard call. On success the preference keys written by BindCardFragment1 are cleared, a
 * delBindCard event is posted and the host activity closes.
 */
package bank718.com.mermaid.biz.cardmanager;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import bank718.com.mermaid.bean.response.ApiResult;
import bank718.com.mermaid.global.StatusString;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.utils.SharePrefUtil;
import bank718.com.mermaid.utils.ToastUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velrolin.xinyi.R;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DelCardFragment extends NNFEActionBarFragment {

    @Bind(R.id.iv_bank_logo)
    ImageView ivBankLogo;
    @Bind(R.id.tvBankName)
    TextView tvBankName;
    @Bind(R.id.tv_card_num)
    TextView tvCardNum;

    @Override
    public Object getTitleString() {
        return "我的银行卡";
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_del_card;
    }

    @Override
    public void initRightButton(Button rightButton) {
        super.initRightButton(rightButton);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText("删卡");
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click only sends message 1; the dialog itself is built in handleMessage.
                handler.sendEmptyMessage(1);
            }
        });
    }

    /**
     * A no-argument Handler runs handleMessage on the looper of the thread that creates the
     * fragment, and the dialog is built there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    final EditText et = new EditText(mContext);
                    // Input is capped at 16 characters and masked; the positive button then
                    // requires at least 6, so accepted lengths are 6 to 16.
                    et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                    et.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    new AlertDialog.Builder(mContext).setTitle("输入交易密码").setView(et).setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String input = et.getText().toString();
                            String userId = SharePrefUtil.getString(mContext, "userId", "");
                            // The card number comes from the bankcardnum key that
                            // BindCardFragment1 saves after a successful bind.
                            String bankCard = SharePrefUtil.getString(mContext, "bankcardnum", "");
                            if (TextUtils.isEmpty(input)) {
                                ToastUtil.showToast("密码不能为空");
                            } else if (input.length() < 6) {
                                ToastUtil.showToast("密码最少是6位");
                            } else {
                                Call<ApiResult<String>> call = service.delCard(userId, input, bankCard, "ANDROID");
                                call.enqueue(new retrofit2.Callback<ApiResult<String>>() {

                                    @Override
                                    public void onResponse(Call<ApiResult<String>> call, Response<ApiResult<String>> response) {
                                        // A non-2xx reply or a null body produces no message here;
                                        // only onFailure reports a network error.
                                        if (response.isSuccess() && response.body() != null) {
                                            if (response.body().isSuccess()) {
                                                ToastUtil.showLongToast(mContext, response.body().data);
                                                // Resets the three keys that BindCardFragment1
                                                // writes when a bind succeeds.
                                                SharePrefUtil.saveBoolean(mContext, "hadbindcard", false);
                                                SharePrefUtil.saveString(mContext, "bankcode", "");
                                                SharePrefUtil.saveString(mContext, "bankcardnum", "");
                                                // This string event mirrors hadBindCard; subscribers
                                                // must match this exact text.
                                                EventBus.getDefault().post("delBindCard");
                                                mContext.finish();
                                            } else
                                                ToastUtil.showLongToast(mContext, response.body().getErrorMessage2());
                                        }

                                    }

                                    @Override
                                    public void onFailure(Call<ApiResult<String>> call, Throwable t) {
                                        ToastUtil.showLongToast(mContext, "系统或网络错误");
                                    }
                                });
                            }
                        }
                    }).setNegativeButton("取消", null).show();
                    break;
            }
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Views must be bound before initView fills them.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private String cardNum;


    private void initView() {
        tvBankName.setText(SharePrefUtil.getString(mContext,"bankcode",""));
        cardNum = SharePrefUtil.getString(mContext, "bankcardnum", "");
        // Masks the number to its first four and last three characters; for example,
        // 6222021234567890 becomes 6222****890. This needs at least four stored characters, which
        // BindCardFragment1's 16-to-19 length check ensures for a saved card.
        tvCardNum.setText(cardNum.substring(0, 4) + "****" + cardNum.substring(cardNum.length() - 3, cardNum.length()));
        String bankcode =  SharePrefUtil.getString(mContext,"bankcode","");
        String bankCardNum = SharePrefUtil.getString(mContext, "bankcardnum", "");
        // bankcode is the key that BindCardFragment1 looked up in reverse from the chosen bank
        // name; StatusString maps it to an icon and to the name shown.
        ivBankLogo.setBackgroundResource(StatusString.getBankIconResId(mContext,bankcode));

        // This replaces the raw key written a few statements earlier, so the visible name is the
        // StatusString lookup.
        tvBankName.setText(StatusString.getBankName(bankcode));
        bankCardNum = bankCardNum.substring(0, 4) + "****" + bankCardNum.substring(bankCardNum.length() - 3, bankCardNum.length());
        tvCardNum.setText(bankCardNum);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
