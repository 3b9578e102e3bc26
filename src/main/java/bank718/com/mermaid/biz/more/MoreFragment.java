/*
 * A "More" screen with rows for about, share, card, password and help, plus a login or logout
 * button whose label and row visibility follow the isLogin flag in shared preferences. Views are
 * bound in onCreateView and unbound in onDestroyView; onResume rereads the flag through
 * setLoginButtonText and initView, so coming back from another screen redraws the state. Every
 * click goes through onActionClick, which opens an activity or, for the button, logs out by
 * clearing preferences and posting "unLogin" on the default EventBus. The card row picks one of
 * three screens from two more preference flags.
 */
package bank718.com.mermaid.biz.more;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import bank718.com.mermaid.biz.about.AboutActivity;
import bank718.com.mermaid.biz.cardmanager.BindCardActivity;
import bank718.com.mermaid.biz.cardmanager.DelCardActivity;
import bank718.com.mermaid.biz.certification.CertificationActivity;
import bank718.com.mermaid.biz.helpcenter.HelpCenterActivity;
import bank718.com.mermaid.biz.login.LoginActivity;
import bank718.com.mermaid.biz.passwordmanager.PasswordManagerActivity;
import bank718.com.mermaid.biz.share.ShareActivity;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.utils.LogUtil;
import bank718.com.mermaid.utils.SharePrefUtil;
import bank718.com.mermaid.utils.ToastUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolin.xinyi.R;

import org.greenrobot.eventbus.EventBus;

public class MoreFragment extends NNFEActionBarFragment
{
    private String TAG = "MoreFragment";
    private Intent intent;
    @Bind(R.id.about)
    LinearLayout about;
    @Bind(R.id.share)
    LinearLayout share;
    @Bind(R.id.card)
    LinearLayout card;
    @Bind(R.id.password)
    LinearLayout password;
    @Bind(R.id.help)
    LinearLayout help;
    @Bind(R.id.bt_into)
    Button btLogin;

    @Override
    public Object getTitleString()
    {
        return "更多";
    }

    @Override
    public int getContentView()
    {
        return R.layout.fragment_more;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The base class builds rootView; binding has to come after it so every @Bind id resolves
        // against that tree.
        View rootView = super.onCreateView(inflater,container,savedInstanceState);
        ButterKnife.bind(this, rootView);
        intent=new Intent();
        return rootView;
    }

    /**
     * 初始化控件
     */
    private void initView(){
        // The share, card and password rows show only while logged in; a missing isLogin key reads
        // as false, so they are hidden by default.
        if(!SharePrefUtil.getBoolean(mContext,"isLogin",false)){
            share.setVisibility(View.GONE);
            card.setVisibility(View.GONE);
            password.setVisibility(View.GONE);
        }else{
            share.setVisibility(View.VISIBLE);
            card.setVisibility(View.VISIBLE);
            password.setVisibility(View.VISIBLE);
        }
        LogUtil.e("xyd-userid:",SharePrefUtil.getString(mContext,"userId",""));
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Unbinding after super.onDestroyView nulls the view fields so the fragment keeps no views
        // between onDestroyView and a new onCreateView.
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // INVISIBLE hides the action bar's left button but keeps its space in the bar.
        mActionBar.getLeftButton().setVisibility(View.INVISIBLE);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Sets the label as soon as the view exists, before the first onResume.
        setLoginButtonText();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment comes back to the foreground, for example when LoginActivity
        // closes, so label and rows match the latest isLogin value.
        setLoginButtonText();
        initView();
    }

    public void setLoginButtonText(){
        LogUtil.e("xyd","是否已经登录:" + SharePrefUtil.getBoolean(mContext,"isLogin",false));
        if(SharePrefUtil.getBoolean(mContext, "isLogin", false)){
            String phoneNum = SharePrefUtil.getString(mContext, "mobile",null);
            // Relies on "mobile" holding at least 11 characters while isLogin is true;
            // "13812345678" keeps characters 0 to 2 and 7 to 10 and becomes "138****5678".
            String showPhonenum = phoneNum.substring(0,3)+ "****"+ phoneNum.substring(7,11);
            btLogin.setText("退出登录（" + showPhonenum + ")");
        }else {
            btLogin.setText("登录");
        }

    }

    @OnClick({R.id.bt_into,
            R.id.about,
            R.id.help,
            R.id.share,
            R.id.card,
            R.id.password
    })
    public void onActionClick(View view) {
        switch (view.getId()) {
            case R.id.bt_into:
                // Logged in: clears the stored preferences, posts the string "unLogin" to any
                // subscriber on the default bus, then redraws the label and rows from the
                // preferences at once.
                if(SharePrefUtil.getBoolean(mContext,"isLogin",false)){
                    SharePrefUtil.clear(mContext);
                    ToastUtil.showToast("已退出登录");
                    EventBus.getDefault().post("unLogin");
                    setLoginButtonText();
                    initView();
                }else {
                    // launch returns before the user logs in, so this redraw still sees the old
                    // flag; the real refresh comes from onResume when the login screen closes.
                    LoginActivity.launch(mContext);
                    setLoginButtonText();
                }
                break;
            case R.id.about:
                AboutActivity.launch(mContext);
                break;
            case R.id.help:
                HelpCenterActivity.launch(mContext);
                break;
            case R.id.share:
                ShareActivity.launch(mContext);
                break;
            case R.id.card:
                gotoCardManager();
                break;
            case R.id.password:
                PasswordManagerActivity.launch(mContext);
                break;
            default:
                break;
        }
    }

    private void gotoCardManager(){
        // Checks run in order: no certification goes to CertificationActivity; certified but no
        // card goes to BindCardActivity; e.g. hadcetificate true and hadbindcard false opens
        // BindCardActivity.
        if (!SharePrefUtil.getBoolean(mContext,"hadcetificate",false)) {
            // 如果未实名认证则去实名认证界面
            CertificationActivity.launch(mContext);
        } else if (!SharePrefUtil.getBoolean(mContext, "hadbindcard", false)) {
            // 如果未绑定银行卡则去绑定银行卡界面
            BindCardActivity.launch(mContext);
        } else {
           // Reached only when both hadcetificate and hadbindcard are true.
           DelCardActivity.launch(mContext);
        }
    }

}
