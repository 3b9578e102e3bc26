/*
 * Collects two images, an ID card (type 0) and a wage statement (type 1), then submits the
 * application. Each upload button opens the camera-or-gallery crop screen; the cropped path comes
 * back as a broadcast, is passed through a Handler message to be previewed, and is uploaded with
 * the stored token and user id. A successful upload sets the matching flag, and send refuses to
 * submit until both flags are true. The receiver is registered in onActivityCreated and
 * unregistered in onDestroy.
 */
package bank718.com.mermaid.biz.updatamsg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.biz.camer.OpenCameraOrGellaryActivity;
import bank718.com.mermaid.http.RetrofitInterface;
import bank718.com.mermaid.http.RetrofitSingleton;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.utils.BroadcastUtil;
import bank718.com.mermaid.utils.DialogUtil;
import bank718.com.mermaid.utils.SharePrefUtil;
import bank718.com.mermaid.utils.ToastUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolin.xinyi.R;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class UpdataMsgFragment extends NNFEActionBarFragment {

    @Bind(R.id.shenfen)
    Button shenfen;
    @Bind(R.id.liushui)
    Button liushui;
    @Bind(R.id.send)
    Button send;
    @Bind(R.id.imageview)
    ImageView imageview;
    /**
     * 0 for the ID card and 1 for the wage statement; set when a button is pressed and read both
     * when the upload is sent and again when its response arrives.
     */
    private int type = 0;
    /**
     * The action is matched in any case; the cropped file path from "extra_temp_photo_path" is
     * forwarded as a what=1 message to hander.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase(
                    "com.bazzarstar.apps.ui.photo.SUCCESS")) {
                String path = intent.getStringExtra("extra_temp_photo_path");
                System.out.println("path>>>" + path);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = path;
                hander.sendMessage(msg);

            }

        }
    };
    /**
     * True once that image is on record, either from the fragment arguments or from a successful
     * upload; send needs both.
     */
    boolean isshenfen;
    boolean isgongzi;

    @Override
    public int getContentView() {
        return R.layout.fragment_updatamsg;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        BroadcastUtil.registerReceiver(mContext, broadcastReceiver, "com.bazzarstar.apps.ui.photo.SUCCESS");
        // The fragment must be created with an arguments bundle; a missing "shenfen" or "gongzi"
        // key reads as false.
        isshenfen = getArguments().getBoolean("shenfen");
        isgongzi = getArguments().getBoolean("gongzi");
        // Runs after onCreateView has bound the buttons, so their text can be set here.
        if (isshenfen){
            shenfen.setText("上传身份证（已上传）");
        }
        if (isgongzi){
            liushui.setText("上传工资流水（已上传）");
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onActivityCreated.
        BroadcastUtil.unregisterReceiver(mContext, broadcastReceiver);
    }

    @Override
    public Object getTitleString() {
        return "申请额度";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the inflated root through the generated binder.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, so view code running after this must check getView first.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.shenfen, R.id.liushui, R.id.send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shenfen:
                OpenCameraOrGellaryActivity.launchForCrop(mContext);
                // type is set right after starting the picker, and the picture only arrives later
                // through the broadcast, so type is already in place by then.
                type = 0;
                break;
            case R.id.liushui:
                OpenCameraOrGellaryActivity.launchForCrop(mContext);
                type = 1;
                break;
            case R.id.send:
                //上传信息
                if (!isshenfen){
                    ToastUtil.showToast("请上传身份证");
                    return;
                }
                if (!isgongzi){
                    ToastUtil.showToast("请上传工资流水");
                    return;
                }
                Retrofit retrofit = RetrofitSingleton.getRetrofit(mContext);
                RetrofitInterface service = retrofit.create(RetrofitInterface.class);
                String token = SharePrefUtil.getString(mContext, "token");
                String userid = SharePrefUtil.getString(mContext, "userId");
                Call<NNFEHttpResult<String>> callbody = service.submit(token, userid);
                callbody.clone().enqueue(new Callback<NNFEHttpResult<String>>() {
                    @Override
                    public void onResponse(Call<NNFEHttpResult<String>> call, Response<NNFEHttpResult<String>> response) {
                        // Only status 0 is reported as submitted; anything else as failed.
                        cancelProgress();
                        if (!response.isSuccess() || response.body().status != 0) {
                            // An HTTP failure shows a generic message; a successful call with a
                            // nonzero status shows the server's msg.
                            ToastUtil.showToast(response.isSuccess() ? response.body().msg : "提交失败");
                            return;
                        }
                        DialogUtil.showAlertDialog(mContext, "提示", "提交成功，请耐心等待！", "关闭", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Closes the host activity once the success dialog is dismissed.
                                mContext.finish();
                            }
                        }, "", null);
                    }

                    @Override
                    public void onFailure(Call<NNFEHttpResult<String>> call, Throwable t) {
                        cancelProgress();
                        ToastUtil.showToast("提交失败");
                    }
                });
                break;
        }
    }

    /**
     * The no-argument Handler uses the looper of the thread that creates the fragment, so the
     * preview and button text change on that thread.
     */
    private Handler hander = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    String token = SharePrefUtil.getString(mContext, "token");
                    String userid = SharePrefUtil.getString(mContext, "userId");
                    File file = new File(msg.obj.toString());
                    // The whole file is decoded at full size for the preview.
                    imageview.setImageBitmap(BitmapFactory.decodeFile(msg.obj.toString()));
                    // The file is sent as the request body with media type "img/jpg".
                    RequestBody requestBody = RequestBody.create(MediaType.parse("img/jpg"), file);
                    showProgress("上传中...");
                    // type goes to the server as the string "0" or "1".
                    Call<NNFEHttpResult<String>> callbody = service.upload(token, userid, type + "", requestBody);
                    callbody.clone().enqueue(new retrofit2.Callback<NNFEHttpResult<String>>() {
                        @Override
                        public void onResponse(Call<NNFEHttpResult<String>> call, Response<NNFEHttpResult<String>> response) {
                            // Only status 0 counts as uploaded. The current type decides which
                            // button text and flag are updated.
                            if (!response.isSuccess() || response.body().status != 0) {
                                cancelProgress();
                                ToastUtil.showToast(response.isSuccess() ? response.body().msg : "上传失败");
                                return;
                            }
                            // Skips the button and flag updates if the view has been destroyed
                            // while the upload was running.
                            if (getView() == null) {
                                return;
                            }
                            if (type == 0) {
                                shenfen.setText("上传身份证（已上传）");
                                isshenfen = true;
                            } else {
                                liushui.setText("上传工资流水（已上传）");
                                isgongzi = true;
                            }
                            cancelProgress();
                            ToastUtil.showToast("上传成功");
                        }

                        @Override
                        public void onFailure(Call<NNFEHttpResult<String>> call, Throwable t) {
                            cancelProgress();
                            ToastUtil.showToast("上传失败");
                        }
                    });

                    break;
            }
        }


    };

}
