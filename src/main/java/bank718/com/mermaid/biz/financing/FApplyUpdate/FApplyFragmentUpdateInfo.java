/*
 * Lets a user attach photos to a financing application, one per document slot, and upload each to
 * the server. A tap on an image slot records the slot number in temp_state and opens the camera or
 * gallery crop screen; when that screen broadcasts the saved photo's path, the receiver posts it
 * to a Handler with the slot number as message what. The handler wraps the file in a request body
 * and calls upLoadFinancingPic with the type code for that slot, and a successful upload swaps the
 * slot icon. For the two identity-card sides a per-user flag is also saved in shared preferences
 * and mirrored in fields. The Next button opens the credit-info step only when both flags are set.
 */
package bank718.com.mermaid.biz.financing.FApplyUpdate;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.bean.response.financing.apply.FinancingApplyBean;
import bank718.com.mermaid.bean.response.financing.upload.UploadPic;
import bank718.com.mermaid.biz.camer.OpenCameraOrGellaryActivity;
import bank718.com.mermaid.biz.financing.FApplyCredit.FApplyActivityCreditInfo;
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
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FApplyFragmentUpdateInfo extends NNFEActionBarFragment {

    @Bind(R.id.iv_idcard_positive)
    ImageView iv_idcard_positive;
    @Bind(R.id.iv_idcard_reverse)
    ImageView iv_idcard_reverse;
    @Bind(R.id.iv_work_input)
    ImageView ivWorkInput;
    @Bind(R.id.iv_social_security)
    ImageView ivSocialSecurity;
    @Bind(R.id.iv_input_record)
    ImageView ivInputRecord;
    @Bind(R.id.iv_live)
    ImageView ivLive;
    @Bind(R.id.iv_house)
    ImageView ivHouse;
    @Bind(R.id.iv_other)
    ImageView ivOther;
    @Bind(R.id.btn_before)
    Button btnBefore;
    @Bind(R.id.btn_next)
    Button btnNext;

    private FinancingApplyBean applyBean;

    /**
     * These slot numbers 1 to 8 are what temp_state and the message's what carry, so each must
     * match a case label in hander, which turns it into the upload type code.
     */
    private int idcard_positive = 1;
    private int idcard_reverse = 2;
    private int WorkInput = 3;
    private int SocialSecurity = 4;
    private int InputRecord = 5;
    private int Live = 6;
    private int House = 7;
    private int Other = 8;

    // which picture the next photo result belongs to
    private int temp_state = 0;


    /**
     * Collects only the storage and camera permissions that are currently denied and asks for them
     * in one request with request code 1; when all are granted the list is empty and no request is
     * made. Any exception is printed and ignored.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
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
            e.printStackTrace();
        }
    }

    @Override
    public Object getTitleString() {
        return "上传资料";
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_f_apply_update_info;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered in onCreate and unregistered in onDestroy, so the receiver outlives view
        // recreation and can still deliver a photo path after the view has been torn down.
        BroadcastUtil.registerReceiver(mContext, broadcastReceiver,
                "com.bazzarstar.apps.ui.photo.SUCCESS");
        // The arguments must carry a serializable FinancingApplyBean under "applyBean"; its appNo
        // goes into every upload and the bean is passed on by the Next button.
        applyBean = (FinancingApplyBean) getArguments().getSerializable("applyBean");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView, which inflates the layout returned by
        // getContentView.
        ButterKnife.bind(this, rootView);
        // Registration here is paired with the unregister in onDestroy, wrapped in a try that
        // swallows any exception it throws.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Flags are keyed by user id plus type code, e.g. user id "42" gives the keys "42A001" and
        // "42A002", so one user's uploads don't mark another's. Reading them on every resume shows
        // sides uploaded earlier, but a false flag leaves the icon as it was and does not reset
        // the field.
        String uid = SharePrefUtil.getString(mContext, "userId");
        is_idcard_positive = SharePrefUtil.getBoolean(mContext, uid + "A001", false);
        if (is_idcard_positive){
            iv_idcard_positive.setImageResource(R.drawable.icon_financing_update_success);
        }
        is_idcard_reverse = SharePrefUtil.getBoolean(mContext, uid + "A002", false);
        if (is_idcard_reverse){
            iv_idcard_reverse.setImageResource(R.drawable.icon_financing_update_success);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Sticky with priority 99 and delivered on the posting thread: a "CLOSE_WINDOWS" string, in
     * any letter case, finishes the host activity, including one posted sticky before this
     * fragment registered. Other strings are ignored.
     */
    @Subscribe(priority = 99, sticky = true, threadMode = ThreadMode.POSTING)
    public void closeWindow(String msg) {
        if (msg.equalsIgnoreCase("CLOSE_WINDOWS")) {
            mContext.finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BroadcastUtil.unregisterReceiver(mContext, broadcastReceiver);
        // The "com.SHOWPWD" preference is set to true here and to false on every click in onClick.
        SharePrefUtil.saveBoolean(mContext, "com.SHOWPWD", true);
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception ex) {

        }
    }

    @OnClick({R.id.iv_idcard_positive, R.id.iv_idcard_reverse, R.id.iv_work_input,
            R.id.iv_social_security, R.id.iv_input_record, R.id.iv_live, R.id.iv_house,
            R.id.iv_other, R.id.btn_before, R.id.btn_next})
    public void onClick(View view) {
        SharePrefUtil.saveBoolean(mContext, "com.SHOWPWD", false);
        // Only one slot can be pending at a time: temp_state keeps the last tapped slot, so the
        // next photo broadcast is filed under whichever slot was tapped most recently.
        switch (view.getId()) {
            case R.id.iv_idcard_positive:
                temp_state = idcard_positive;
                OpenCameraOrGellaryActivity.launchForCrop(mContext);
                break;
            case R.id.iv_idcard_reverse:
                temp_state = idcard_reverse;
                OpenCameraOrGellaryActivity.launchForCrop(mContext);
                break;
            case R.id.iv_work_input:
                temp_state = WorkInput;
                OpenCameraOrGellaryActivity.launchForCrop(mContext);
                break;
            case R.id.iv_social_security:
                temp_state = SocialSecurity;
                OpenCameraOrGellaryActivity.launchForCrop(mContext);
                break;
            case R.id.iv_input_record:
                temp_state = InputRecord;
                OpenCameraOrGellaryActivity.launchForCrop(mContext);
                break;
            case R.id.iv_live:
                temp_state = Live;
                OpenCameraOrGellaryActivity.launchForCrop(mContext);
                break;
            case R.id.iv_house:
                temp_state = House;
                OpenCameraOrGellaryActivity.launchForCrop(mContext);
                break;
            case R.id.iv_other:
                temp_state = Other;
                OpenCameraOrGellaryActivity.launchForCrop(mContext);
                break;
            case R.id.btn_before:
                mContext.finish();
                break;
            // Both flags are set only by a successful A001 or A002 upload, or by onResume reading
            // the saved per-user flags; any other missing slot does not block this step.
            case R.id.btn_next:
                if (is_idcard_positive && is_idcard_reverse) {
                    FApplyActivityCreditInfo.launch(mContext, applyBean);
                } else {
                    ToastUtil.showToast("请上传身份证正反面");
                }
                break;
        }
    }

    private boolean check() {
        return true;
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Passes the path through a Message instead of uploading directly, with the current
            // temp_state copied into what at receive time, so the slot is fixed when the broadcast
            // arrives.
            if (intent.getAction().equalsIgnoreCase("com.bazzarstar.apps.ui.photo.SUCCESS")) {
                String tempFilePath = intent.getStringExtra("extra_temp_photo_path");
                System.out.println("path>>>" + tempFilePath);
                Message msg = new Message();
                msg.what = temp_state;
                msg.obj = tempFilePath;
                hander.sendMessage(msg);
            }
        }
    };

    private Handler hander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Maps slot number to type code, e.g. temp_state 4 gives "F001" and temp_state 5 gives
            // "B001"; a what of 0, the initial temp_state, matches no case, so the request body is
            // built but nothing is uploaded.
            File file = new File(msg.obj.toString());
            RequestBody requestBody = RequestBody.create(MediaType.parse("img/jpg"), file);

            switch (msg.what) {
                case 1:
                    LogUtil.e("xyd", "身份证正面照片");
                    upLoadFinancingPic("A001", requestBody);
                    break;
                case 2:
                    upLoadFinancingPic("A002", requestBody);
                    break;
                case 3:
                    upLoadFinancingPic("C001", requestBody);
                    break;
                case 4:
                    upLoadFinancingPic("F001", requestBody);
                    break;
                case 5:
                    upLoadFinancingPic("B001", requestBody);
                    break;
                case 6:
                    upLoadFinancingPic("E001", requestBody);
                    break;
                case 7:
                    upLoadFinancingPic("G001", requestBody);
                    break;
                case 8:
                    upLoadFinancingPic("O001", requestBody);
                    break;
            }
        }
    };

    /**
     * In-memory copies of the saved A001 and A002 flags, read by the Next button; they start false
     * and are only ever set to true.
     */
    private boolean is_idcard_positive = false;
    private boolean is_idcard_reverse = false;

    /**
     * Sends one photo with the user id, user-center id and token read from shared preferences,
     * plus picType and the application number. The call is enqueued asynchronously, and the
     * progress dialog shown first is dismissed in both onResponse and onFailure.
     */
    private void upLoadFinancingPic(final String picType, RequestBody file) {
        showProgress("正在上传中");
        String userid = SharePrefUtil.getString(mContext, "userId");
        String userCenterId = SharePrefUtil.getString(mContext, "userCenterId");
        String token = SharePrefUtil.getString(mContext, "token");
        Call<NNFEHttpResult<UploadPic>> call = service.upLoadFinancingPic(userid, userCenterId,
                token, picType, applyBean.appNo, file);
        call.enqueue(new Callback<NNFEHttpResult<UploadPic>>() {
            @Override
            public void onResponse(Call<NNFEHttpResult<UploadPic>> call, Response<NNFEHttpResult<UploadPic>> response) {
                // Three outcomes: an HTTP success with a nonzero status shows the server's msg and
                // changes nothing; an HTTP success with status 0 shows data.message and marks the
                // slot; any other HTTP response shows a generic failure toast.
                if (response.isSuccess() && response.body().status != 0) {
                    ToastUtil.showLongToast(mContext, response.body().msg);
                } else if (response.isSuccess()) {
                    ToastUtil.showLongToast(mContext, response.body().data.message);
                    // The icons only while the screen is shown; the ID sides uploaded are kept anyway.
                    if (picType.equalsIgnoreCase("A001")) {
                        if (getView() != null) iv_idcard_positive.setImageResource(R.drawable.icon_financing_update_success);
                        String uid = SharePrefUtil.getString(mContext, "userId");
                        // Saving the flag under the user's key lets onResume restore the icon and
                        // the Next check after the fragment is recreated.
                        SharePrefUtil.saveBoolean(mContext, uid + "A001", true);
                        is_idcard_positive = true;
                    } else if (picType.equalsIgnoreCase("A002")) {
                        if (getView() != null) iv_idcard_reverse.setImageResource(R.drawable.icon_financing_update_success);
                        String uid = SharePrefUtil.getString(mContext, "userId");
                        SharePrefUtil.saveBoolean(mContext, uid + "A002", true);
                        is_idcard_reverse = true;
                    } else if (picType.equalsIgnoreCase("C001")) {
                        if (getView() != null) ivWorkInput.setImageResource(R.drawable.icon_financing_update_success);
                    } else if (picType.equalsIgnoreCase("F001")) {
                        if (getView() != null) ivSocialSecurity.setImageResource(R.drawable.icon_financing_update_success);
                    } else if (picType.equalsIgnoreCase("B001")) {
                        if (getView() != null) ivInputRecord.setImageResource(R.drawable.icon_financing_update_success);
                    } else if (picType.equalsIgnoreCase("E001")) {
                        if (getView() != null) ivLive.setImageResource(R.drawable.icon_financing_update_success);
                    } else if (picType.equalsIgnoreCase("G001")) {
                        if (getView() != null) ivHouse.setImageResource(R.drawable.icon_financing_update_success);
                    } else if (picType.equalsIgnoreCase("O001")) {
                        if (getView() != null) ivOther.setImageResource(R.drawable.icon_financing_update_success);
                    }
                } else {
                    ToastUtil.showLongToast(mContext, "上传失败");
                }
                cancelProgress();
            }

            @Override
            public void onFailure(Call<NNFEHttpResult<UploadPic>> call, Throwable t) {
                // A network failure only closes the progress dialog; no message is shown and no
                // flag changes, so the user can tap the slot and try again.
                cancelProgress();
            }
        });
    }
}
