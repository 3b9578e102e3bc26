/*
 * Binds a withdrawal bank card. The user picks a bank, a province and a city from lists loaded
 * over the network, enters the card number and an SMS captcha, and submits. Bank names load when
 * the view is created. Choosing a bank triggers the province request, and choosing a province
 * clears the city and requests that province's cities, so the choices must follow that order. The
 * al_* lists are refilled in place and passed to showListDialog; getChooseDialog gets the picked
 * text with the dialog title and fills the field that title names. After a successful bind, the
 * card number and a bound flag are saved and the host activity is finished.
 */
package bank718.com.mermaid.biz.cardmanager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import bank718.com.mermaid.bean.response.ApiResult;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.utils.CountDownTimerUtils;
import bank718.com.mermaid.utils.JsonUtils;
import bank718.com.mermaid.utils.SharePrefUtil;
import bank718.com.mermaid.utils.ToastUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolin.xinyi.R;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 绑定银行卡
 */
public class BindCardFragment extends NNFEActionBarFragment
{

	@Bind(R.id.et_bank_num)
	EditText     etBankNum;
	@Bind(R.id.tv_bank)
	TextView     tvBank;
	@Bind(R.id.ll_bank)
	LinearLayout llBank;

	@Bind(R.id.tv_province)
	TextView     tvProvince;
	@Bind(R.id.ll_province)
	LinearLayout llProvince;

	@Bind(R.id.tv_city)
	TextView     tvCity;
	@Bind(R.id.ll_city)
	LinearLayout llCity;

	@Bind(R.id.tv_captcha)
	EditText tvCaptcha;
	@Bind(R.id.bt_captcha)
	TextView btCaptcha;

	@Bind(R.id.bt_send)
	Button btSend;

	/**
	 * The same list objects are handed to showListDialog, so they are cleared and refilled rather
	 * than replaced.
	 */
	private ArrayList<String> al_bank     = new ArrayList<String>();
	private ArrayList<String> al_province = new ArrayList<String>();
	private ArrayList<String> al_city     = new ArrayList<String>();
	/**
	 * Parsed list responses: the bank dialog shows this map's values, while the province and city
	 * dialogs show their maps' keys.
	 */
	private Map<String, Object> banks;
	private Map<String, Object> provinces;
	private Map<String, Object> citys;

	/**
	 * Form snapshot written by check() and read by bindCard(); the success callback saves cardNum.
	 */
	private String cardNum;
	private String bankName;
	private String provinceName;
	private String cityName;
	private String captcha;

	@Override
	public Object getTitleString ()
	{
		return "绑定提现银行卡";
	}

	@Override
	public int getContentView ()
	{
		return R.layout.fragment_bindcard;
	}

	@Override
	public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Binding needs the view from super.onCreateView and must happen before initView, since
		// later callbacks write to the bound views.
		View contentView = super.onCreateView(inflater, container, savedInstanceState);
		ButterKnife.bind(this, contentView);

		initView();

