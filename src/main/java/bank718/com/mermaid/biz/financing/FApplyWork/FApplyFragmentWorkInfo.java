/*
 * Collects the work-information step of a financing application. It prefills its form from the
 * FinancingApplyBean in the arguments, lets the user type text fields and pick values from
 * dialogs, and on Next validates, submits and opens the assist-info step. Each choice field keeps
 * a display label and a separate code, and the dialog options come from an AllEmums object
 * received as a sticky EventBus event, so those pickers do nothing until it arrives. When the view
 * is created, provinces (parent code "0") and then the cities of the first province are fetched
 * asynchronously into the inherited address pickers. check copies view text into the fields that
 * toApply sends, so it must run first.
 */
package bank718.com.mermaid.biz.financing.FApplyWork;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.bean.response.credit.allemums.AllEmums;
import bank718.com.mermaid.bean.response.financing.address.AddressBean;
import bank718.com.mermaid.bean.response.financing.apply.FinancingApplyBean;
import bank718.com.mermaid.biz.financing.FApplyAssist.FApplyActivityAssistInfo;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.utils.BeanConverter;
import bank718.com.mermaid.utils.DialogUtil;
import bank718.com.mermaid.utils.LogUtil;
import bank718.com.mermaid.utils.SharePrefUtil;
import bank718.com.mermaid.utils.ToastUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolin.xinyi.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * service, mContext, the province and city lists and pickers, the current-selection fields and the
 * progress helpers are not declared here and come from NNFEActionBarFragment.
 */
public class FApplyFragmentWorkInfo extends NNFEActionBarFragment
{
	@Bind(R.id.et_monthIncome)
	EditText et_monthIncome;
	@Bind(R.id.tv_socialIdentity)
	TextView tv_socialIdentity;
	@Bind(R.id.et_unitName)
	EditText et_unitName;
	@Bind(R.id.et_empDepartment)
	EditText et_empDepartment;
	@Bind(R.id.tv_postType)
	TextView tv_postType;
	@Bind(R.id.tv_empPost)
	TextView tv_empPost;
	@Bind(R.id.tv_empType)
	TextView tv_empType;
	@Bind(R.id.tv_empStructure)
	TextView tv_empStructure;
	@Bind(R.id.tv_empStandFrom)
	TextView tv_empStandFrom;
	@Bind(R.id.et_empPhone)
	EditText et_empPhone;
	@Bind(R.id.tv_empAdress)
	TextView tv_empAdress;
	@Bind(R.id.et_empAdd)
	EditText et_empAdd;
	@Bind(R.id.rootview)
	LinearLayout rootView;

