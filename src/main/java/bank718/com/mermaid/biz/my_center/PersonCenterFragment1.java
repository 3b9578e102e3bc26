/*
 * Shows the signed-in user's name and masked phone number from SharedPreferences and handles the
 * menu taps: logout, help, back, certification, share, password manager and about. Logout clears
 * all preferences, posts an "unLogin" String on EventBus and finishes the host. unLongin is a
 * sticky String subscriber, registered in onCreate and removed in onDestroy, and it finishes the
 * host when it receives that string. Help opens a call dialog that is built once and then reused.
 */
package bank718.com.mermaid.biz.my_center;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import bank718.com.mermaid.biz.about.AboutActivity;
import bank718.com.mermaid.biz.certification.CertificationActivity;
import bank718.com.mermaid.biz.passwordmanager.PasswordManagerActivity;
import bank718.com.mermaid.biz.share.ShareActivity;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.utils.SharePrefUtil;
import bank718.com.mermaid.utils.ToastUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolin.xinyi.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonCenterFragment1 extends NNFEActionBarFragment {


    @Bind(R.id.iv_my_person_icon)
    ImageView ivMyPersonIcon;
    @Bind(R.id.tv_my_person_name)
    TextView tvMyPersonName;
    @Bind(R.id.tv_my_person_phone)
    TextView tvMyPersonPhone;

    /**
     * Created lazily by showCallDialog and reused. btn_call is kept so that a later call can
     * relabel the button.
     */
    private Dialog call_dialog = null;
    private Button btn_call;


    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_person_center1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        String name = SharePrefUtil.getString(mContext, "name");
        // An empty or missing name means the user is uncertified; otherwise the stored name gets
        // the certified suffix.
        if (TextUtils.isEmpty(name)) {
            name = "未实名认证";
        } else {

            name = name + "(已实名)";
        }
        tvMyPersonName.setText(name);

        String mobile = SharePrefUtil.getString(mContext, "mobile", "010-123456");

        // Keeps the first three and last four characters around four asterisks. For example,
        // 12345678901 becomes 123****8901, and the default 010-123456 becomes 010****3456. The
        // stored value needs at least four characters for these substring bounds.
        String showMobile = mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4, mobile.length());
        tvMyPersonPhone.setText(showMobile);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @OnClick({R.id.btn_next, R.id.btn_help, R.id.ib_back, R.id.tv_my_person_name, R.id.btn_share, R.id.btn_psd_manager, R.id.btn_about})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Clears every stored preference before notifying subscribers. post is not sticky,
                // so only subscribers registered at this moment receive the string.
                SharePrefUtil.clear(mContext);
                EventBus.getDefault().post("unLogin");
                // unLongin on this fragment runs on this same thread during post and also calls
                // finish on the host.
                mContext.finish();

                break;
            case R.id.btn_help:
                showCallDialog(getString(R.string.tel_num));
                break;
            case R.id.ib_back: {
                getActivity().finish();
            }

            break;

            case R.id.tv_my_person_name:
                // A tap by a certified user does nothing.
                boolean hadcetificate = SharePrefUtil.getBoolean(mContext, "hadcetificate", false);
                //用户登录未实名，跳转实名认证，
                if (!hadcetificate) {
                    ToastUtil.showShortToast(mContext, "请实名认证");
                    CertificationActivity.launch(mContext);
                }

                break;
            case R.id.btn_share:
                ShareActivity.launch(mContext);
                break;

            case R.id.btn_psd_manager:
                PasswordManagerActivity.launch(mContext);
                break;
            case R.id.btn_about:

                AboutActivity.launch(mContext);

                break;
        }
    }

    @Subscribe(priority = 0, sticky = true, threadMode = ThreadMode.POSTING)
    public void unLongin(String event) {
        // Only the exact string unLogin finishes the host; any other String on the bus is ignored
        // here.
        if (event.equals("unLogin")) {
            mContext.finish();
        }
    }


    public void showCallDialog(final String phone_num) {

        // The dialog, its layout and its listeners are built on the first call only.
        if (call_dialog == null) {
            View view = mContext.getLayoutInflater().inflate(R.layout.call_dialog, null);
            call_dialog = new Dialog(mContext, R.style.transparentFrameWindowStyle);
            call_dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            Window window = call_dialog.getWindow();
            window.setWindowAnimations(R.style.main_menu_animstyle);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.x = 0;
            // Places the window at x 0 and y equal to the display height, spanning the full width
            // with wrap-content height, and applies this through onWindowAttributesChanged.
            wl.y = mContext.getWindowManager().getDefaultDisplay().getHeight();

            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            call_dialog.onWindowAttributesChanged(wl);
            call_dialog.setCanceledOnTouchOutside(true);
            call_dialog.show();
            btn_call = (Button) view.findViewById(R.id.btn_call);
            btn_call.setText(phone_num);
            Button btn_cancle = (Button) view.findViewById(R.id.btn_cancle);
            btn_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null or empty number leaves the dialog open. The dial action opens the
                    // dialer with the number filled in; it does not place the call.
                    if (phone_num != null && !phone_num.equals("")) {
                        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone_num));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        call_dialog.dismiss();
                    }
                }
            });
            btn_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    call_dialog.dismiss();
                }
            });

        } else {

            // Only the label changes on reuse; the call listener still dials the number captured
            // on the first call.
            btn_call.setText(phone_num);
            call_dialog.show();
        }


    }

}
