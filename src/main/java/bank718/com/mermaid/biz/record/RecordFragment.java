/*
 * Shows a paged list of the signed-in user's fund records. The base fragment calls getCall for
 * each page, success passes the decoded list to onRefreshComplete, and RecordAdapter draws each
 * row. The user id is read from shared preferences, so a login must have stored it first. A header
 * view is added once, on the first successful load.
 */
package bank718.com.mermaid.biz.record;

import android.os.Bundle;
import android.view.View;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.bean.NNFEHttpResult2;
import bank718.com.mermaid.bean.response.record.RecordBean;
import bank718.com.mermaid.biz.record.adapter.RecordAdapter;
import bank718.com.mermaid.ui.adapter.NNFEBaseAdapter;
import bank718.com.mermaid.ui.fragment.NNFESpringViewFragment;
import bank718.com.mermaid.utils.SharePrefUtil;

import com.velrolin.xinyi.R;
import com.liaoinstan.springview.container.DefaultFooter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class RecordFragment extends NNFESpringViewFragment {

    View head;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Installs the SpringView default footer, the pull-up indicator at the bottom of the list.
        springView.setFooter(new DefaultFooter(mContext));


    }

    @Override
    public Call getCall() {

        String userId = SharePrefUtil.getString(mContext, "userId");
        // Sets the query's end bound 20 hours past now: 1000*60*60*20 is 72,000,000 ms, sent as a
        // decimal string.
        long time = System.currentTimeMillis() + 1000 * 60 * 60 * 20;
        String endTime = time + "";
        // PAGE + 1 is sent as the page number, so PAGE 0 requests page "1".
        return service.query(userId, (PAGE + 1) + "", PAGE_SIZE + "", "0", endTime);

    }

    @Override
    public void success(Response<NNFEHttpResult> response) {
        NNFEHttpResult2<List<RecordBean>> results = (NNFEHttpResult2<List<RecordBean>>) response.body();
        onRefreshComplete(results.results);

        // head stays set after the first load, so later pages and refreshes don't stack duplicate
        // headers.
        if (head == null) {
            head = View.inflate(mContext, R.layout.fragment_record, null);
            springList.addHeaderView(head);
        }

    }

    @Override
    public NNFEBaseAdapter getAdapter() {
        return new RecordAdapter(mContext);
    }

    @Override
    public Object getTitleString() {
        return "资金流水";
    }
}
