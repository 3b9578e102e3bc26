/*
 * Collects an amount and a term in months for a personal loan request and submits it. The hosting
 * Activity supplies the credit limit and the available limit as arguments, and onActivityCreated
 * displays them. The term label opens a picker that fills months. The send button runs check,
 * which also stores the typed amount in moneny, and sendRequest then submits the amount and term
 * with the saved user id and token. The views exist only between the Butter Knife bind in
 * onCreateView and the unbind in onDestroyView.
 */
package bank718.com.mermaid.biz.financing.old;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.utils.DialogUtil;
import bank718.com.mermaid.utils.SharePrefUtil;
import bank718.com.mermaid.utils.ToastUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolin.xinyi.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FinancingDetailFragment extends NNFEActionBarFragment {
    @Bind(R.id.et_moneny)
    EditText et_moneny;
    @Bind(R.id.tv_day)
    TextView tvTime;
    @Bind(R.id.send)
    Button send;
    @Bind(R.id.tv_edu)
    TextView tv_edu;
    /**
     * Amount text as last read by check; sendRequest sends this string unchanged.
     */
    String moneny;
    long acreditvalue;
    long creditvalue;
    /**
     * Term choices 1 to 12 plus a final cancel entry; the picker treats the last index as clearing
     * the choice.
     */
    final String[] items = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "取消"};
    /**
     * Chosen term in months, or empty when nothing is chosen; check refuses an empty term.
     */
    String months = "";

    @Override
    public Object getTitleString() {
        return "我要融资";
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_finalcingdetail;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The limits are whole currency units shown with a fixed ".00" suffix; for example, 5000
        // is displayed as "5000.00元".
        creditvalue = getArguments().getLong("creditvalue");
        acreditvalue = getArguments().getLong("acreditvalue");
        et_moneny.setHint("可用额度 " + acreditvalue + ".00元");
        tv_edu.setText("授信额度: " + creditvalue + ".00元");

        et_moneny.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class inflates the layout, so the fields are set before
        // onActivityCreated uses them.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @OnClick({R.id.tv_day, R.id.send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_day:
                DialogUtil.showAlertDialog(mContext, "请选择融资期限（月）", items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // With 13 entries, picking index 12 (the cancel entry) makes i + 1 equal
                        // items.length, so the label resets and months clears; picking index 2
                        // sets months to "3".
                        if (items.length == i + 1) {
                            tvTime.setText("请选择融资期限");
                            months = "";
                        } else {
                            tvTime.setText("融资" + items[i] + "个月");
                            months = items[i];
                        }
                    }
                });
                break;
            case R.id.send:
                if (check()) {
                    sendRequest();
                }
                break;
        }
    }

    private void sendRequest() {
        String token = SharePrefUtil.getString(mContext, "token");
        String userid = SharePrefUtil.getString(mContext, "userId");
        // The third argument is a fixed "1"; moneny and months go out as the typed and picked
        // strings.
        Call<NNFEHttpResult> callbody = service.addPersonLoan(userid, moneny, "1", months, token);
        showProgress("加载中...");
        // Enqueuing a clone leaves callbody itself unexecuted; Retrofit delivers the callback on
        // the Android main thread.
        callbody.clone().enqueue(new Callback<NNFEHttpResult>() {
            @Override
            public void onResponse(Call<NNFEHttpResult> call, Response<NNFEHttpResult> response) {
                // A request counts as accepted only when HTTP succeeds and the body status is 0.
                // An HTTP error shows a generic failure toast, and a nonzero status shows the
                // server's message.
                if (!response.isSuccess() || response.body().status != 0) {
                    ToastUtil.showToast(response.isSuccess() ? response.body().msg : "申请失败");
                    cancelProgress();
                    return;
                }
                // On success the progress indicator stays up until the user closes the dialog,
                // which also finishes the hosting Activity.
                DialogUtil.showAlertDialog(mContext, "提示", "申请成功，请耐心等待", "关闭页面", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mContext.finish();
                        cancelProgress();
                    }
                }, "",null);
            }

            @Override
            public void onFailure(Call<NNFEHttpResult> call, Throwable t) {
                ToastUtil.showToast("申请失败");
                cancelProgress();
            }
        });
    }

    private boolean check() {
        // The checks run in order and stop at the first failure. With an available limit of 5000:
        // empty text asks for an amount, "6000" is over the limit, "800" is below the minimum, and
        // "2000" with no term asks for a term.
        moneny = et_moneny.getText().toString();
        if (TextUtils.isEmpty(moneny)) {
            ToastUtil.showLongToast(mContext, "请输入融资金额");
            return false;
        }
        if (Long.parseLong(moneny) > acreditvalue) {
            DialogUtil.showAlertDialog(mContext,"提示","超过最大可用额度，请修改申请！当前可用额度为"+acreditvalue+".00元","确定",null,"",null);
            return false;
        }
        if (Long.parseLong(moneny) < 1000) {
            DialogUtil.showAlertDialog(mContext,"提示","最低融资金额必须大于1000.00元","确定",null,"",null);
            return false;
        }
        if (TextUtils.isEmpty(months)) {
            DialogUtil.showAlertDialog(mContext,"提示","请选择融资期限","确定",null,"",null);
            return false;
        }
        return true;
    }
}
