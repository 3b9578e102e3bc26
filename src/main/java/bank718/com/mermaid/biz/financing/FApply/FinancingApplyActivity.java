/*
 * Hosts the financing-application screen and picks its fragment from an integer "mode" extra: 0
 * not applied, 1 applying, 2 failed, 3 succeeded, 4 awaiting extra documents. The static launch
 * helpers put the mode, and optionally a serializable CreditQueryBean under "bean", into the
 * intent; getContentFragment reads them back and, for modes 1 to 4, forwards the bean to the
 * chosen fragment as its argument "bean".
 */
package bank718.com.mermaid.biz.financing.FApply;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.bean.response.credit.CreditQueryBean;
import bank718.com.mermaid.biz.NNFEActivity;

//融资申请  分五种状态
/*
    1.未申请
    2.申请中
    3.申请失败
    4.申请成功
    5.补充资料
 */
public class FinancingApplyActivity extends NNFEActivity {
    /**
     * The switch in getContentFragment uses the literals 0 to 4, which match these constants.
     */
    public static int CODE_APPLY = 0;//未申请
    public static int CODE_APPLYING = 1;//申请中
    public static int CODE_FAIL = 2;//申请失败
    public static int CODE_SUCCESS = 3;//申请成功(已补充资料)
    public static int CODE_ADD = 4;//申请成功(等待补充资料)
    private int apply_code;//状态值

    /*
    @param:mode 模式，状态码
    */
    public static void launch(Context context, int mode) {
        Intent intent = new Intent(context, FinancingApplyActivity.class);
        intent.putExtra("mode", mode);
        context.startActivity(intent);
    }

    /**
     * Always opens the not-applied state and passes no bean.
     */
    public static void lauchBack(Activity context) {
        Intent intent = new Intent(context, FinancingApplyActivity.class);
        intent.putExtra("mode", CODE_APPLY);//mode为0代表未申请
        context.startActivity(intent);
    }

    /*
       @param:mode 模式，状态码
       @param:bean
       */
    public static void launch(Context context, int mode, CreditQueryBean bean) {
        Intent intent = new Intent(context, FinancingApplyActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    /**
     * A mode outside 0 to 4 falls through the switch and keeps the FinancingApplyFragment created
     * first, without arguments; mode 0 also gets no arguments.
     */
    @Override
    public Fragment getContentFragment() {
        Fragment fragment = new FinancingApplyFragment();
        apply_code = getIntent().getIntExtra("mode", CODE_APPLY);
        Bundle bundle = new Bundle();
        switch (apply_code) {
            case 0:
                fragment = new FinancingApplyFragment();
                break;
            case 1:
                fragment = new FinancingApplyingFragment();
                // When the activity was started by the launch overload without a bean,
                // getSerializableExtra yields null and the fragment receives a null bean.
                bundle.putSerializable("bean", getIntent().getSerializableExtra("bean"));
                fragment.setArguments(bundle);
                break;
            case 2:
                fragment = new FinancingApplyFailureFragment();
                bundle.putSerializable("bean", getIntent().getSerializableExtra("bean"));
                fragment.setArguments(bundle);
                break;
            case 3:
                fragment = new FinancingApplySuccessFragment();
                bundle.putSerializable("bean", getIntent().getSerializableExtra("bean"));
                fragment.setArguments(bundle);
                break;
            case 4:
                fragment = new FinancingApplyAddFragment();
                bundle.putSerializable("bean", getIntent().getSerializableExtra("bean"));
                fragment.setArguments(bundle);
                break;
        }
        return fragment;
    }
}
