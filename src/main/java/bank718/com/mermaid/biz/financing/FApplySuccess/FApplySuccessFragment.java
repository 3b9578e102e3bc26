/*
 * Confirmation page after a financing submission. onCreate reads the int argument "mode", and
 * onCreateView picks the tip text from it. The 完成 button does nothing but finish the host
 * activity.
 */
package bank718.com.mermaid.biz.financing.FApplySuccess;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;

import com.velrolin.xinyi.R;

/**
 * The page after a submission: mode 0 when the credit application was submitted, mode 1 when the
 * requested documents were. 完成 closes it; the wizard behind it has closed already.
 */
public class FApplySuccessFragment extends NNFEActionBarFragment {

    private int mode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must have been set by the caller. If the "mode" key is absent, getInt
        // yields 0, which selects the credit-application text.
        mode = getArguments().getInt("mode");
    }

    @Override
    public Object getTitleString() {
        return "提交成功";
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_f_apply_success;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        TextView tv_tips = (TextView) rootView.findViewById(R.id.tv_tips);
        // Only 1 means documents. Any other value, 0 included, shows the credit-application text.
        if (mode == 1) {
            tv_tips.setText("补件资料已提交\n我们将尽快审核，请耐心等待");
        } else {
            tv_tips.setText("授信申请已提交\n我们将尽快审核，请耐心等待");
        }
        rootView.findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.finish();
            }
        });
        return rootView;
    }
}
