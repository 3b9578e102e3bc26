/*
 * Opens the repayment detail screen. launch packs a mode and a contract number into the intent,
 * and getContentFragment turns the mode into one of three detail fragments and passes the contract
 * number on as a fragment argument.
 */
package bank718.com.mermaid.biz.my_financing.myrefunddetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.NNFEActivity;

public class MyRefundDetailActivity extends NNFEActivity {



    /**
     * The mode picks the fragment (0, 1 or 2), and contrNbr travels unchanged to that fragment.
     */
    public static void launch(Context context,int mode,String contrNbr) {
        Intent intent = new Intent();
        intent.setClass(context,MyRefundDetailActivity.class);
        intent.putExtra("mode",mode);
        intent.putExtra("contrNbr",contrNbr);
        context.startActivity(intent);
    }

    @Override
    public Fragment getContentFragment() {
        // A mode outside 0 to 2, or a missing extra (which defaults to 0), keeps this normal
        // fragment.
        Fragment fragment = new MyRefundDetailFragment_nomal();;
        int mode = getIntent().getIntExtra("mode",0);
        switch (mode){
            //0代表无逾期
            case 0:
                fragment = new MyRefundDetailFragment_nomal();
                break;
            //1代表逾期
            case 1:
                fragment = new MyRefundDetailFragment_delay();
                break;
            //2代表结清
            case 2:
                fragment = new MyRefundDetailFragment_over();
                break;
        }
        // Only contrNbr is forwarded; the mode itself does not reach the fragment.
        Bundle bundle = new Bundle();
        //传值
        bundle.putString("contrNbr",getIntent().getStringExtra("contrNbr"));
        // The three detail fragments read contrNbr from these arguments in onCreateView.
        fragment.setArguments(bundle);
        return fragment;
    }


}
