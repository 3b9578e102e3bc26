/*
 * Shows the credit line passed in the "bean" argument, lets the user pick an amount on a seek bar,
 * previews the repayment for it and submits a loan application after a face check. initView fills
 * the labels from the bean and asks getLoanScheduleCalc for a preview whenever the picked amount
 * is at least 10000. The commit button runs check, which also stores the parsed amount in
 * useValue, and faceRecognition then starts the liveness screen. Its result comes back in
 * onActivityResult, which calls useBorrowed only when both comparison codes are "00". On success
 * useBorrowed opens the financing list and closes the host activity.
 */
package bank718.com.mermaid.biz.financing.FApply;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.bean.response.credit.CreditQueryBean;
import bank718.com.mermaid.bean.response.financing.calc.CalcBean;
import bank718.com.mermaid.biz.cardmanager.BindCardActivity;
import bank718.com.mermaid.biz.certification.CertificationActivity;
import bank718.com.mermaid.biz.login.LoginActivity;
import bank718.com.mermaid.biz.my_financing.myfinancinglist.MyFinancingListActivity;
import bank718.com.mermaid.global.StatusString;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.ui.view.SeekBarIndicated;
import bank718.com.mermaid.utils.LogUtil;
import bank718.com.mermaid.utils.SharePrefUtil;
import bank718.com.mermaid.utils.ToastUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolin.xinyi.R;
import com.kaola.pclsdk.liveness.SampleLivenessActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FinancingApplySuccessFragment extends NNFEActionBarFragment {

    @Bind(R.id.tv_total_borrow)
    TextView tv_total_borrow;
    @Bind(R.id.tv_used_borrow)
    TextView tv_used_borrow;
    @Bind(R.id.mSeekBarIndicated)
    SeekBarIndicated mSeekBarIndicated;
    @Bind(R.id.txt_seekbar_indicated_progress)
    TextView tvSeekbarProgress;
    @Bind(R.id.tv_max_available)
    TextView tv_max_available;
    @Bind(R.id.tv_return_period)
    TextView tvReturnPeriod;
    @Bind(R.id.tv_return_month)
    TextView tvReturnMonth;
    @Bind(R.id.tv_rate)
    TextView tvRate;
    @Bind(R.id.tv_aply_for)
    TextView tvAplyFor;
    @Bind(R.id.tv_financed_limit_time)
    TextView tv_financed_limit_time;

    /**
     * Read from the "bean" argument in initDatas(). When it is absent, initView skips filling the
     * labels and the seek bar listener does nothing.
     */
    private CreditQueryBean bean;
    /**
     * Holds the picked amount as text without its trailing unit character, set by check() only
     * when it passes. useBorrowed sends it after the face check returns, so the value sent is the
     * one checked before that screen opened.
     */
    private String useValue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates getContentView() here. initDatas must run before initView
        // because initView reads bean.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        initDatas();
        initView();
        return rootView;
    }

    private void initView() {

        if (bean != null) {

            tv_total_borrow.setText(bean.accLmt);
            // availableAmt is a decimal string truncated to whole units, so "12345.67" shows as
            // 12345. A non-numeric value throws NumberFormatException here.
            tv_used_borrow.setText((int) Double.parseDouble(bean.availableAmt) + "");
            // Shown in units of ten thousand: 50000 becomes 50000 / 10000.0 = 5.0, so the label
            // reads 5.0万.
            tv_max_available.setText(((int) Double.parseDouble(bean.availableAmt) / (10 * 1000.0)) + "万");
            // Each seek bar step stands for 5000, so 50000 available gives a max of 10. With
            // nothing available, the max is left as the layout set it.
            if ((int) Double.parseDouble(bean.availableAmt) != 0) {
                mSeekBarIndicated.setMax
                        ((int) Double.parseDouble(bean.availableAmt) / 5000);
            }
            LogUtil.e("xyd", "bean:" + bean.status);
            // The preview is only requested for 10000 or more, the same floor check() enforces on
            // submit; smaller amounts show zero. The label must hold a number followed only by 元,
            // or parsing throws.
            if (Double.parseDouble(tvSeekbarProgress.getText().toString().replace("元", "")) >= 10000.0) {
                getLoanScheduleCalc();
            } else {
                tvReturnMonth.setText("0.0元");
            }
            tvReturnPeriod.setText(bean.longTerm + "期");
            tvRate.setText(bean.loanRate + "%");
            tvAplyFor.setText(bean.repayTypeLabel);
            tv_financed_limit_time.setText(String.format(getString(R.string.financed_limit_time), bean.limitDate));
        }

        mSeekBarIndicated.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (bean == null) {
                    return;
                }
                // With nothing available, this listener pins the label to 0元 whatever the
                // progress.
                if ((int) (Double.parseDouble(bean.availableAmt)) == 0) {
                    tvSeekbarProgress.setText("0元");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (bean == null) {
                    return;
                }
                if ((int) (Double.parseDouble(bean.availableAmt)) == 0) {
                    tvSeekbarProgress.setText("0元");
                }

                // Releasing the thumb triggers the preview request rather than every progress
                // step, so dragging sends one call instead of many.
                if (Double.parseDouble(tvSeekbarProgress.getText().toString().replace("元", "")) >= 10000.0) {
                    getLoanScheduleCalc();
                } else {
                    tvReturnMonth.setText("0.0元");
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, so a callback that arrives later must check getView() before
        // touching them.
        ButterKnife.unbind(this);
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_financing_apply_success;
    }

    private void initDatas() {
        // getArguments() must be set by whoever creates this fragment, or this throws. A missing
        // "bean" entry leaves bean null.
        bean = ((CreditQueryBean) getArguments().getSerializable("bean"));
    }

    private void getLoanScheduleCalc() {
        String amount = tvSeekbarProgress.getText().toString().replace("元", "");
        // Only the exact text "0" skips the request; "0.0" would still be sent.
        if (amount.equalsIgnoreCase("0")) {
            tvReturnMonth.setText("0.0 元");
        } else {
            // Asks the service for the repayment total of this amount over bean.longTerm periods
            // under bean.productCode. The call runs asynchronously, and its answer fills
            // tvReturnMonth.
            Call<NNFEHttpResult<CalcBean>> loanScheduleCalc = service.getLoanScheduleCalc(bean.productCode
                    , amount, "0.7", bean.longTerm);
            loanScheduleCalc.enqueue(new Callback<NNFEHttpResult<CalcBean>>() {
                @Override
                public void onResponse(Call<NNFEHttpResult<CalcBean>> call, Response<NNFEHttpResult<CalcBean>> response) {
                    // The response may arrive after onDestroyView has unbound the views; returning
                    // here avoids writing to cleared fields.
                    if (getView() == null) {
                        return;
                    }
                    if (response.isSuccess()) {

                        // Status 0 shows loanTermTotAmt and status 1 shows the server message.
                        // Other statuses, HTTP errors and network failures leave the label
                        // unchanged.
                        if (response.body().status == 0) {
                            tvReturnMonth.setText(response.body().data.loanTermTotAmt + " 元");
                        } else if (response.body().status == 1) {
                            ToastUtil.showLongToast(mContext, response.body().msg);
                        }
                    }
                }

                @Override
                public void onFailure(Call<NNFEHttpResult<CalcBean>> call, Throwable t) {

                }
            });
        }
    }

    @OnClick({R.id.btn_commit, R.id.tv_used_borrow, R.id.iv_back})
    public void onClick(View view) {
        // Only commit and back act here. For commit, check() both gates the flow and stores the
        // useValue that useBorrowed later sends.
        switch (view.getId()) {
            case R.id.btn_commit:

                if (check()) {
                    faceRecognition();
                }
                break;
            case R.id.iv_back:
                getActivity().finish();
                break;
        }

    }

    private void faceRecognition() {
        String idNum = SharePrefUtil.getString(mContext, "id_number");
        String name = SharePrefUtil.getString(mContext, "name");
        // The identity number and name saved in preferences are passed to the liveness screen for
        // comparison. Request code 1001 routes its result back to onActivityResult.
        Intent i = new Intent(mContext, SampleLivenessActivity.class);
        i.putExtra("methodName", "validateFaceRecognitionAPK");
        i.putExtra("idCardCode", idNum);
        i.putExtra("idCardName", name);
        i.putExtra("customerId", "YOUR_CUSTOMER_ID");
        i.putExtra("customerKey", "YOUR_CUSTOMER_KEY");

        startActivityForResult(i, 1001);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Collects only the storage and camera permissions that are still denied and asks for them
        // in one request. Any exception from these checks is swallowed, so the screen still opens.
        try {
            List<String> permissionsNeeded = new ArrayList<String>();
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED)
                permissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED)
                permissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);

            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED)
                permissionsNeeded.add(Manifest.permission.CAMERA);
            if (permissionsNeeded.size() > 0) {
                ActivityCompat.requestPermissions(mContext, permissionsNeeded.toArray(new String[permissionsNeeded.size()]), 1);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null data, a missing RESULT extra or an absent JSON key throws and lands in the catch
        // below, which shows the same failure toast as a rejected check.
        if (requestCode == 1001) {
            try {

                JSONObject json = new JSONObject(data.getStringExtra("RESULT"));
                LogUtil.e("xyd", "人脸识别的返回值是：" + json.toString());

                String retCode = json.getString("retCode");
                if (retCode.equals("000000")) {
                    json.getString("retMsg");
                    JSONObject retData = json.getJSONObject("retData");
                    String message = retData.getString("message");
                    String photoResult = retData.getString("photoResult");
                    String idCardResult = retData.getString("idCardResult");
                    String similarity = retData.getString("similarity");
                    LogUtil.e("xyd", "message是:" + message);
                    LogUtil.e("xyd", "photoResult是:" + photoResult);
                    LogUtil.e("xyd", "idCardResult是:" + idCardResult);
                    LogUtil.e("xyd", "similarity相似度是:" + similarity);
                    // Both the photo check and the ID-card check must return "00". Any other pair
                    // is logged through StatusString, and the application is not sent.
                    if ("00".equals(photoResult) && "00".equals(idCardResult)) {//人证比对成功
                        useBorrowed();
                    } else {
                        ToastUtil.showShortToast(mContext, "认证失败");
                        LogUtil.e("xyd", StatusString.getFaceRecognition(photoResult, idCardResult));
                    }

                } else {
                    ToastUtil.showShortToast(mContext, "认证失败");
                }

            } catch (Exception e) {
                ToastUtil.showShortToast(mContext, "认证失败");
                e.printStackTrace();
            }
        }
    }

    /**
     * 验证
     */
    private boolean check() {
        boolean check = false;
        // The checks run in order and stop at the first failure: not logged in opens login, not
        // certified opens certification, and no bound card opens card binding. Each of these
        // returns false.
        if (!SharePrefUtil.getBoolean(mContext, "isLogin", false)) {
            LoginActivity.launch(mContext);
        } else if (!SharePrefUtil.getBoolean(mContext, "hadcetificate", false)) {
            CertificationActivity.launch(mContext);
        } else if (!SharePrefUtil.getBoolean(mContext, "hadbindcard", false)) {
            BindCardActivity.launch(mContext);
        } else {
            String s = tvSeekbarProgress.getText().toString().trim();
            // Drops the last character, the unit, so "15000元" gives "15000". An empty label would
            // throw here.
            useValue = s.substring(0, s.length() - 1);
            if (Double.parseDouble(useValue) == 0) {
                ToastUtil.showLongToast(mContext, "借款金额不能为0！");
            } else if (Double.parseDouble(useValue) < Float.parseFloat("10000.0")) {
                ToastUtil.showLongToast(mContext, "借款金额不能小于1万！");
            } else {
                check = true;
            }
        }
        return check;
    }

    private void useBorrowed() {
        String userId = SharePrefUtil.getString(mContext, "userId", "");
        String suerCenterid = SharePrefUtil.getString(mContext, "userCenterId", "");
        String name = SharePrefUtil.getString(mContext, "name", "");
        // Sends useValue with the user ids and name kept in preferences, plus the bean's term and
        // purpose.
        Call<NNFEHttpResult> call = service.getApplyBrrowed(userId, suerCenterid, name, useValue, bean.longTerm, "CashCreditLimit", "1101", "18", bean.loanPurpose, "借款描述");
        call.enqueue(new Callback<NNFEHttpResult>() {
            @Override
            public void onResponse(Call<NNFEHttpResult> call, Response<NNFEHttpResult> response) {
                if (response.isSuccess()) {
                    // On status 0 the financing list opens and the host activity finishes. That
                    // step is guarded because the fragment may have been detached while the call
                    // ran. Status 1 only shows the message.
                    if (response.body().status == 0) {
                        MyFinancingListActivity.launch(mContext);
                        ToastUtil.showShortToast(mContext, response.body().msg);
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    } else if (response.body().status == 1) {
                        ToastUtil.showShortToast(mContext, response.body().msg);
                    }
                }
            }

            @Override
            public void onFailure(Call<NNFEHttpResult> call, Throwable t) {

            }
        });
    }
}
