/*
 * Abstract fragment base that wraps a subclass layout in a shared frame with an action bar, and
 * offers progress, list, wheel and province/city picker dialogs. onCreateView inflates
 * fragment_base, puts the layout from getContentView into its body frame, wires the bar's two
 * buttons to overridable click hooks, fetches the Retrofit service and image loader, then builds
 * the address popup. Choices made in the dialogs come back through empty hooks (getChooseDialog,
 * getChangeDialogItem, getAddressCity, setLoaction) that subclasses override. The picker shares
 * its province and city lists and current-selection fields with subclasses, which must fill them
 * and set isDataLoaded before showAtBottom shows anything.
 */
package bank718.com.mermaid.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import bank718.com.mermaid.http.RetrofitInterface;
import bank718.com.mermaid.http.RetrofitSingleton;
import bank718.com.mermaid.ui.view.ActionBarView;
import bank718.com.mermaid.ui.view.WheelView;
import bank718.com.mermaid.ui.view.WheelView_add;
import bank718.com.mermaid.utils.CommonUtil;
import bank718.com.mermaid.utils.LogUtil;

import com.velrolin.xinyi.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public abstract class NNFEActionBarFragment extends NNFEBaseFragment implements ActionBarView.ActionBarListener {
    /**
     * Assigned in onCreateView, so it is null until the view has been created.
     */
    public RetrofitInterface service;
    protected     ActionBarView mActionBar;
    protected     PopupWindow addrPopWindow;
    protected     View contentView;
    /**
     * Wheels from addr_picker; their listeners use the wheel position as an index into the
     * parallel name and code lists below.
     */
    protected     WheelView mProvincePicker,mCityPicker;
    private       AlertDialog dialog;
    private       Dialog chooseSingeDialog;
    /**
     * Current picker selection; the wheel listeners call equals on the name fields, so they need a
     * value before a wheel is scrolled.
     */
    protected     String mCurrentProviceName;
    protected     String mCurrentProviceCode;
    protected     String mCurrentCityName;
    protected     String mCurrentCityCode;
    /**
     * Province name and city name joined with no separator when OK is tapped; read back through
     * getAddressString.
     */
    protected     String AddressString;
    public        ProgressDialog progressDialog;
    protected     LinearLayout boxBtnCancel, boxBtnOk;
    /**
     * Parallel lists: index i of a name list pairs with index i of its code list, and one wheel id
     * selects from both.
     */
    protected     ArrayList<String> mProvinceDatas = new ArrayList<>();
    protected     ArrayList<String> mProvinceCodeDatas = new ArrayList<>();
    protected     ArrayList<String> mCitisDatas = new ArrayList<>();
    protected     ArrayList<String> mCitisCodeDatas = new ArrayList<>();
    /**
     * Gate for showAtBottom; nothing in this class sets it to true, so a subclass must do so once
     * the lists are filled.
     */
    protected     boolean isDataLoaded = false;
    public        ImageLoader imageLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_base, container, false);
        FrameLayout frameLayout = (FrameLayout) root.findViewById(R.id.body);
        // A return of 0 means no body layout, and the frame is left empty.
        if (getContentView() != 0) {
            View contentView = inflater.inflate(getContentView(), root, false);
            frameLayout.addView(contentView);
        }
		// The init hooks run after the default click listeners are attached, so a subclass can
		// restyle a button or replace its listener there.
		mActionBar = (ActionBarView) root.findViewById(R.id.actionbar_title);
        mActionBar.setTitle(getTitleString());
        mActionBar.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                onLeftButtonClick();
            }
        });
        mActionBar.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                onRightButtonClick();
            }
        });
        initLeftButton(mActionBar.getLeftButton());
        initRightButton(mActionBar.getRightButton());

        //获取连接服务
        service = RetrofitSingleton.getService(mContext);
        //获取图片加载器
        imageLoader = ImageLoader.getInstance();
        // 初始化选择城市
        initProviceSelectView();
        return root;
    }

    @Override
    public void onLeftButtonClick() {
        // Default left button acts like the system back key on the host.
        mContext.onBackPressed();
    }

    @Override
    public void onRightButtonClick() {
    }

    @Override
    public void initLeftButton(Button leftButton) {
    }

    @Override
    public void initRightButton(Button rightButton) {
    }

    public void setTitle(Object obj) {
        mActionBar.setTitle(obj);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * One dialog is reused and only its message changes per call; show is skipped while it is
     * already visible or the host is finishing, and any exception is printed, not thrown.
     */
    public void showProgress(String msg) {
        try {
            if (progressDialog == null)
                progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage(msg);
            progressDialog.setCancelable(true);
            if (!progressDialog.isShowing()&&!mContext.isFinishing()) {
                try {
                    progressDialog.show();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cancelProgress() {
        // The dismiss is posted to the UI thread so it can be called from network callbacks;
        // clearing the field makes the next showProgress build a new dialog.
        CommonUtil.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    //展示选择dialog
    protected void showListDialog(final ArrayList<String> data, final String title) {
        // A tapped row reports its index, its text and the dialog title, so one getChooseDialog
        // override can tell several dialogs apart by title.
        final ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, data);
        dialog = new AlertDialog.Builder(mContext)
                .setTitle(title)
                .setAdapter(stringArrayAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getChooseDialog(which, data.get(which), title);
                    }
                }).create();
        dialog.show();
    }
    //滚轮dialog
    protected void showChooseDateDialog(final ArrayList<String> date, final String title) {
        // Builds a full-width wheel dialog that slides in at the bottom of the screen.
        View view = mContext.getLayoutInflater().inflate(R.layout.wheelview_dialog, null);
        chooseSingeDialog = new Dialog(mContext, R.style.transparentFrameWindowStyle);
        chooseSingeDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = chooseSingeDialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle); // 设置窗口弹出动画
        // 设置显示位置
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Setting y to the display height pushes the window to the bottom edge, with x 0 and full
        // width.
        wl.y = mContext.getWindowManager().getDefaultDisplay().getHeight();
        // 设置显示位置
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // 在手机上应用刚才的设置
        chooseSingeDialog.onWindowAttributesChanged(wl);

        TextView tv_title = (TextView) view.findViewById(R.id.title);
        tv_title.setText(title);

        final WheelView_add wheelView = (WheelView_add) view.findViewById(R.id.empty);
        // A null or empty list gives the wheel no data, and the check before show keeps the dialog
        // hidden in that case.
        if (date == null || date.size() == 0) {
        } else {
            wheelView.setData(date);
        }
        // Five rows of the wheel are visible at once.
        wheelView.setItemNumber(5);
        wheelView.setOnSelectListener(new WheelView_add.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
            }

            @Override
            public void selecting(int id, String text) {// 这是滑动中的下标
                // Fires while the wheel is still scrolling; the final position is read only when
                // the button is tapped.
                getChangeDialogItem(id, text);
            }
        });

        Button btn = (Button) view.findViewById(R.id.wheelview_dialog_btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // 得到wheelView选择的值
                getChooseDialog(wheelView.getSelected(), date.get(wheelView.getSelected()), title);
                chooseSingeDialog.dismiss();
            }
        });
        //失去焦点隐藏
        chooseSingeDialog.setCanceledOnTouchOutside(true);
        // The dialog is shown only when there is data to choose from.
        if (date == null || date.size() == 0) {
        } else {
            chooseSingeDialog.show();
        }
    }

    //获取滚轮变化那一条
    protected void getChangeDialogItem(int position, String message) {

    }

    //获取选择结果
    protected void getChooseDialog(int position, String message, String title) {

    }

    // 选择城市
    private void initProviceSelectView() {
        // The popup view and window are created once and kept; listeners are set again on every
        // call.
        if (contentView == null) {
            contentView = LayoutInflater.from(getActivity()).inflate(R.layout.addr_picker, null);
            mProvincePicker = (WheelView) contentView.findViewById(R.id.province);
            mCityPicker = (WheelView) contentView.findViewById(R.id.city);
            boxBtnCancel = (LinearLayout) contentView.findViewById(R.id.box_btn_cancel);
            boxBtnOk = (LinearLayout) contentView.findViewById(R.id.box_btn_ok);
        }
        if (addrPopWindow == null) {
            addrPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        addrPopWindow.setBackgroundDrawable(new BitmapDrawable());

        mProvincePicker.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // Only a changed province updates name and code and calls getAddressCity with the
                // new code, so a subclass can reload the city lists for it.
                String proviceText = mProvinceDatas.get(id);
                if (!mCurrentProviceName.equals(proviceText)) {
                    mCurrentProviceName = proviceText;
                    mCurrentProviceCode = mProvinceCodeDatas.get(id);
                    // 加载所选省份的城市
                    getAddressCity(mProvinceCodeDatas.get(id));
                }
            }

            @Override
            public void selecting(int id, String text) {
            }
        });
        mCityPicker.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // A city change updates only the current city name and code; there is no further
                // level here.
                String cityText = mCitisDatas.get(id);
                if (!mCurrentCityName.equals(cityText)) {
                    mCurrentCityName = mCitisDatas.get(id);
                    mCurrentCityCode = mCitisCodeDatas.get(id);
                }
            }

            @Override
            public void selecting(int id, String text) {
            }
        });
        // 取消
        boxBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addrPopWindow.dismiss();
            }
        });
        // 确定
        boxBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, province "A" and city "B" give "AB", which is stored, passed to
                // setLoaction, and then the popup closes.
                AddressString = mCurrentProviceName + mCurrentCityName;
                setLoaction(AddressString);
                addrPopWindow.dismiss();
            }
        });
    }

    //获取地址三级联动下一级
    protected void getAddressCity(String region_code) {
    }

    //城市选择确定后回调，返回一个拼接的地址
    public void setLoaction(String address) {

    }

    //区域选择
    public void showAtBottom(View rootview) {
        // The soft keyboard is hidden first so it does not cover the bottom popup.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        View focus = mContext.getCurrentFocus();
        if (focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(),
                    0);
        }
        // Until a subclass marks the data as loaded, this call has no visible effect.
        if (isDataLoaded) {
            addrPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        }
    }

    //获取当前地址
    public String getAddressString() {
        // A null address is logged and turned into "", so callers never receive null.
        if (AddressString == null) {
            LogUtil.e("xyd","现在的地址为空");
            return "";
        } else {
            return AddressString;
        }
    }

}
