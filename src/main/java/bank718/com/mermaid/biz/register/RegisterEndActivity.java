/*
 * Opens the post-registration screen and hands the new account's phone number and password to
 * RegisterEndFragment. launch stores both values as Intent extras. getContentFragment copies them
 * into the fragment's arguments under the same keys, and the fragment reads them in onCreate.
 */
package bank718.com.mermaid.biz.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.NNFEActivity;

public class RegisterEndActivity extends NNFEActivity {

    public static void launch(Context context, String phoneNumber, String password) {

        Intent intent = new Intent();
        intent.setClass(context, RegisterEndActivity.class);
        intent.putExtra("phoneNumber", phoneNumber);
        intent.putExtra("password", password);
        context.startActivity(intent);

    }

    @Override
    public Fragment getContentFragment() {
        RegisterEndFragment registerEndFragment = new RegisterEndFragment();

        Bundle args = new Bundle();

        // These keys must match those used in launch and in RegisterEndFragment.onCreate.
        args.putString("phoneNumber", getIntent().getStringExtra("phoneNumber"));
        args.putString("password", getIntent().getStringExtra("password"));
        registerEndFragment.setArguments(args);
        return registerEndFragment;
    }
}
