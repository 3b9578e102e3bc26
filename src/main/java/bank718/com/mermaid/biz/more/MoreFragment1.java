/*
 * A second "More" screen showing a personal-centre row, the masked mobile number and certification
 * status when logged in, entries for invite, about and help, and a service row that opens a call
 * dialog. Display state comes from the shared preference flags isLogin, mobile and hadcetificate.
 * setStatus redraws it when the activity is created, on each resume, for every String posted on
 * the default EventBus, and after the login button is pressed. The fragment stays registered on
 * the bus from onCreate to onDestroy, longer than its view lives, so the receiver checks getView
 * before touching views. Clicks go through onClick to an activity launch, a login or logout, or
 * the call dialog.
 */
package bank718.com.mermaid.biz.more;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bank718.com.mermaid.biz.about.AboutActivity;
import bank718.com.mermaid.biz.cardmanager.BindCardActivity;
import bank718.com.mermaid.biz.cardmanager.DelCardActivity;
import bank718.com.mermaid.biz.certification.CertificationActivity;
import bank718.com.mermaid.biz.helpcenter.HelpCenterActivity;
import bank718.com.mermaid.biz.login.LoginActivity;
import bank718.com.mermaid.biz.my_center.PersonCenterActivity;
import bank718.com.mermaid.biz.share.ShareActivity;
import bank718.com.mermaid.http.NetworkUtil;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.utils.LogUtil;
import bank718.com.mermaid.utils.SharePrefUtil;
import bank718.com.mermaid.utils.ToastUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolin.xinyi.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoreFragment1 extends NNFEActionBarFragment
{
    private String TAG = "MoreFragment";

    private Intent intent;
    @Bind(R.id.btn_morelogin)
    Button btnMorelogin;
    @Bind(R.id.rl_moreperson)
    RelativeLayout rlMoreperson;
    @Bind(R.id.tv_login_status)
    TextView tvLoginStatus;
    @Bind(R.id.tv_more_mobile)
    TextView tvMoreMobile;
    @Bind(R.id.tv_more_approve)
    TextView tvMoreApprove;
    @Bind(R.id.tv_more_service)
    TextView tvMoreService;

    /**
     * Built on the first showCallDialog call and reused afterwards; btn_call is kept so later
     * calls can change its label without rebuilding the dialog.
     */
    private Dialog call_dialog = null;
    private Button btn_call;


    @Override
    public Object getTitleString()
    {
        return "更多";
    }

    @Override
    public int getContentView()
    {
        return R.layout.fragment_more1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // With sticky delivery, registering here can hand over the last sticky String before any
        // view exists, which receive guards against.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = super.onCreateView(inflater,container,savedInstanceState);
        ButterKnife.bind(this, rootView);

        // Network state and the local IP address are only written to the log; nothing on this
        // screen depends on them.
        int state = NetworkUtil.getNetState(mContext);
        LogUtil.e("xyd", "NetState is " + state);

        LogUtil.e("xyd", "wifi:" + NetworkUtil.isWifi(mContext) + ";\n 3G:" + NetworkUtil.is3G(mContext) + ";\n 2G:" + NetworkUtil.is2G(mContext) + ";\n wifi is enable: " + NetworkUtil.isWifiEnabled(mContext));
        String localIp = NetworkUtil.getLocalIpAddress();
        LogUtil.e("xyd", "localIpAddress is: " + localIp);

        intent=new Intent();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        mActionBar.getLeftButton().setVisibility(View.INVISIBLE);
        // The views are bound by this point, so the first status draw can happen here.
        setStatus();
    }

    /**
     * Called on the posting thread for every String posted to the default bus, whatever its text.
     * Because sticky is set, the last sticky String, if there is one, is delivered as soon as the
     * fragment registers. The status is set only while the view is there.
     */
    @Subscribe(priority = 0, sticky = true, threadMode = ThreadMode.POSTING)
    public void receive(String message) {
        // receive can run between onDestroyView and onDestroy, when unbind has already nulled the
        // view fields, so it returns early there.
        if (getView() == null) {
            return;
        }
        setStatus();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every return to the foreground, for example after LoginActivity closes.
        setStatus();
        initView();
    }

    private void initView(){
        LogUtil.e("xyd-userid:",SharePrefUtil.getString(mContext,"userId",""));
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the fragment gets no events after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    public void setStatus(){
        LogUtil.e("xyd","是否已经登录:" + SharePrefUtil.getBoolean(mContext,"isLogin",false));
        // Logged in: hides the "not logged in" text and shows the mobile, masked as in
        // "13812345678" becoming "138****5678", which assumes at least 11 stored characters.
        if(SharePrefUtil.getBoolean(mContext, "isLogin", false)){
            String phoneNum = SharePrefUtil.getString(mContext, "mobile",null);
            String showPhonenum = phoneNum.substring(0,3)+ "****"+ phoneNum.substring(7,11);
            tvMoreMobile.setVisibility(View.VISIBLE);
            tvMoreApprove.setVisibility(View.VISIBLE);
            tvLoginStatus.setVisibility(View.GONE);
            tvMoreMobile.setText(showPhonenum);
            btnMorelogin.setText("退出登录");
        }else {
            tvMoreMobile.setVisibility(View.GONE);
            tvMoreApprove.setVisibility(View.GONE);
            tvLoginStatus.setVisibility(View.VISIBLE);
            btnMorelogin.setText("登录");
        }
        // Set whatever the login state is, but tvMoreApprove is GONE while logged out, so the text
        // shows only after login.
        if(SharePrefUtil.getBoolean(mContext,"hadcetificate",false)){
            tvMoreApprove.setText("已认证");
        }else {
            tvMoreApprove.setText("未认证");
        }

    }

    private void gotoCardManager(){
        if (!SharePrefUtil.getBoolean(mContext,"hadcetificate",false)) {
            // 如果未实名认证则去实名认证界面
            CertificationActivity.launch(mContext);
        } else if (!SharePrefUtil.getBoolean(mContext, "hadbindcard", false)) {
            // 如果未绑定银行卡则去绑定银行卡界面
            BindCardActivity.launch(mContext);
        } else {
            DelCardActivity.launch(mContext);
        }
    }
    @OnClick({
            R.id.rl_moreperson,
            R.id.btn_moreyaoqing,
            R.id.btn_moreabout,
            R.id.btn_morehelp,
            R.id.rl_moreservice,
            R.id.btn_morelogin
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_moreperson:
                gotoMorePerson();
                break;
            case R.id.btn_moreyaoqing:
                ShareActivity.launch(mContext);
                break;
            case R.id.btn_moreabout:
                AboutActivity.launch(mContext);
                break;
            case R.id.btn_morehelp:
                HelpCenterActivity.launch(mContext);
                break;
            case R.id.rl_moreservice:
                // The number offered in the dialog is the visible service text with surrounding
                // spaces removed.
                showCallDialog(tvMoreService.getText().toString().trim());
                break;
            case R.id.btn_morelogin:
                loginButtonClicked();
                break;
            default:
                break;
        }
    }
    private void loginButtonClicked(){
        // This fragment subscribes to String on the posting thread, so post("unLogin") runs
        // receive and setStatus before it returns; the setStatus call after it redraws the same
        // state again.
        if(SharePrefUtil.getBoolean(mContext,"isLogin",false)){
            SharePrefUtil.clear(mContext);
            ToastUtil.showToast("已退出登录");
            EventBus.getDefault().post("unLogin");
            setStatus();
            initView();
        }else {
            // launch returns at once, so this draw still shows logged out; onResume refreshes once
            // the login screen closes.
            LoginActivity.launch(mContext);
            setStatus();
        }
    }
    private void gotoMorePerson(){
        // Opens the personal centre only when logged in; otherwise it calls showLoginDialog
        // instead.
        if(SharePrefUtil.getBoolean(mContext,"isLogin",false)){
            PersonCenterActivity.launch(mContext);
        }else {
            showLoginDialog(mContext);
        }

    }

    public void showCallDialog(final String phone_num) {
        // The first call inflates and sets up the dialog; any later call only relabels btn_call
        // and shows the same instance.
        if(call_dialog==null) {
            View view = mContext.getLayoutInflater().inflate(R.layout.call_dialog, null);
            call_dialog = new Dialog(mContext, R.style.transparentFrameWindowStyle);
            call_dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            Window window = call_dialog.getWindow();
            window.setWindowAnimations(R.style.main_menu_animstyle);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.x = 0;
            // Places the window at x 0 and y equal to the display height in pixels, full width,
            // with a height that fits its content.
            wl.y = mContext.getWindowManager().getDefaultDisplay().getHeight();
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Hands the edited attributes back to the dialog's window.
            call_dialog.onWindowAttributesChanged(wl);
            call_dialog.setCanceledOnTouchOutside(true);
            call_dialog.show();
            // Kept in a field because the reuse branch below must relabel this button.
            btn_call = (Button) view.findViewById(R.id.btn_call);
            btn_call.setText(phone_num);
            Button btn_cancle = (Button) view.findViewById(R.id.btn_cancle);
            btn_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the number is null or empty, the tap does nothing and the dialog stays
                    // open.
                    if (phone_num != null && !phone_num.equals("")) {
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                                .parse("tel:" + phone_num));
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
        }else {
            // Reuse path: only the button label changes before the existing dialog is shown again.
            btn_call.setText(phone_num);
            call_dialog.show();
        }

    }



}
