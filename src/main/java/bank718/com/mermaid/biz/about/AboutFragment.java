/*
 * Shows an about screen with the app version and a button that fetches about content from the
 * server and opens it in a web page. onCreateView builds the view through the base class, binds
 * fields with ButterKnife, fills in the version and wires the button; onDestroyView unbinds the
 * fields. The button's request runs asynchronously on the inherited service, and a usable reply
 * launches WebviewActivity01 with the content field of the first array element.
 */
package bank718.com.mermaid.biz.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bank718.com.mermaid.biz.webview.WebviewActivity01;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.utils.LogUtil;
import bank718.com.mermaid.utils.PhoneUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velrolin.xinyi.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutFragment extends NNFEActionBarFragment {

    @Override
    public Object getTitleString() {
        return "关于";
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_about;
    }

    @Bind(R.id.tv_app_version)
    TextView tvAppVersion;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to come before initView, because tvAppVersion stays null until this call
        // assigns it.
        ButterKnife.bind(this, v);
        initView();
        View btnabout = v.findViewById(R.id.btn_aboutus);
        btnabout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                useUTF8ForRequest("OTHER","关注我们");
            }
        });
        return v;
    }

    private void initView() {
        // For example, a version of 1.2.0 yields "当前版本  v1.2.0".
        final String version = "当前版本  v%s";
        tvAppVersion.setText(String.format(version, PhoneUtil.getAppVersion(mContext)));
    }

    public void useUTF8ForRequest(String key,String value) {
        try {
            URLEncoder.encode(value, "utf-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Call<String> call = service.getAbout();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A reply that is not a success has no body: no page opens.
                if (response.body() == null) {
                    return;
                }
                try {
                    // The body must be a JSON array. Only element 0 is read, so an empty array or
                    // a non-array body throws a JSONException, which is caught below, and no page
                    // opens.
                    JSONArray obj=new JSONArray(response.body());
                    JSONObject data=obj.getJSONObject(0);

                    String content=data.optString("content");
                    LogUtil.e("dada",">>>>>>>>"+content+"<<<<<<<<");

                    WebviewActivity01.launch(mContext, "关于我们", content, 2);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears tvAppVersion, so the fragment no longer points at views of a destroyed
        // layout.
        ButterKnife.unbind(this);
    }


}
