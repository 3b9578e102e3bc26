/*
 * A plain stand-in for the liveness (face recognition) SDK's activity (com.kaola.pclsdk.liveness),
 * written from the app's caller (FinancingApplySuccessFragment). There is no camera or comparison
 * service here: the person decides the outcome with two buttons, and the screen hands it back in
 * the result format that the caller reads.
 */
package com.kaola.pclsdk.liveness;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Face recognition against the identity card given in the extras idCardName and idCardCode.
 * 通过 returns photoResult and idCardResult "00"; 不通过 returns photoResult "01" with a message.
 * Both set RESULT_OK with the JSON in the String extra "RESULT"; Back leaves RESULT_CANCELED.
 */
public class SampleLivenessActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);

        TextView info = new TextView(this);
        info.setText("人脸识别\n姓名：" + intent.getStringExtra("idCardName")
                + "\n身份证号：" + intent.getStringExtra("idCardCode"));
        root.addView(info);

        Button pass = new Button(this);
        pass.setText("通过");
        pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith("00", "00", "1.00", "人证比对通过");
            }
        });
        root.addView(pass);

        Button fail = new Button(this);
        fail.setText("不通过");
        fail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith("01", "00", "0.00", "人脸与身份证照片不一致");
            }
        });
        root.addView(fail);

        setContentView(root);
    }

    /** Returns the outcome as {retCode, retMsg, retData:{message, photoResult, idCardResult, similarity}}. */
    private void finishWith(String photoResult, String idCardResult, String similarity, String message) {
        try {
            JSONObject retData = new JSONObject();
            retData.put("message", message);
            retData.put("photoResult", photoResult);
            retData.put("idCardResult", idCardResult);
            retData.put("similarity", similarity);
            JSONObject result = new JSONObject();
            result.put("retCode", "000000");
            result.put("retMsg", "识别完成");
            result.put("retData", retData);
            Intent data = new Intent();
            data.putExtra("RESULT", result.toString());
            setResult(RESULT_OK, data);
        } catch (JSONException e) {
            // Only put with a null name throws, which the fixed names above never are.
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
