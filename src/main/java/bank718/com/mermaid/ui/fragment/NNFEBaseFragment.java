package bank718.com.mermaid.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.login.LoginActivity;
import bank718.com.mermaid.utils.SharePrefUtil;

/**
 * Base of every fragment: mContext is the host activity from onAttach on, and access_token the
 * stored login token ("" when logged out).
 */
public abstract class NNFEBaseFragment extends Fragment {
    protected Activity mContext;
    protected String access_token = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = (Activity) context;
        access_token = SharePrefUtil.getString(context, "token", "");
    }

    public abstract Object getTitleString();

    public abstract int getContentView();

    /**
     * Asks a logged-out user to log in; 去登录 opens the login screen.
     */
    public void showLoginDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("您还没有登录，请先登录")
                .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LoginActivity.launch(context);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
