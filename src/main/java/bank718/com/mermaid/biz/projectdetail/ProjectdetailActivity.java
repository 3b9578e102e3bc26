/*
 * Shows a product's details: launch puts the product id string into the intent, and
 * getContentFragment hands it to a ProjectdetailFragment1 as its "id" argument.
 */
package bank718.com.mermaid.biz.projectdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.NNFEActivity;

/**
 * 产品详情
 * 
 */
public class ProjectdetailActivity extends NNFEActivity {
    public static void launch(Context context, String id) {
        Intent intent = new Intent();
        intent.setClass(context, ProjectdetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
    
    @Override
    public Fragment getContentFragment() {
        ProjectdetailFragment1 fragment = new ProjectdetailFragment1();
        Bundle bundle = new Bundle();
        // If the intent lacks the extra, a null id is passed on unchanged.
        bundle.putString("id", getIntent().getStringExtra("id"));
        fragment.setArguments(bundle);
        return fragment;
    }
}