		return contentView;
	}

	private void initView ()
	{

		// Only the bank list loads here; provinces and cities wait for the earlier choice.
		getBankList();
	}

	@Override
	public void onDestroyView ()
	{
		super.onDestroyView();
		// After this, btCaptcha is null, which is why the captcha callback checks getView().
		ButterKnife.unbind(this);
	}

	@OnClick({ R.id.ll_bank, R.id.ll_province, R.id.ll_city, R.id.bt_captcha, R.id.bt_send })
	public void onClick (View view)
	{
		// The dialog titles must match the strings getChooseDialog compares. A dialog gets
		// whatever its list holds at that moment, which is empty before its request has returned.
		switch (view.getId())
		{
		case R.id.ll_bank:
			showListDialog(al_bank, "选择所属银行");
			break;
		case R.id.ll_province:
			showListDialog(al_province, "选择所属省市");
			break;
		case R.id.ll_city:
			showListDialog(al_city, "选择所属城市");
			break;
		case R.id.bt_captcha:
			getBindCardCaptcha();
			break;
		case R.id.bt_send:
			// check() also stores the trimmed fields that bindCard sends.
			if (check())
			{
				bindCard();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Tests the fields in form order and toasts only the first problem. After trimming, the card
	 * number must have 16 to 19 characters: a 15-character entry gets the "correct number" toast,
	 * while a 19-character entry passes on to the bank check. Only length is tested here.
	 */
	private boolean check ()
	{
		boolean legal = false;
		cardNum = etBankNum.getText().toString().trim();
		bankName = tvBank.getText().toString().trim();
		provinceName = tvProvince.getText().toString().trim();
		cityName = tvCity.getText().toString().trim();
		captcha = tvCaptcha.getText().toString().trim();
		if (TextUtils.isEmpty(cardNum))
		{
			ToastUtil.showShortToast(mContext, "请输入银行卡号码");
		}
		else if (cardNum.length() < 16 ||cardNum.length() >19)
		{
			ToastUtil.showShortToast(mContext, "请输入正确的银行卡号码");
		}
		else if (TextUtils.isEmpty(bankName))
		{
			ToastUtil.showShortToast(mContext, "请选择所属银行");
		}
		else if (TextUtils.isEmpty(provinceName))
		{
			ToastUtil.showShortToast(mContext, "请选择所属省市");
		}
		else if (TextUtils.isEmpty(cityName))
		{
			ToastUtil.showShortToast(mContext, "请选择所属城市");
		}
		else if (TextUtils.isEmpty(captcha))
		{
			ToastUtil.showShortToast(mContext, "请输入验证码");
		}
		else
		{
			legal = true;
		}
		return legal;
	}

	private void bindCard ()
	{
		// User id and mobile come from shared preferences and default to empty strings; the last
		// argument is the same captcha type sent when the code was requested.
		Call<ApiResult> call = service.bindCard(SharePrefUtil.getString(mContext, "userId", ""), bankName, cardNum,
				SharePrefUtil.getString(mContext, "mobile", ""), provinceName, cityName, captcha, "CREDITMARKET_CAPTCHA");
		call.enqueue(new Callback<ApiResult>()
		{
			@Override
			public void onResponse (Call<ApiResult> call, Response<ApiResult> response)
			{
				// The outer test is the HTTP result, and body().isSuccess() is the service's own
				// result; a service failure shows getErrorMessage2.
				if (response.isSuccess())
				{
					if (response.body().isSuccess())
					{
						ToastUtil.showShortToast(mContext, "绑卡成功");
						SharePrefUtil.saveBoolean(mContext, "hadbindcard", true);
						SharePrefUtil.saveString(mContext, "bankcardnum", cardNum);
						mContext.finish();
					}
					else
					{
						ToastUtil.showShortToast(mContext, response.body().getErrorMessage2());
					}
				}
				else
				{
					ToastUtil.showShortToast(mContext, "系统或网络错误");
				}
			}

			@Override
			public void onFailure (Call<ApiResult> call, Throwable t)
			{
				ToastUtil.showShortToast(mContext, "系统或网络错误");
			}
		});
	}

	private void getBindCardCaptcha ()
	{
		Call<ApiResult> call = service.getBindCardCaptcha(SharePrefUtil.getString(mContext, "userId", ""), "CREDITMARKET_CAPTCHA");
		call.enqueue(new Callback<ApiResult>()
		{
			@Override
			public void onResponse (Call<ApiResult> call, Response<ApiResult> response)
			{
				// The reply can arrive after onDestroyView; without this return the countdown
				// would start on a null btCaptcha.
				if (getView() == null)
				{
					return;
				}
				// The service failure is tested first, so the success toast and countdown run only
				// when both the HTTP call and the service result succeed.
				if (response.isSuccess() && !response.body().isSuccess())
				{
					ToastUtil.showLongToast(mContext, response.body().getErrorMessage());
				}
				else if (response.isSuccess())
				{
					ToastUtil.showLongToast(mContext, "验证码发送成功");
					// The button counts down 60 s in 1 s ticks, because 60000 / 1000 gives 60 steps.
					CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(btCaptcha, 60000L, 1000L);
					countDownTimerUtils.start();
				}
				else
				{
					ToastUtil.showShortToast(mContext, "系统或网络错误");
				}
			}

			@Override
			public void onFailure (Call<ApiResult> call, Throwable t)
			{
				ToastUtil.showLongToast(mContext, "系统或网络错误");
			}
		});
	}

	@Override
	protected void getChooseDialog (int position, String msg, String title)
	{
		super.getChooseDialog(position, msg, title);
		// Choosing a bank fetches provinces. Choosing a province empties the city text before
		// fetching its cities, so a city from the previous province cannot stay selected.
		if ("选择所属银行".equals(title))
		{
			tvBank.setText(msg);
			getProvince();
		}
		else if ("选择所属省市".equals(title))
		{
			tvProvince.setText(msg);
			tvCity.setText("");
			getCitys(msg);
		}
		else if ("选择所属城市".equals(title))
		{
			tvCity.setText(msg);
		}
	}

	private void getBankList ()
	{
		// With an empty access_token the bank list is never requested and al_bank stays empty,
		// because initView runs only from onCreateView.
		if (access_token.equals(""))
		{
			return;
		}
		Call<String> call = service.getBankList();
		call.enqueue(new Callback<String>()
		{
			@Override
			public void onResponse (Call<String> call, Response<String> response)
			{
				if (response.isSuccess())
				{
					String bankList = response.body();
					if (bankList != null)
					{
						// The parsed map is kept in banks, and its values become the dialog items.
						banks = JsonUtils.getMapForJson(bankList);
						processBanklist(banks);
					}
				}
			}

			@Override
			public void onFailure (Call<String> call, Throwable t)
			{
			}
		});
	}

	private void processBanklist (Map<String, Object> banks)
	{
		// A null or empty map leaves the previous list unchanged. Otherwise the list is rebuilt
		// from every value, each cast to String.
		if (banks != null && banks.size() > 0)
		{
			int i = 0;
			al_bank.clear();
			for (String name : banks.keySet())
			{
				al_bank.add((String) banks.get(name));
				i++;
			}
		}
	}

	private void getProvince ()
	{
		Call<String> call = service.getProviceList();
		call.enqueue(new Callback<String>()
		{
			@Override
			public void onResponse (Call<String> call, Response<String> response)
			{
				if (response.isSuccess())
				{
					String provinceList = response.body();
					if (provinceList != null)
					{
						provinces = JsonUtils.getMapForJson(provinceList);
						processProvincelist(provinces);
					}
				}
			}

			@Override
			public void onFailure (Call<String> call, Throwable t)
			{
			}
		});
	}

	private void processProvincelist (Map<String, Object> province)
	{
		// Province names are the map keys; the picked key is the text getCitys sends.
		if (province != null && province.size() > 0)
		{
			int i = 0;
			al_province.clear();
			for (String name : province.keySet())
			{
				al_province.add(name);
				i++;
			}
		}
	}

	private void getCitys (String provice)
	{
		// The province text chosen in the dialog is the query argument.
		Call<String> call = service.getCityList(provice);
		call.enqueue(new Callback<String>()
		{
			@Override
			public void onResponse (Call<String> call, Response<String> response)
			{
				if (response.isSuccess())
				{
					String cityList = response.body();
					if (cityList != null)
					{
						citys = JsonUtils.getMapForJson(cityList);
						processCitylist(citys);
					}
				}
			}

			@Override
			public void onFailure (Call<String> call, Throwable t)
			{
			}
		});
	}

	private void processCitylist (Map<String, Object> citys)
	{
		// City names are the map keys, added in the map's key order; a null or empty map keeps the
		// old list.
		if (citys != null && citys.size() > 0)
		{
			int i = 0;
			al_city.clear();
			for (String name : citys.keySet())
			{
				al_city.add(name);
				i++;
			}
		}
	}

}
