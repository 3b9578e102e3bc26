/*
 * Shows a survey web page: launch puts the page URL in the intent, and getContentFragment forwards
 * it into a new SurveyFragment's arguments.
 */
package bank718.com.mermaid.biz.commit_invest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.NNFEActivity;

public class SurveyActivity extends NNFEActivity {

    public static void launch(Context context, String surVeyUrl) {
        Intent intent = new Intent();
        intent.setClass(context, SurveyActivity.class);
        intent.putExtra("surVeyUrl", surVeyUrl);
        context.startActivity(intent);
    }

    @Override
    public Fragment getContentFragment() {
        SurveyFragment surveyFragment = new SurveyFragment();
        Bundle bundle=new Bundle();
        // The "surVeyUrl" key must match the one SurveyFragment reads in initView, or the fragment
        // falls back to an empty URL.
        bundle.putString("surVeyUrl",getIntent().getStringExtra("surVeyUrl"));
        surveyFragment.setArguments(bundle);
        return surveyFragment;
    }
}
