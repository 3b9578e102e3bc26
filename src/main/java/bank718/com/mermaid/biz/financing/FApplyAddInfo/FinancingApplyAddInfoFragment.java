/*
 * Collects the supplementary documents for a cash credit application and then submits the list.
 * Creating the view starts two requests: getCredit loads the required document types into bean,
 * and initView shows them in up to eight slots; getApplyInfor loads applyBean, whose appNo the
 * uploads use. Tapping a slot stores its index and type key in shared fields and opens the crop
 * screen. Its result comes back as a broadcast, which is relayed through a Handler to
 * upLoadFinancingPic; a successful upload swaps the slot icon and marks it in hadUpdate. The next
 * button runs check over those marks and then pathFile, which posts the type list and closes the
 * screen.
 */
package bank718.com.mermaid.biz.financing.FApplyAddInfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.bean.response.credit.CreditQueryBean;
import bank718.com.mermaid.bean.response.financing.apply.FinancingApplyBean;
import bank718.com.mermaid.bean.response.financing.upload.UploadPic;
import bank718.com.mermaid.biz.camer.OpenCameraOrGellaryActivity;
import bank718.com.mermaid.biz.financing.FApplySuccess.FApplySuccessActivity;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.utils.BroadcastUtil;
import bank718.com.mermaid.utils.LogUtil;
import bank718.com.mermaid.utils.SharePrefUtil;
import bank718.com.mermaid.utils.ToastUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolin.xinyi.R;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FinancingApplyAddInfoFragment extends NNFEActionBarFragment {

    @Bind(R.id.iv_1)
    ImageView iv1;
    @Bind(R.id.iv_2)
    ImageView iv2;
    @Bind(R.id.iv_3)
    ImageView iv3;
    @Bind(R.id.iv_4)
    ImageView iv4;
    @Bind(R.id.iv_5)
    ImageView iv5;
    @Bind(R.id.iv_6)
    ImageView iv6;
    @Bind(R.id.iv_7)
    ImageView iv7;
    @Bind(R.id.iv_8)
    ImageView iv8;
    @Bind(R.id.btn_next)
    Button btnNext;
    @Bind(R.id.tv_1)
    TextView tv1;
    @Bind(R.id.tv_2)
    TextView tv2;
    @Bind(R.id.tv_3)
    TextView tv3;
    @Bind(R.id.tv_4)
    TextView tv4;
    @Bind(R.id.tv_5)
    TextView tv5;
    @Bind(R.id.tv_6)
    TextView tv6;
    @Bind(R.id.tv_7)
    TextView tv7;
    @Bind(R.id.tv_8)
    TextView tv8;

    /**
     * Null until getCredit succeeds. Its patchTypeList decides how many slots are shown and what
     * key each slot uploads under.
     */
    private CreditQueryBean bean;
    /**
     * Type key of the slot tapped last. It is read when the photo broadcast arrives, and this is
     * how the upload learns which document it carries.
     */
    private String temp_state = "";
    /**
     * Index 0 to 7 of the slot tapped last. It is read again only when an upload response arrives,
     * so the icon and flag change on whichever slot was tapped most recently.
     */
    private int IV_STATION = 0;
    /**
     * Set in initView from the list size and 0 before that; both check and pathFile loop up to it.
     */
    private int total_need_upload_num;//需要上传材料的数量
    /**
     * Only its appNo is used, as the application number for each picture upload.
     */
    private FinancingApplyBean applyBean;
    /**
     * One flag per slot, indexed like IV_STATION. changeIconAfterUpload sets a flag after a
     * successful upload, and check reads the flags.
     */
    boolean[] hadUpdate = new boolean[8];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The receiver is registered here and unregistered in onDestroy, so it spans the
        // fragment's whole life rather than one view.
        BroadcastUtil.registerReceiver(mContext, broadcastReceiver, "com.bazzarstar.apps.ui.photo.SUCCESS");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class's onCreateView returns the root into which the annotated fields are
        // bound.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        //注入
        ButterKnife.bind(this, rootView);
        // Both requests run at the same time and can finish in either order. Only getCredit's
        // result fills the UI, while applyBean is needed only once an upload starts.
        getCredit();
        getApplyInfor();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // After unbind the view fields are null, so callbacks that touch views first check
        // getView().
        super.onDestroyView();
        //解除注入
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BroadcastUtil.unregisterReceiver(mContext, broadcastReceiver);
        // Writes true back to the flag that every tap in onClick sets to false.
        SharePrefUtil.saveBoolean(mContext, "com.SHOWPWD", true);
    }

    /**
     * 获取资料补件
     */
    private void getCredit() {
        String userId = SharePrefUtil.getString(mContext, "userId", "");
        String userCenterId = SharePrefUtil.getString(mContext, "userCenterId");
        String token = SharePrefUtil.getString(mContext, "token");
        String idNumber = SharePrefUtil.getString(mContext, "id_number");
        Call<NNFEHttpResult<CreditQueryBean>> call = service.getCreditStatus(userId, userCenterId, token, "CashCreditLimit", idNumber);
        call.enqueue(new Callback<NNFEHttpResult<CreditQueryBean>>() {
            @Override
            public void onResponse(Call<NNFEHttpResult<CreditQueryBean>> call, Response<NNFEHttpResult<CreditQueryBean>> response) {
                // The view may be gone by the time the response arrives, and initView would then
                // touch null fields.
                if (getView() == null) {
                    return;
                }
                if (response.isSuccess()) {
                    // Status 0 means success and status 1 carries a server message to show. Any
                    // other status is ignored.
                    if (response.body().status == 0) {//成功
                        bean = response.body().data;
                        initView();
                    } else if (response.body().status == 1) {//失败
                        ToastUtil.showShortToast(mContext, response.body().msg);
                    }
                } else {
                    // Reached when the HTTP response is not a success, for example a 500.
                    ToastUtil.showToast("系统或网络错误");
                }
            }

            @Override
            public void onFailure(Call<NNFEHttpResult<CreditQueryBean>> call, Throwable t) {
                // Closes the shared progress dialog, which getApplyInfor opened.
                cancelProgress();
                LogUtil.e("xyd", t.toString());
                ToastUtil.showShortToast(mContext, "系统或网络错误");
            }
        });
    }


    /**
     * 获取最新的申请信息
     */
    private void getApplyInfor() {
        // This dialog is closed in both callbacks below, and also by getCredit's failure path.
        showProgress("加载中....");
        Call<NNFEHttpResult<FinancingApplyBean>> applyInfor =
                service.getApplyInfor(SharePrefUtil.getString(mContext, "userId"), SharePrefUtil.getString(mContext, "userCenterId"),
                        SharePrefUtil.getString(mContext, "token"), "CashCreditLimit");
        applyInfor.enqueue(new Callback<NNFEHttpResult<FinancingApplyBean>>() {
            @Override
            public void onResponse(Call<NNFEHttpResult<FinancingApplyBean>> call, Response<NNFEHttpResult<FinancingApplyBean>> response) {
                // A failed HTTP response leaves applyBean null without any message; a later upload
                // then stops with the network error toast.
                if (response.isSuccess()) {
                    if (response.body().status == 0) {//成功
                        applyBean = response.body().data;
                    } else if (response.body().status == 1) {//失败
                        ToastUtil.showLongToast(mContext, response.body().msg);
                    }
                }
                cancelProgress();

            }

            @Override
            public void onFailure(Call<NNFEHttpResult<FinancingApplyBean>> call, Throwable t) {
                ToastUtil.showLongToast(mContext, mContext.getString(R.string.net_error));
                cancelProgress();
            }
        });
    }

    private void initView() {
        // Slot 1 only gets its label, while slots 2 to 8 are also made visible, one per extra list
        // item. For example, a list of 3 fills slots 1 to 3 and leaves 4 to 8 as they are. Items
        // after the eighth get no slot.
        if (bean == null || bean.patchTypeList == null) return;
        total_need_upload_num = bean.patchTypeList.size();
        if (total_need_upload_num >= 1) {//需要补件的数量
            tv1.setText(bean.patchTypeList.get(0).label);
        }
        if (total_need_upload_num >= 2) {//需要补件的数量
            iv2.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.VISIBLE);
            tv2.setText(bean.patchTypeList.get(1).label);
        }
        if (total_need_upload_num >= 3) {//需要补件的数量
            iv3.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.VISIBLE);
            tv3.setText(bean.patchTypeList.get(2).label);
        }
        if (total_need_upload_num >= 4) {//需要补件的数量
            iv4.setVisibility(View.VISIBLE);
            tv4.setVisibility(View.VISIBLE);
            tv4.setText(bean.patchTypeList.get(3).label);
        }
        if (total_need_upload_num >= 5) {//需要补件的数量
            iv5.setVisibility(View.VISIBLE);
            tv5.setVisibility(View.VISIBLE);
            tv5.setText(bean.patchTypeList.get(4).label);
        }
        if (total_need_upload_num >= 6) {//需要补件的数量
            iv6.setVisibility(View.VISIBLE);
            tv6.setVisibility(View.VISIBLE);
            tv6.setText(bean.patchTypeList.get(5).label);
        }

        if (total_need_upload_num >= 7) {//需要补件的数量
            iv7.setVisibility(View.VISIBLE);
            tv7.setVisibility(View.VISIBLE);
            tv7.setText(bean.patchTypeList.get(6).label);
        }
        if (total_need_upload_num >= 8) {//需要补件的数量
            iv8.setVisibility(View.VISIBLE);
            tv8.setVisibility(View.VISIBLE);
            tv8.setText(bean.patchTypeList.get(7).label);
        }
    }

    @OnClick({R.id.iv_1, R.id.iv_2, R.id.iv_3, R.id.iv_4, R.id.iv_5, R.id.iv_6, R.id.iv_7, R.id.iv_8, R.id.btn_next})
    public void onClick(View view) {
        // Every tap, including the next button, sets this shared preference to false.
        SharePrefUtil.saveBoolean(mContext, "com.SHOWPWD", false);
        switch (view.getId()) {
            case R.id.iv_1:
                // The first slot shows before the list of wanted documents has loaded.
                if (bean == null || bean.patchTypeList == null || bean.patchTypeList.isEmpty()) {
                    break;
                }
                IV_STATION = 0;
                temp_state = bean.patchTypeList.get(0).key;
                OpenCameraOrGellaryActivity.launchForCrop(mContext);
                break;
            case R.id.iv_2:
                // The crop screen reports back by broadcast, so the slot index and key are kept in
                // fields for the receiver and for the upload response to read.
                IV_STATION = 1;
                temp_state = bean.patchTypeList.get(1).key;
                OpenCameraOrGellaryActivity.launchForCrop(mContext);
                break;
            case R.id.iv_3:
                IV_STATION = 2;
                temp_state = bean.patchTypeList.get(2).key;
                OpenCameraOrGellaryActivity.launchForCrop(mContext);
                break;
            case R.id.iv_4:
                IV_STATION = 3;
                temp_state = bean.patchTypeList.get(3).key;
                OpenCameraOrGellaryActivity.launchForCrop(mContext);
                break;
            case R.id.iv_5:
                IV_STATION = 4;
                temp_state = bean.patchTypeList.get(4).key;
                OpenCameraOrGellaryActivity.launchForCrop(mContext);
                break;
            case R.id.iv_6:
                IV_STATION = 5;
                temp_state = bean.patchTypeList.get(5).key;
                OpenCameraOrGellaryActivity.launchForCrop(mContext);
                break;
            case R.id.iv_7:
                IV_STATION = 6;
                temp_state = bean.patchTypeList.get(6).key;
                OpenCameraOrGellaryActivity.launchForCrop(mContext);
                break;
            case R.id.iv_8:
                IV_STATION = 7;
                temp_state = bean.patchTypeList.get(7).key;
                OpenCameraOrGellaryActivity.launchForCrop(mContext);
                break;
            case R.id.btn_next:
                // Submission happens only when check passes; otherwise check has already shown a
                // toast.
                if (check()) pathFile();
                break;
        }

    }

    /**
     * 上传所有补件
     */
    private void pathFile() {
        // Builds one entry per required type in list order. For two types k0 and k1 the result is
        // [{"accessoryType":k0,"accessoryCount":"1","requiredFlag":"Y"},{"accessoryType":k1,…}].
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < total_need_upload_num; i++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("accessoryType", bean.patchTypeList.get(i).key);
                jsonObject.put("accessoryCount", "1");
                jsonObject.put("requiredFlag", "Y");
                jsonArray.put(jsonObject);
            }
        } catch (JSONException e) {
            // If building fails, the array built so far is still sent.
            e.printStackTrace();
        }

        // The application number here comes from the credit query bean, not from applyBean as in
        // the picture uploads.
        Call<NNFEHttpResult> patch = service.patch(bean.appNo, jsonArray.toString());
        patch.enqueue(new Callback<NNFEHttpResult>() {
            @Override
            public void onResponse(Call<NNFEHttpResult> call, Response<NNFEHttpResult> response) {
                if (response.isSuccess()) {
                    if (response.body().status == 0) {//成功
                        ToastUtil.showLongToast(mContext, "补件成功");
                        // On success it opens the success screen with 1, posts "CLOSE_WINDOWS" on
                        // the default EventBus for any subscribers, and finishes the host
                        // activity.
                        FApplySuccessActivity.launch(mContext, 1);
                        EventBus.getDefault().post("CLOSE_WINDOWS");
                        mContext.finish();
                    } else if (response.body().status == 1) {//失败
                        ToastUtil.showLongToast(mContext, response.body().msg);
                    }
                }
            }

            @Override
            public void onFailure(Call<NNFEHttpResult> call, Throwable t) {

            }
        });

    }

    //检查补件
    private boolean check() {
        // No loaded list means nothing is required, so submission is allowed.
        if (bean == null || bean.patchTypeList == null || bean.patchTypeList.size() <= 0) return true;
        boolean isEnd = true;
        // isEnd becomes false at the first slot without an upload, and the method stops there with
        // a toast. For example, with 3 slots and flags [true, false, true] it fails at i = 1.
        for (int i = 0; i < total_need_upload_num; i++) {
            if (isEnd && hadUpdate[i]) {
                isEnd = true;
            } else {
                isEnd = false;
            }
            if (!isEnd) {
                ToastUtil.showLongToast(mContext, "请上传完整所有需要的信息");
                return false;
            }
        }
        return true;
    }

    //上传补件图片
    private void upLoadFinancingPic(String picType, RequestBody file) {
        // The application number comes with the apply info, which may have failed to load.
        if (applyBean == null) {
            ToastUtil.showLongToast(mContext, mContext.getString(R.string.net_error));
            return;
        }
        // The dialog is closed in both callbacks. The key chosen by the handler becomes picType,
        // and the file becomes the multipart body.
        showProgress("正在上传中");
        String userid = SharePrefUtil.getString(mContext, "userId");
        String userCenterId = SharePrefUtil.getString(mContext, "userCenterId");
        String token = SharePrefUtil.getString(mContext, "token");
        Call<NNFEHttpResult<UploadPic>> call = service.upLoadFinancingPic(userid, userCenterId, token,
                picType, applyBean.appNo, file);
        call.enqueue(new Callback<NNFEHttpResult<UploadPic>>() {
            @Override
            public void onResponse(Call<NNFEHttpResult<UploadPic>> call, Response<NNFEHttpResult<UploadPic>> response) {
                if (getView() == null) {
                    return;
                }
                // Status 0 shows the server's message and marks the current slot. Any other status
                // on a successful HTTP response shows msg, and an HTTP error shows a generic
                // upload failure.
                if (response.isSuccess() && response.body().status == 0) {
                    ToastUtil.showLongToast(mContext, response.body().data.message);
                    changeIconAfterUpload();
                } else if (response.isSuccess()) {
                    ToastUtil.showLongToast(mContext, response.body().msg);
                } else {
                    ToastUtil.showLongToast(mContext, "上传失败");
                }
                cancelProgress();
            }

            @Override
            public void onFailure(Call<NNFEHttpResult<UploadPic>> call, Throwable t) {
                cancelProgress();
            }

        });
    }

    //成功上传照片后改变图标
    private void changeIconAfterUpload() {
        // Maps the stored slot index to its image view and flag. Values outside 0 to 7 change
        // nothing.
        switch (IV_STATION) {
            case 0:
                iv1.setImageResource(R.drawable.icon_financing_update_success);
                hadUpdate[0] = true;
                break;
            case 1:
                iv2.setImageResource(R.drawable.icon_financing_update_success);
                hadUpdate[1] = true;
                break;
            case 2:
                iv3.setImageResource(R.drawable.icon_financing_update_success);
                hadUpdate[2] = true;
                break;
            case 3:
                iv4.setImageResource(R.drawable.icon_financing_update_success);
                hadUpdate[3] = true;
                break;
            case 4:
                iv5.setImageResource(R.drawable.icon_financing_update_success);
                hadUpdate[4] = true;
                break;
            case 5:
                iv6.setImageResource(R.drawable.icon_financing_update_success);
                hadUpdate[5] = true;
                break;
            case 6:
                iv7.setImageResource(R.drawable.icon_financing_update_success);
                hadUpdate[6] = true;
                break;
            case 7:
                iv8.setImageResource(R.drawable.icon_financing_update_success);
                hadUpdate[7] = true;
                break;
        }
    }

    //照片成功的广播
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is compared case-insensitively with the same string used at registration.
            if (intent.getAction().equalsIgnoreCase("com.bazzarstar.apps.ui.photo.SUCCESS")) {
                String tempFilePath = intent.getStringExtra("extra_temp_photo_path");
                System.out.println("path>>>" + tempFilePath);
                // The path and the current temp_state are packed into a Message. The Handler, made
                // with no looper argument, takes the looper of the thread that created this
                // fragment and runs the upload from that queue.
                Message msg = Message.obtain();
                Bundle bundle = new Bundle();
                bundle.putString("msg", temp_state);
                bundle.putString("obj", tempFilePath);
                msg.setData(bundle);
                hander.sendMessage(msg);
            }
        }
    };

    private Handler hander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The key picked when the slot was tapped decides the upload type. Only the eight keys
            // listed start an upload; any other key drops the photo.
            String s = msg.getData().getString("msg");
            File file = new File(msg.getData().getString("obj"));
            // OkHttp reads the file's bytes when the request is sent, not here, with the media
            // type given as "img/jpg".
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse(
                            "img/jpg"), file);
            switch (s) {
                case "A001"://上传身份证正面
                    LogUtil.e("xyd","身份证正面照片");
                    upLoadFinancingPic("A001", requestBody);
                    break;
                case "A002":
                    upLoadFinancingPic("A002", requestBody);
                    break;
                case "C001":
                    upLoadFinancingPic("C001", requestBody);
                    break;
                case "F001":
                    upLoadFinancingPic("F001", requestBody);
                    break;
                case "B001":
                    upLoadFinancingPic("B001", requestBody);
                    break;
                case "E001":
                    upLoadFinancingPic("E001", requestBody);
                    break;
                case "G001":
                    upLoadFinancingPic("G001", requestBody);
                    break;
                case "O001":
                    upLoadFinancingPic("O001", requestBody);
                    break;
            }
        }
    };

    @Override
    public Object getTitleString() {
        // Title shown in the action bar of the base fragment.
        return "补件列表";
    }

    @Override
    public int getContentView() {
        // Layout that holds the slots and labels bound above.
        return R.layout.fragment_financing_apply_add;
    }
}
