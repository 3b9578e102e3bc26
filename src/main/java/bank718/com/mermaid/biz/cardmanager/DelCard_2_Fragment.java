/*
 * Asks for the trade password and deletes the user's bound bank card. When the view is created,
 * the fragment binds its views and reads the user id and card number from shared preferences. A
 * send tap runs check, which keeps the trimmed password only if it is non-empty, and then delCard
 * posts the request asynchronously. A successful reply clears the stored card data, posts
 * "delBindCard" on the default EventBus and closes the host activity. A business error or a
 * network failure only shows a toast.
 */
package bank718.com.mermaid.biz.cardmanager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import bank718.com.mermaid.bean.response.ApiResult;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.utils.SharePrefUtil;
import bank718.com.mermaid.utils.ToastUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolin.xinyi.R;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DelCard_2_Fragment extends NNFEActionBarFragment {


    @Bind(R.id.et_payment_psd)
    EditText etPaymentPsd;
    @Bind(R.id.bt_send)
    Button btSend;
    /**
     * These values are kept in fields so the asynchronous delCard can read them: the card number
     * and user id come from preferences, and the password comes from check.
     */
    private String bankCard;
    private String userId;
    private String payPsd;

    @Override
    public Object getTitleString() {
        return "删除银行卡";
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_del_card_2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        ButterKnife.bind(this, view);


        initview();

        return view;
    }

    private void initview() {
        // Missing preference values default to empty strings, which are then sent in the request
        // as they are.
        userId = SharePrefUtil.getString(mContext, "userId", "");
        bankCard = SharePrefUtil.getString(mContext, "bankcardnum", "");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the view is destroyed, so etPaymentPsd and btSend
        // must not be used after this point.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.bt_send)
    public void onClick() {
        //发送删除卡
        if (check()) {
            delCard();
        }

    }

    private boolean check() {
        // Stores the trimmed input in payPsd as a side effect, and delCard relies on this having
        // run first.
        payPsd = etPaymentPsd.getText().toString().trim();
        if (TextUtils.isEmpty(payPsd)) {
            ToastUtil.showShortToast(mContext, "请输入交易密码");
            return false;
        }
        return true;


    }


    private void delCard() {
        Call<ApiResult<String>> call = service.delCard(userId, payPsd, bankCard, "ANDROID");
        call.enqueue(new Callback<ApiResult<String>>() {
            @Override
            public void onResponse(Call<ApiResult<String>> call, Response<ApiResult<String>> response) {
                // Only a successful HTTP reply with a body is handled here; any other reply shows
                // nothing.
                if (response.isSuccess() && response.body() != null) {
                    if (response.body().isSuccess()) {
                        ToastUtil.showLongToast(mContext, response.body().data);
                        // Resetting these keys marks the user as having no bound card. Posting the
                        // event lets subscribers elsewhere refresh before this screen closes.
                        SharePrefUtil.saveBoolean(mContext, "hadbindcard", false);
                        SharePrefUtil.saveString(mContext, "bankcode", "");
                        SharePrefUtil.saveString(mContext, "bankcardnum", "");
                        EventBus.getDefault().post("delBindCard");
                        mContext.finish();
                    } else {
                        ToastUtil.showLongToast(mContext, response.body().getErrorMessage2());
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResult<String>> call, Throwable t) {
                ToastUtil.showLongToast(mContext, "系统或网络错误");
            }
        });
    }

}
