/*
 * Shows the user's messages in a paged list, either all messages or only read ones depending on
 * which radio tab is checked. Requests for both tabs go through the shared messageCallback, which
 * merges the page into resultsBeanList through processData, then redraws the list and ends the
 * spring view's refresh or load-more. The page field is the page being loaded: resume, a tab
 * change and pull-to-refresh set it to 1, and load-more raises it by one. Tapping a row opens its
 * content in a web view and, for a NEW message while logged in, marks it read on the server.
 */
package bank718.com.mermaid.biz.messagecenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.bean.response.message.MessageBean;
import bank718.com.mermaid.biz.webview_content.WebviewContentActivity;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.utils.LogUtil;
import bank718.com.mermaid.utils.SharePrefUtil;
import bank718.com.mermaid.utils.ToastUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velrolin.xinyi.R;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 展示全部消息或已读消息（按选中的标签），未读消息的查询未被调用
 */
public class MessageCenterFragment extends NNFEActionBarFragment {

    @Bind(R.id.rb_1)
    RadioButton rb1;
    @Bind(R.id.rb_2)
    RadioButton rb2;
    @Bind(R.id.rg_message)
    RadioGroup rgMessage;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.springview)
    SpringView springview;

    private MessageCenterAdapter messageCenterAdapter;
    /**
     * This same list object is given to the adapter, so it is only changed in place and followed
     * by notifyDataSetChanged, never replaced.
     */
    private List<MessageBean.ResultsBean> resultsBeanList = new ArrayList<>();
    /**
     * Read once in initView. It is an empty string when nothing is stored, and getAllMessage
     * treats that as not logged in.
     */
    private String userId;

    //第几页 (pages count from 1)
    private int page = 1;
    //每一页显示的条目数
    private int pageSize = 20;

    @Override
    public Object getTitleString() {
        return "消息中心";
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_message_center;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens on the view the base class built from getContentView, so the views exist
        // before initView attaches listeners.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from a message reloads the list from its first page.
        page = 1;
        getMessage(page);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        //获取用户ID
        userId = SharePrefUtil.getString(mContext, "userId", "");

        messageCenterAdapter = new MessageCenterAdapter(mContext);
        messageCenterAdapter.setData(resultsBeanList);
        listview.setAdapter(messageCenterAdapter);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes resultsBeanList because that list is the adapter's data.
                MessageBean.ResultsBean resultsBean = resultsBeanList.get(position);
                String title = resultsBean.body.title;
                String content = resultsBean.body.content;
                String status = resultsBean.status;
                String messageId = resultsBean.id;
                // The content opens whatever the status. The read mark is sent only for NEW
                // messages when isLogin is set, and the row is not updated here; onResume reloads
                // page 1 on return.
                WebviewContentActivity.launch(mContext,title,content);
                if ("NEW".equals(status)) {
                    if (SharePrefUtil.getBoolean(mContext, "isLogin", false)) {
                        setMessageToRead(messageId);
                    }
                }
            }
        });

        rgMessage.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_1:
                        // The list is not cleared here, because processData clears it when page 1
                        // arrives.
                        page = 1;
                        getAllMessage(page);
                        break;
                    case R.id.rb_2:
                        // The list is emptied while the read messages load.
                        resultsBeanList.clear();
                        messageCenterAdapter.notifyDataSetChanged();
                        page = 1;
                        getReadedMessage(page);
                        break;
                }
            }
        });

        springview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Clearing before the request means a failed refresh leaves the list empty, since
                // the callback only redraws what is held.
                resultsBeanList.clear();
                page = 1;
                getMessage(page);
            }

            @Override
            public void onLoadmore() {
                // page is raised before the request, so processData appends the result instead of
                // clearing the list.
                page++;
                getMessage(page);
            }
        });

    }


    /**
     * 设置消息为已读
     */
    private void setMessageToRead(String messageId) {
        // The outcome is only logged on success, and failures are ignored.
        Call<NNFEHttpResult<MessageBean>> setMessage2Read = service.setMessage2Read(messageId);
        setMessage2Read.enqueue(new Callback<NNFEHttpResult<MessageBean>>() {
            @Override
            public void onResponse(Call<NNFEHttpResult<MessageBean>> call, Response<NNFEHttpResult<MessageBean>> response) {
                if (response.isSuccess()) {
                    LogUtil.e("xyd", "设置消息为已读");
                }
            }

            @Override
            public void onFailure(Call<NNFEHttpResult<MessageBean>> call, Throwable t) {

            }
        });
    }


    /**
     * 请求已读消息
     */
    private void getReadedMessage(int page) {
        Call<NNFEHttpResult<MessageBean>> readedMessage = service.getReadedMessage(userId, page + "", pageSize + "");
        readedMessage.enqueue(messageCallback);
    }

    /**
     * 请求未读消息
     */
    private void getUnreadMessage(int page) {
        // This request's callback does nothing with the response or a failure.
        Call<NNFEHttpResult<MessageBean>> unreadMessage = service.getUnreadMessage(userId, page + "", pageSize + "");
        unreadMessage.enqueue(new Callback<NNFEHttpResult<MessageBean>>() {
            @Override
            public void onResponse(Call<NNFEHttpResult<MessageBean>> call, Response<NNFEHttpResult<MessageBean>> response) {

            }

            @Override
            public void onFailure(Call<NNFEHttpResult<MessageBean>> call, Throwable t) {

            }
        });
    }

    private void getAllMessage(int page) {
        // Without a userId, only a toast is shown and no request is sent, so messageCallback does
        // not run for this call.
        if (userId.equals("")){
            ToastUtil.showLongToast(mContext,"请登录后再进行访问");
        }else {
            Call<NNFEHttpResult<MessageBean>> getMessage = service.getAllMessage(userId, page + "", pageSize + "");
            getMessage.enqueue(messageCallback);
        }
    }

    /**
     * 请求按选中的标签：已读或全部
     */
    private void getMessage(int page) {
        // The read tab is decided by rb2 alone. Anything else, including no tab checked, loads all
        // messages.
        if (rb2.isChecked()) {
            getReadedMessage(page);
        } else {
            getAllMessage(page);
        }
    }

    /**
     * 全部和已读消息共用的回复处理
     */
    private Callback<NNFEHttpResult<MessageBean>> messageCallback = new Callback<NNFEHttpResult<MessageBean>>() {
        @Override
        public void onResponse(Call<NNFEHttpResult<MessageBean>> call, Response<NNFEHttpResult<MessageBean>> response) {
            if (response.isSuccess()) {
                //status == 0
                if (response.body().getStatus() == 0) {
                    processData(response.body());
                    //status == 1
                } else if (response.body().getStatus() == 1) {
                    ToastUtil.showShortToast(mContext, "无系统消息");
                }
                //失败
            } else {
                ToastUtil.showShortToast(mContext, "系统或网络错误");
            }

            //更新界面
            changeUI(resultsBeanList);
        }

        @Override
        public void onFailure(Call<NNFEHttpResult<MessageBean>> call, Throwable t) {
            ToastUtil.showShortToast(mContext, "系统或网络错误");

            //更新界面
            changeUI(resultsBeanList);
        }
    };

    /**
     * 数据处理
     */
    private void processData(NNFEHttpResult<MessageBean> body) {
        MessageBean messageBean = body.getData();
        // Whether to clear is decided by the page field, not by the request. For example, a
        // refresh sets page to 1, so 20 new rows replace the list; the next load-more sets page to
        // 2 and appends up to 20 more.
        int totalSize = messageBean.totalSize;
        // A negative total only shows a toast and leaves the list unchanged. The first page
        // replaces the list, later pages are appended to it.
        if (totalSize < 0) {
            ToastUtil.showLongToast(mContext, "暂时没有数据");
        } else {
            //数据
            if (page == 1) {
                resultsBeanList.clear();
            }
            resultsBeanList.addAll(messageBean.results);
            //更新UI
            changeUI(resultsBeanList);
        }
    }


    /**
     * Redraws from the shared list. springview is null once the view is unbound, so a response
     * arriving after that skips finishing the spring view.
     */
    private void changeUI(List<MessageBean.ResultsBean> resultsBeanList) {
        messageCenterAdapter.notifyDataSetChanged();
        // Ends the refresh or load-more that asked for this page.
        if (springview != null) {
            springview.onFinishFreshAndLoad();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which is why changeUI checks springview before using it.
        ButterKnife.unbind(this);
    }
}
