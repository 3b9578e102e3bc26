/*
 * Shows the investment list as a paged, pull-to-refresh list driven by the base fragment, filtered
 * by a product key picked from a popup of loan styles. The right action-bar button fetches the
 * loan styles, then drops a popup list under that button. Picking a style stores its productKey,
 * resets PAGE to 0, restarts loading and sets the title to the style's name. The base fragment
 * takes its request from getCall, which pages with PAGE, PAGE_SIZE and the current productKey, and
 * success passes the returned loan list to onRefreshComplete. resetUi sets the key to an empty
 * string, refreshes and restores the "投资" title.
 */
package bank718.com.mermaid.biz.investlist;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.bean.response.investmentlist.InvestmentListBean;
import bank718.com.mermaid.bean.response.investmentlist.LoanStyle;
import bank718.com.mermaid.ui.adapter.NNFEBaseAdapter;
import bank718.com.mermaid.ui.fragment.NNFESpringViewFragment;

import com.velrolin.xinyi.R;
import com.liaoinstan.springview.container.DefaultFooter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvestListFragment extends NNFESpringViewFragment {

    private ListView pop_listview;
    /**
     * Loan styles from the last fetch. The popup adapter and the item-click handler both use this
     * list and index it by position.
     */
    private List<LoanStyle> listPlays = new ArrayList<>();
    /**
     * Null until a style is picked or resetUi runs, and getCall sends whatever value it holds.
     */
    private String productKey;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Adds the load-more footer to the base fragment's springView once the activity exists.
        initView();
    }

    @Override
    public Object getTitleString() {
        return "投资";
    }

    @Override
    public void initRightButton(Button rightButton) {
        super.initRightButton(rightButton);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setBackgroundResource(R.drawable.selection);

        rightButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getListPlay(v);
            }
        });
    }

    @Override
    public void initLeftButton(Button leftButton) {
        super.initLeftButton(leftButton);
        // INVISIBLE hides the left button but keeps its space in the action bar.
        mActionBar.getLeftButton().setVisibility(View.INVISIBLE);
    }

    private void getListPlay(final View v) {
        Call<NNFEHttpResult<List<LoanStyle>>> getLoanStyle = service.getLoanStyle();
        getLoanStyle.enqueue(new Callback<NNFEHttpResult<List<LoanStyle>>>() {
            @Override
            public void onResponse(Call<NNFEHttpResult<List<LoanStyle>>> call, Response<NNFEHttpResult<List<LoanStyle>>> response) {
                // The popup opens only on an HTTP success. A non-zero status keeps the previous
                // listPlays and still shows it, while a null data field makes listPlays null and
                // shows nothing. Network failures are ignored.
                if (response.isSuccess()) {
                    if (response.body().status == 0) {
                        listPlays = response.body().data;
                    }
                    if (listPlays != null) {
                        showPopupWindow(v);
                    }

                }
            }

            @Override
            public void onFailure(Call<NNFEHttpResult<List<LoanStyle>>> call, Throwable t) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void resetUi() {
        productKey = "";
        onRefresh();
        setTitle("投资");
    }

    /**
     * 显示popupWindow
     */
    private void showPopupWindow(View v) {
        // Each tap builds a new popup and adapter from the current listPlays.
        View contentView = LayoutInflater.from(mContext).inflate(
                R.layout.view_popupwindow2, null);
        // The final true makes the popup focusable.
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop_listview = (ListView) contentView.findViewById(R.id.pop_listview);
        myAdapter mAdapter = new myAdapter();
        mAdapter.setdatas(listPlays);
        pop_listview.setAdapter(mAdapter);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(this.getResources().getDrawable(R.color.transalte));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Sets the window alpha back to 1.0 when the popup closes.
                setBackgroundAlpha(1.0f);
            }
        });
        // Drops the popup below the button, offset 125 pixels left and 8 down. Its width is fixed
        // only after it is shown.
        popupWindow.showAsDropDown(v, -125, 8);

        // Measuring with two zero specs (unspecified) lets the list report the width it wants, and
        // that width then becomes the popup's width.
        pop_listview.measure(0, 0);
        popupWindow.setWidth(pop_listview.getMeasuredWidth());

        pop_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position maps straight into listPlays because the adapter shows that
                // same list in order. PAGE is reset to 0 so the new filter loads from its first
                // page.
                productKey = listPlays.get(position).productKey;
                PAGE = 0;
                onNetStart();

                setTitle(listPlays.get(position).name);

                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

    }

    /**
     * 获取投资列表
     */
    private Call<NNFEHttpResult<InvestmentListBean>> getInvestList(String productKey) {
        // PAGE and PAGE_SIZE come from the base fragment and are sent as strings.
        return service.getInvestList(PAGE + "", PAGE_SIZE + "", productKey);
    }


    /**
     * Lists loan style names in the popup. setdatas keeps a reference to the given list rather
     * than a copy, so it shares the list with the fragment.
     */
    private class myAdapter extends BaseAdapter {

        private List<LoanStyle> datas = new ArrayList<>();
        private int playSize;

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            // Reuses a given convertView but looks up the text view on every bind.
            if (convertView == null) {
                view = View.inflate(InvestListFragment.this.mContext, R.layout.item_pop_listview, null);
            } else {
                view = convertView;
            }
            TextView tv_pop = (TextView) view.findViewById(R.id.item_pop_list);
            LoanStyle loanStyle = datas.get(position);
            tv_pop.setText(loanStyle.name);
            return view;
        }

        public void setdatas(List<LoanStyle> listPlays) {
            datas = listPlays;
            playSize = datas.size();
        }
    }

    @SuppressLint("ResourceAsColor")
    public void setTipTranslucent(boolean isVisble, int color) {
    }

    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole host window, not just this fragment.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContext.getWindow().setAttributes(lp);
    }

    private void initView() {
        springView.setFooter(new DefaultFooter(mContext));
    }

    @Override
    public NNFEBaseAdapter getAdapter() {
        // Returns a new InvestListAdapter every time the base fragment asks for one.
        return new InvestListAdapter(mContext);
    }

    @Override
    public Call getCall() {
        return getInvestList(productKey);
    }

    @Override
    public void success(Response<NNFEHttpResult> response) {
        NNFEHttpResult<InvestmentListBean> bean = response.body();
        // Passes this page's loanlist to the base fragment, which shows it.
        onRefreshComplete(bean.getData().loanlist);
    }


}
