/*
 * Hosts FApplyFragmentUpdateInfo and forwards the serializable "applyBean" extra to it as
 * arguments. It also listens on the default EventBus for a String event that closes this screen.
 * It registers in onCreate and unregisters in onDestroy, so events only arrive while the activity
 * exists.
 */
package bank718.com.mermaid.biz.financing.FApplyUpdate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.bean.response.financing.apply.FinancingApplyBean;
import bank718.com.mermaid.biz.NNFEActivity;
import bank718.com.mermaid.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 修改信息界面
 */
public class FApplyActivityUpdateInfo extends NNFEActivity {

    /**
     * When launched this way there is no bean, so the fragment receives null under "applyBean".
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, FApplyActivityUpdateInfo.class);
        context.startActivity(intent);
    }

    public static void launch(Context context, FinancingApplyBean financingApplyBean) {
        Intent intent = new Intent(context, FApplyActivityUpdateInfo.class);
        intent.putExtra("applyBean", financingApplyBean);
        context.startActivity(intent);
    }

    @Override
    public Fragment getContentFragment() {
        LogUtil.e("xyd", "shang chuan zi liao");
        FApplyFragmentUpdateInfo updateInfoFragment = new FApplyFragmentUpdateInfo();
        Bundle bundle = new Bundle();
        // The key must match the one used in launch, or the fragment receives null.
        bundle.putSerializable("applyBean", getIntent().getSerializableExtra("applyBean"));
        updateInfoFragment.setArguments(bundle);
        return updateInfoFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscriber is sticky, so a String posted as sticky before this registration is
        // delivered at once.
        EventBus.getDefault().register(this);
    }

    /****
     * eventbus结束申请页面
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true, priority = 0)
    public void finish(String finishApplyPage) {
        // Only the exact text "Finish_apply_page" closes the screen; any other string event is
        // ignored. The call below is the no-argument Activity.finish, not this method.
        if (finishApplyPage.equals("Finish_apply_page")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