	/**
	 * Fresh on each date-dialog open: holds the Calendar whose fields become the dialog's start
	 * date.
	 */
	private Calendar calendar;
	/**
	 * y, month and day are today's date as the dialog's start values, with month zero-based as
	 * Calendar gives it; selectY, selectM and selectD keep the last picked date.
	 */
	private int y, month, day, selectY, selectM, selectD;
	/**
	 * Chooses in getAddressCity between setData and resetData on the city picker; it starts false.
	 */
	private boolean isFistLoad;
	/**
	 * Read from the arguments, filled in toApply and handed to the next screen. It is null when
	 * the arguments carry none, in which case toApply creates one.
	 */
	private FinancingApplyBean applyBean;
	private String monthIncome;
	private String socialIdentity;
	/**
	 * Each choice field has a label shown to the user and a code. The bean receives the code,
	 * while saveInfor stores both.
	 */
	private String socialIdentityCode;
	private String unitName;
	private String empDepartment;
	private String postType;
	private String postTypeCode;
	private String empPost;
	private String empPostCode;
	private String empType;
	private String empTypeCode;
	private String empStructure;
	private String empStructureCode;
	private String empStandFrom;
	private String empPhone;
	private String empAdress;
	/**
	 * Start empty and are replaced from applyBean in initView; of the methods here, only saveInfor
	 * reads them.
	 */
	private String empProvince = "";
	private String empCity = "";
	private String empAdd;
	private AllEmums emums;
	/**
	 * Raw results of the province and city requests; each successful response replaces the list.
	 */
	private List<AddressBean> proviceBeanList = new ArrayList<>();
	private List<AddressBean> cityBeanList = new ArrayList<>();
	/**
	 * Label and code lists for each choice dialog, kept index-aligned: entry i of a label list and
	 * entry i of its code list come from the same enum item, so a dialog's which index picks both.
	 * They are filled once, on first use.
	 */
	private ArrayList<String> empStructureList = new ArrayList<>();
	private ArrayList<String> empStructureCodeList = new ArrayList<>();
	private ArrayList<String> empTypeList = new ArrayList<>();
	private ArrayList<String> empTypeCodeList = new ArrayList<>();
	private ArrayList<String> empPostList = new ArrayList<>();
	private ArrayList<String> empPostCodeList = new ArrayList<>();
	private ArrayList<String> postTypeList = new ArrayList<>();
	private ArrayList<String> postTypeCodeList = new ArrayList<>();
	private ArrayList<String> socialIdentityStringList = new ArrayList<>();
	private ArrayList<String> socialIdentityCodeList = new ArrayList<>();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// getArguments must be non-null or this throws. A missing applyBean key gives null, and
		// initView then leaves the form empty.
		applyBean = (FinancingApplyBean) getArguments().getSerializable("applyBean");
		// Registering here, before any view exists, delivers stored sticky AllEmums and String
		// events right away; the matching unregister is in onDestroy, not onDestroyView.
		EventBus.getDefault().register(this);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		// Binding must come before initView, which writes into the bound views.
		ButterKnife.bind(this, rootView);
		initView();
		// Starts the asynchronous province request; the form is usable before it returns.
		getAddressProvince();
		return rootView;
	}

	private void getAddressProvince()
	{
		// Parent code "0" requests the top level; getAddressCity calls the same endpoint with a
		// province code.
		Call<List<AddressBean>> call = service.getAddress("0");
		call.enqueue(new Callback<List<AddressBean>>()
		{
			@Override
			public void onResponse(Call<List<AddressBean>> call, Response<List<AddressBean>> response)
			{
				if (response.isSuccess())
				{
					if (mProvinceDatas != null && mProvinceDatas.size() > 0)
					{
						mProvinceDatas.clear();
					}
					proviceBeanList = response.body();
					for (AddressBean address : proviceBeanList)
					{
						mProvinceDatas.add(address.region_name);
						mProvinceCodeDatas.add(address.region_code);
					}
					// The picker shows the first province, and the current name and code are set
					// to it, so a submit without touching the picker still sends that province's
					// code.
					mProvincePicker.setData(mProvinceDatas);
					mProvincePicker.setDefault(0);
					mCurrentProviceName = mProvinceDatas.get(0);
					mCurrentProviceCode = mProvinceCodeDatas.get(0);
					if (proviceBeanList != null && proviceBeanList.size() > 0)
					{
						// Chains the city request for the first province, so the city picker
						// matches the default province.
						getAddressCity(proviceBeanList.get(0).region_code);
					}
				}
			}

			// A failed request is ignored and the pickers keep whatever data they had.
			@Override
			public void onFailure(Call<List<AddressBean>> call, Throwable t)
			{

			}
		});
	}


	/**
	 * Overrides the inherited city loader. Here it is called with the first province's code, and
	 * the result becomes the city picker's data with its first entry selected.
	 */
	@Override
	protected void getAddressCity(String region_code)
	{
		Call<List<AddressBean>> call = service.getAddress(region_code);
		call.enqueue(new Callback<List<AddressBean>>()
		{
			@Override
			public void onResponse(Call<List<AddressBean>> call, Response<List<AddressBean>> response)
			{
				if (response.isSuccess())
				{
					// Both city lists are cleared together before refilling, so names and codes
					// stay aligned by index.
					if (mCitisDatas != null && mCitisDatas.size() > 0)
					{
						mCitisDatas.clear();
						mCitisCodeDatas.clear();
					}
					cityBeanList = response.body();
					for (AddressBean address : cityBeanList)
					{
						mCitisDatas.add(address.region_name);
						mCitisCodeDatas.add(address.region_code);
					}
					// Either branch makes the first city current, so mCurrentCityCode follows the
					// latest successful response.
					if (isFistLoad)
					{
						mCityPicker.setData(mCitisDatas);
						mCityPicker.setDefault(0);
						mCurrentCityName = mCitisDatas.get(0);
						mCurrentCityCode = mCitisCodeDatas.get(0);
					}
					else
					{
						mCityPicker.resetData(mCitisDatas);
						mCityPicker.setDefault(0);
						mCurrentCityName = mCitisDatas.get(0);
						mCurrentCityCode = mCitisCodeDatas.get(0);
					}

					// Set only after a successful city response.
					isDataLoaded = true;
				}
			}

			@Override
			public void onFailure(Call<List<AddressBean>> call, Throwable t)
			{

			}
		});
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Drops the references to the destroyed views. The EventBus registration outlives this and
		// ends in onDestroy.
		ButterKnife.unbind(this);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Copies the bean into the fields and views. A view is set only for a non-empty value, so
	 * layout defaults otherwise stay. Choice fields take the label for display and the code for
	 * submission.
	 */
	private void initView()
	{
		if (applyBean != null)
		{
			monthIncome = applyBean.monthIncome;
			if (!TextUtils.isEmpty(monthIncome))
			{
				et_monthIncome.setText(monthIncome);
			}
			socialIdentity = applyBean.socialIdentityLabel;
			socialIdentityCode = applyBean.socialIdentity;
			if (!TextUtils.isEmpty(socialIdentity))
			{
				tv_socialIdentity.setText(socialIdentity);
			}
			unitName = applyBean.unitName;
			if (!TextUtils.isEmpty(unitName))
			{
				et_unitName.setText(unitName);
			}
			empDepartment = applyBean.empDepartment;
			if (!TextUtils.isEmpty(empDepartment))
			{
				et_empDepartment.setText(empDepartment);
			}
			postType = applyBean.postTypeLabel;
			postTypeCode = applyBean.postType;
			if (!TextUtils.isEmpty(postType))
			{
				tv_postType.setText(postType);
			}
			empPost = applyBean.empPostLabel;
			empPostCode = applyBean.empPost;
			if (!TextUtils.isEmpty(empPost))
			{
				tv_empPost.setText(empPost);
			}
			empType = applyBean.empTypeLabel;
			empTypeCode = applyBean.empType;
			if (!TextUtils.isEmpty(empType))
			{
				tv_empType.setText(empType);
			}
			empStructure = applyBean.empStructureLabel;
			empStructureCode = applyBean.empStructure;
			if (!TextUtils.isEmpty(empStructure))
			{
				tv_empStructure.setText(empStructure);
			}
			empStandFrom = applyBean.empStandFrom;
			if (!TextUtils.isEmpty(empStandFrom))
			{
				tv_empStandFrom.setText(empStandFrom);
			}
			empPhone = applyBean.empPhone;
			if (!TextUtils.isEmpty(empPhone))
			{
				et_empPhone.setText(empPhone);
			}
			// The area text is not prefilled, so tv_empAdress stays blank until setLoaction fills
			// it, and check rejects the form until then.
			empAdress = "";
			if (!TextUtils.isEmpty(empAdress))
			{
				tv_empAdress.setText(empAdress);
			}
			empProvince = applyBean.empProvince;
			empCity = applyBean.empCity;
			empAdd = applyBean.empAdd;
			if (!TextUtils.isEmpty(empAdd))
			{
				et_empAdd.setText(empAdd);
			}

		}

	}

	@Override
	public Object getTitleString()
	{
		return "工作信息";
	}

	@Override
	public int getContentView()
	{
		return R.layout.fragment_f_apply_work_info;
	}

	/**
	 * Sticky, so an AllEmums posted before this fragment existed still arrives on register, and
	 * each new one replaces emums. Lists already built from an earlier emums are kept, because the
	 * select methods fill only empty lists.
	 */
	@Subscribe(priority = 99, sticky = true, threadMode = ThreadMode.POSTING)
	public void recievedAllEmums(AllEmums allEmums)
	{
		if (allEmums != null)
		{
			emums = allEmums;
			LogUtil.e("xyd", "recievedAllEmums:" + allEmums.allEnums.socialIdentity.typeXmlList.get(0).name);
		}
	}

	/**
	 * Receives every sticky String event. Only "CLOSE_WINDOWS", compared ignoring case, calls
	 * finish on mContext.
	 */
	@Subscribe(priority = 99, sticky = true, threadMode = ThreadMode.POSTING)
	public void closeWindow(String msg)
	{
		if (msg.equalsIgnoreCase("CLOSE_WINDOWS"))
		{
			mContext.finish();
		}
	}

	@OnClick(
			{ R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.rl_4, R.id.rl_5, R.id.rl_6, R.id.btn_before, R.id.btn_next, R.id.rl_7 })
	public void onClick(View view)
	{
		// Six rows open choice or date dialogs, rl_7 opens the address picker, Previous finishes
		// mContext and Next submits only if check passes.
		switch (view.getId())
		{
			case R.id.rl_1:
				selectSocialIdentity();

				break;
			case R.id.rl_2:
				selectPostType();

				break;
			case R.id.rl_3:
				selectEmpPost();

				break;
			case R.id.rl_4:
				selectEmpType();

				break;
			case R.id.rl_5:
				selectEmpStructure();

				break;
			case R.id.rl_6:
				selectEmpStandFrom();

				break;
			case R.id.btn_before:
				mContext.finish();
				break;
			case R.id.btn_next:
				if (check())
				{

					toApply();
				}
				break;
			case R.id.rl_7:
				selectEmpAddress();
				break;

		}
	}

	/**
	 * Fields are checked in screen order, and only the first missing one is reported. Income is
	 * parsed as a number of any length, so "0" and "00" are both rejected.
	 */
	private boolean check()
	{
		// Each step stores the trimmed view text into its field before testing it, so toApply
		// sends the current screen values, not the prefilled ones. Codes are not re-read; they
		// come from initView or from the last dialog choice.
		monthIncome = et_monthIncome.getText().toString().trim();
		if (TextUtils.isEmpty(monthIncome))
		{
			ToastUtil.showLongToast(mContext, "请输入工作收入!");
			return false;
		}else if (Double.parseDouble(monthIncome) == 0){
			ToastUtil.showLongToast(mContext, "工作收入不能为0!");
			return false;
		}
		socialIdentity = tv_socialIdentity.getText().toString().trim();
		if (TextUtils.isEmpty(socialIdentity))
		{
			ToastUtil.showLongToast(mContext, "请选择职业身份!");
			return false;
		}
		unitName = et_unitName.getText().toString().trim();
		if (TextUtils.isEmpty(unitName))
		{
			ToastUtil.showLongToast(mContext, "请输入单位名称!");
			return false;
		}
		empDepartment = et_empDepartment.getText().toString().trim();
		if (TextUtils.isEmpty(empDepartment))
		{
			ToastUtil.showLongToast(mContext, "请输入部门!");
			return false;
		}
		postType = tv_postType.getText().toString().trim();
		if (TextUtils.isEmpty(postType))
		{
			ToastUtil.showLongToast(mContext, "请选择岗位性质!");
			return false;
		}
		empPost = tv_empPost.getText().toString().trim();
		if (TextUtils.isEmpty(empPost))
		{
			ToastUtil.showLongToast(mContext, "请选择职级!");
			return false;
		}
		empType = tv_empType.getText().toString().trim();
		if (TextUtils.isEmpty(empType))
		{
			ToastUtil.showLongToast(mContext, "请选择行业类别!");
			return false;
		}
		empStructure = tv_empStructure.getText().toString().trim();
		if (TextUtils.isEmpty(empStructure))
		{
			ToastUtil.showLongToast(mContext, "请选择单位性质!");
			return false;
		}
		empStandFrom = tv_empStandFrom.getText().toString().trim();
		if (TextUtils.isEmpty(empStandFrom))
		{
			ToastUtil.showLongToast(mContext, "请选择入职日期!");
			return false;
		}
		empPhone = et_empPhone.getText().toString().trim();
		if (TextUtils.isEmpty(empPhone))
		{
			ToastUtil.showLongToast(mContext, "请输入单位电话!");
			return false;
		}
		empAdress = tv_empAdress.getText().toString().trim();
		if (TextUtils.isEmpty(empAdress))
		{
			ToastUtil.showLongToast(mContext, "请选择单位地区!");
			return false;
		}
		empAdd = et_empAdd.getText().toString().trim();
		if (TextUtils.isEmpty(empAdd))
		{
			ToastUtil.showLongToast(mContext, "请输入单位详细地址!");
			return false;
		}

		return true;
	}

	/**
	 * Shows progress and writes the checked values into applyBean, then posts the bean as a field
	 * map. With status 0 it saves the entries and opens FApplyActivityAssistInfo with the same
	 * bean.
	 */
	private void toApply()
	{
		showProgress("加载中...");


		if (applyBean == null)
		{
			applyBean = new FinancingApplyBean();
		}
		applyBean.setMonthIncome(monthIncome);
		// Codes, not labels, go into the bean for the five choice fields.
		applyBean.setSocialIdentity(socialIdentityCode);
		applyBean.setUnitName(unitName);
		applyBean.setEmpDepartment(empDepartment);
		applyBean.setPostType(postTypeCode);
		applyBean.setEmpPost(empPostCode);
		applyBean.setEmpType(empTypeCode);
		applyBean.setEmpStructure(empStructureCode);
		applyBean.setEmpStandFrom(empStandFrom);
		applyBean.setEmpPhone(empPhone);
		// The area is sent as the picker's current province and city codes, and the zone is always
		// sent empty.
		applyBean.setEmpProvince(mCurrentProviceCode);
		applyBean.setEmpCity(mCurrentCityCode);
		applyBean.setEmpZone("");
		applyBean.setEmpAdd(empAdd);
		Map<String, String> map = BeanConverter.toMap(applyBean);
		Call<NNFEHttpResult> call = service.doCreditApply(map);
		call.enqueue(new Callback<NNFEHttpResult>()
		{
			@Override
			public void onResponse(Call<NNFEHttpResult> call, Response<NNFEHttpResult> response)
			{
				if (response.isSuccess())
				{
					// Status 0 advances and status 1 shows the server message. Any other status,
					// or an unsuccessful HTTP response, only hides the progress.
					if (response.body().status == 0)
					{
						saveInfor();
						FApplyActivityAssistInfo.launch(mContext, applyBean);
					}
					else if (response.body().status == 1)
					{
						ToastUtil.showShortToast(mContext, response.body().msg);
					}
				}
				// Reached after every response branch, so progress is hidden for each response;
				// onFailure hides it after its toast.
				cancelProgress();
			}

			@Override
			public void onFailure(Call<NNFEHttpResult> call, Throwable t)
			{
				ToastUtil.showLongToast(mContext, "系统或网络错误");
				cancelProgress();
			}
		});

	}

	/**
	 * Stores the step's values as strings under fixed keys, with labels and codes kept separate,
	 * and stores empZone empty to match the request. It runs only after the server returned status
	 * 0.
	 */
	private void saveInfor()
	{
		SharePrefUtil.saveString(mContext, "monthIncome", monthIncome);
		LogUtil.e("xyd", "monthIncome: " + monthIncome);
		SharePrefUtil.saveString(mContext, "socialIdentity", socialIdentity);
		SharePrefUtil.saveString(mContext, "socialIdentityCode", socialIdentityCode);
		SharePrefUtil.saveString(mContext, "unitName", unitName);
		SharePrefUtil.saveString(mContext, "empDepartment", empDepartment);
		SharePrefUtil.saveString(mContext, "postType", postType);
		SharePrefUtil.saveString(mContext, "postTypeCode", postTypeCode);
		SharePrefUtil.saveString(mContext, "empPost", empPost);
		SharePrefUtil.saveString(mContext, "empPostCode", empPostCode);
		SharePrefUtil.saveString(mContext, "empType", empType);
		SharePrefUtil.saveString(mContext, "empTypeCode", empTypeCode);
		SharePrefUtil.saveString(mContext, "empStructure", empStructure);
		SharePrefUtil.saveString(mContext, "empStructureCode", empStructureCode);
		SharePrefUtil.saveString(mContext, "empStandFrom", empStandFrom);
		SharePrefUtil.saveString(mContext, "empPhone", empPhone);
		SharePrefUtil.saveString(mContext, "empAdress", empAdress);
		SharePrefUtil.saveString(mContext, "empProvince", empProvince);
		SharePrefUtil.saveString(mContext, "empCity", empCity);
		SharePrefUtil.saveString(mContext, "empZone", "");
		SharePrefUtil.saveString(mContext, "empAdd", empAdd);

	}

	private void selectEmpAddress()
	{
		showAtBottom(rootView);
	}

	/**
	 * After the base handling, the area text comes from the inherited AddressString, not the
	 * location argument. An empty value leaves the label unchanged.
	 */
	@Override
	public void setLoaction(String location)
	{
		super.setLoaction(location);
		empAdress = AddressString;
		if (!TextUtils.isEmpty(empAdress))
		{
			tv_empAdress.setText(empAdress);
		}
	}

	/**
	 * Opens a date dialog starting on today's date and writes the pick as year-MM-DD, with month
	 * and day padded to two digits.
	 */
	private void selectEmpStandFrom()
	{
		calendar = Calendar.getInstance();
		y = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		LogUtil.e("xyd", "当前月是:" + month);
		day = calendar.get(Calendar.DAY_OF_MONTH);
		DatePickerDialog dialog = new DatePickerDialog(mContext, R.style.DatePickerDialog,
				new DatePickerDialog.OnDateSetListener()
		{
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
			{
				selectY = year;
				selectM = monthOfYear;
				selectD = dayOfMonth;
				// monthOfYear is zero-based, so monthOfYear < 9 means months 1 to 9, which need a
				// leading zero. Example: monthOfYear 2 with dayOfMonth 5 takes the first branch
				// and gives the year followed by -03-05; monthOfYear 10 with dayOfMonth 12 takes
				// the last branch and gives -11-12.
				if (monthOfYear < 9 && dayOfMonth < 10)
				{
					empStandFrom = year + "-0" + (monthOfYear + 1) + "-0" + dayOfMonth;
				}
				else if (monthOfYear < 9)
				{
					empStandFrom = year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth;
				}
				else if (dayOfMonth < 10)
				{
					empStandFrom = year + "-" + (monthOfYear + 1) + "-0" + dayOfMonth;
				}
				else
				{
					empStandFrom = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
				}
				tv_empStandFrom.setText(empStandFrom);
			}
		}, y, month, day);
		dialog.show();
	}


	/**
	 * Builds the label and code lists from emums on first use, then shows the labels. Nothing
	 * happens while emums is null. The chosen index sets the label text, the label field and the
	 * code field together.
	 */
	private void selectEmpStructure()
	{
		if (emums != null)
		{
			// Filled only when empty, so repeated taps reuse the lists instead of appending
			// duplicates.
			if (empStructureList.size() == 0)
			{
				for (AllEmums.AllEnumsBean.TypeBean.TypeXmlListBean typeXmlBean : emums.allEnums.empStructure.typeXmlList)
				{
					empStructureList.add(typeXmlBean.label);
					empStructureCodeList.add(typeXmlBean.name);
				}
			}
			DialogUtil.showListDialog(mContext, "单位性质", empStructureList, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					tv_empStructure.setText(empStructureList.get(which));
					empStructure = empStructureList.get(which);
					empStructureCode = empStructureCodeList.get(which);
				}
			});
		}
	}

	/**
	 * Same pattern as selectEmpStructure over the empType enum: the label goes to tv_empType and
	 * the code to empTypeCode.
	 */
	private void selectEmpType()
	{
		if (emums != null)
		{
			if (empTypeList.size() == 0)
			{
				for (AllEmums.AllEnumsBean.TypeBean.TypeXmlListBean typeXmlBean : emums.allEnums.empType.typeXmlList)
				{
					empTypeList.add(typeXmlBean.label);
					empTypeCodeList.add(typeXmlBean.name);
				}
			}
			DialogUtil.showListDialog(mContext, "行业类别", empTypeList, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					tv_empType.setText(empTypeList.get(which));
					empType = empTypeList.get(which);
					empTypeCode = empTypeCodeList.get(which);
				}
			});
		}
	}

	/**
	 * Same pattern over the empPost enum: the picked index sets tv_empPost, empPost and
	 * empPostCode.
	 */
	private void selectEmpPost()
	{
		if (emums != null)
		{
			if (empPostList.size() == 0)
			{
				for (AllEmums.AllEnumsBean.TypeBean.TypeXmlListBean typeXmlBean : emums.allEnums.empPost.typeXmlList)
				{
					empPostList.add(typeXmlBean.label);
					empPostCodeList.add(typeXmlBean.name);
				}
			}
			DialogUtil.showListDialog(mContext, "职级", empPostList, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					tv_empPost.setText(empPostList.get(which));
					empPost = empPostList.get(which);
					empPostCode = empPostCodeList.get(which);
				}
			});
		}

	}

	/**
	 * Same pattern over the postType enum: the picked index sets tv_postType, postType and
	 * postTypeCode.
	 */
	private void selectPostType()
	{
		if (emums != null)
		{
			if (postTypeList.size() == 0)
			{
				for (AllEmums.AllEnumsBean.TypeBean.TypeXmlListBean typeXmlBean : emums.allEnums.postType.typeXmlList)
				{
					postTypeList.add(typeXmlBean.label);
					postTypeCodeList.add(typeXmlBean.name);
				}
			}
			DialogUtil.showListDialog(mContext, "岗位性质", postTypeList, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					tv_postType.setText(postTypeList.get(which));
					postType = postTypeList.get(which);
					postTypeCode = postTypeCodeList.get(which);
				}
			});
		}

	}

	/**
	 * Same pattern over the socialIdentity enum. socialIdentityCode is what toApply sends, while
	 * the label is only shown and saved.
	 */
	private void selectSocialIdentity()
	{
		if (emums != null)
		{
			if (socialIdentityStringList.size() == 0)
			{
				for (AllEmums.AllEnumsBean.TypeBean.TypeXmlListBean typeXmlBean : emums.allEnums.socialIdentity.typeXmlList)
				{
					socialIdentityStringList.add(typeXmlBean.label);
					socialIdentityCodeList.add(typeXmlBean.name);
				}

			}
			DialogUtil.showListDialog(mContext, "职业身份", socialIdentityStringList, new DialogInterface
					.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					tv_socialIdentity.setText(socialIdentityStringList.get(which));
					socialIdentity = socialIdentityStringList.get(which);
					socialIdentityCode = socialIdentityCodeList.get(which);
				}
			});
		}

	}
}
