/*
 * Shows the available balance and bound bank card, normalizes the typed withdrawal amount, and
 * enables the withdraw button only when both the amount and the trade password are filled.
 * onCreateView binds the views and runs initView, which fills the header from stored values and
 * installs one watcher per input. A click goes through onClick, wihdraw and check, where check
 * stores the trimmed inputs that wihdraw sends. After an accepted request the fragment posts an
 * event on the default EventBus and closes the host activity.
 */
package bank718.com.mermaid.biz.withdraw;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.content.GetTransInformation;
import bank718.com.mermaid.global.StatusString;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.utils.LogUtil;
import bank718.com.mermaid.utils.MathUtil;
import bank718.com.mermaid.utils.OnClickUtil;
import bank718.com.mermaid.utils.SharePrefUtil;
import bank718.com.mermaid.utils.StringUtil;
import bank718.com.mermaid.utils.ToastUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolin.xinyi.R;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 
 * 提现
 *
 */
public class WithdrawFragment1 extends NNFEActionBarFragment{

	@Bind(R.id.tv_avaliable)
	TextView tvAvaliable;
	@Bind(R.id.imv_bankicon)
	ImageView imvBankIcon;
	@Bind(R.id.tv_bankcardname)
	TextView tvBankcardName;
	@Bind(R.id.tv_bankcardno)
	TextView tvBankcardNo;
	@Bind(R.id.et_withdraw)
	EditText etWithdraw;
	@Bind(R.id.et_trade_pwd)
	EditText etTradePwd;
	@Bind(R.id.btn_withdraw)
	Button btWithdraw;

	private String avaAmount,inputMoney,dealPassword;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		ButterKnife.bind(this, rootView);
		initView();
		return rootView;
	}

	private void initView() {

		// The stored balance passes through MathUtil.string2String before display. The 0.5 span
		// below shrinks its last three characters, so for "1234.56" the ".56" shows at half size,
		// and the string must have at least three characters.
		avaAmount = MathUtil.string2String(SharePrefUtil.getString(mContext, "avaAmount", "0.00"));// 获得可用余额
		SpannableString sps = new SpannableString(avaAmount);
		RelativeSizeSpan rs = new RelativeSizeSpan(0.5f);
		sps.setSpan(rs, sps.length() - 3, sps.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tvAvaliable.setText(sps);// 账户可用余额

		String bankcode = SharePrefUtil.getString(mContext, "bankcode");
		tvBankcardName.setText(StatusString.getBankName(bankcode));
		int resId = StatusString.getBankIconResId(mContext, bankcode);
		LogUtil.e("xyd", "银行缩写是"+SharePrefUtil.getString(mContext, "bankcode"));
		// With a resource id of 0, no background is set and the image becomes INVISIBLE, which
		// keeps its space in the layout.
		if(resId != 0){
			imvBankIcon.setBackgroundResource(resId);
			imvBankIcon.setVisibility(View.VISIBLE);
		}else{
			imvBankIcon.setVisibility(View.INVISIBLE);
		}
		tvBankcardNo.setText(GetTransInformation.getBankCardNum(SharePrefUtil.getString(mContext,"bankcardnum")));

		InputFilter[] filters = { StringUtil.lengthfilter };
		etWithdraw.setFilters(filters);
		etWithdraw.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
				// The button is enabled only when both this text and the password field are
				// non-blank after trimming. The password watcher applies the same rule, so
				// whichever field changes last decides.
				if(TextUtils.isEmpty(s.toString().trim())){
					btWithdraw.setEnabled(false);
				}else{
					
					if(TextUtils.isEmpty(etTradePwd.getText().toString().trim())){
						btWithdraw.setEnabled(false);
					}else{
						btWithdraw.setEnabled(true);
					}
				}
				
				// Each replace below fires this method again, so the rules repeat until the text
				// settles. ".5" loses its dot; "005" loses its second zero to become "05", then
				// loses the leading zero to become "5". "0.5" and "0" are left alone.
				if (s.toString().length() > 0) {// 带校验
					if (s.toString().substring(0, 1).equals(".")) {
						ToastUtil.showShortToast(mContext, "输入无效");
						s.replace(0, 1, "");
					}else if(s.toString().length() > 1 && s.toString().substring(0, 1).equals("0") && s.toString().substring(1, 2).equals("0")){
						ToastUtil.showShortToast(mContext, "亲，请好好输入");
						s.replace(1, 2, "");
					}else if(s.toString().length() > 1
							&& s.toString().substring(0, 1).equals("0") 
							&& !s.toString().substring(1, 2).equals("0") 
							&& !s.toString().substring(1, 2).equals(".")){ 
						s.replace(0, 1, "");
					}
				}

			}
		});
		
		etTradePwd.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Applies the amount watcher's rule from the password side, so editing either
				// field updates the button.
				if(TextUtils.isEmpty(s.toString().trim())){
					btWithdraw.setEnabled(false);
				}else{
					
					if(TextUtils.isEmpty(etWithdraw.getText().toString().trim())){
						btWithdraw.setEnabled(false);
					}else{
						btWithdraw.setEnabled(true);
					}
				}
			}
		});
		
		
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	@Override
	public Object getTitleString() {
		return "提现";
	}

	@Override
	public int getContentView() {
		return R.layout.fragment_withdraw1;
	}
	
	@OnClick(R.id.btn_withdraw)
	public void onClick(){
		//提交提现申请
		if (!OnClickUtil.isFastDoubleClick(2000))
			wihdraw();
	}
	
	private void wihdraw(){
		
		if(check()){
			boolean isLogin =  SharePrefUtil.getBoolean(mContext,"isLogin",false);
			if(isLogin){
				String userid = SharePrefUtil.getString(mContext,"userId","");
				// dealPassword and inputMoney hold the trimmed values that check just stored.
				Call<NNFEHttpResult> withdrawRequest = service.withdrawDepositRequest(userid, dealPassword, inputMoney);
				withdrawRequest.enqueue(new Callback<NNFEHttpResult>() {
					@Override
					public void onResponse(Call<NNFEHttpResult> call, Response<NNFEHttpResult> response) {
						NNFEHttpResult result = response.body();
						if (response.isSuccess()) {
							// 请求成功
							if (result.status==0) {
								// 提现申请已提交
								ToastUtil.showShortToast(mContext, result.getMsg());
								// The event is posted before the view check, so listeners hear of
								// the change even if this view is gone. The inputs are cleared and
								// the activity finished only while the view still exists, because
								// onDestroyView nulls the bound fields.
								EventBus.getDefault().post("AccoutChange");
								if (getView() == null) {
									return;
								}
								etWithdraw.setText("");
								etTradePwd.setText("");
								getActivity().finish();
								// 可用余额更新
							}else if (result.status==1) {
								// Any status other than 0 or 1 shows no message.
								ToastUtil.showLongToast(mContext, result.getMsg());
								// 提现失败
							}
						} else {
							// 请求失败
							ToastUtil.showShortToast(mContext, "系统或网络错误");
						}

					}
					@Override
					public void onFailure(Call<NNFEHttpResult> call, Throwable t) {
						// 回调失败只可能是网络失败或数据解析成实体对象错误，不会判断业务是否成功
						ToastUtil.showShortToast(mContext, "请检查网络");
					}
				});
			}else{
				ToastUtil.showShortToast(mContext, "请登陆后提现");
			}
		
		}
	}

	private boolean check() {
		boolean valid = false;
		// Validation stops at the first failure: empty amount, then empty password, then a
		// password length outside 6 to 16 inclusive. Each failure shows a toast and focuses the
		// failing field, so "12345" fails only on length. The trimmed inputs are stored in the
		// fields whether or not they pass.
		inputMoney = etWithdraw.getText().toString().trim();
		dealPassword = etTradePwd.getText().toString().trim();
		if (StringUtil.isEmpty(inputMoney)) {
			ToastUtil.showShortToast(mContext, "输入提现金额不能为空");
			etWithdraw.requestFocus();
		} else {
			if (StringUtil.isEmpty(dealPassword)) {
				ToastUtil.showShortToast(mContext, "输入交易密码不能为空");
				etTradePwd.requestFocus();
			} else {
				if((dealPassword.length()>=6)&&(dealPassword.length()<=16)){
					valid=true;
				}else{
					ToastUtil.showShortToast(mContext, "请输入6-16位交易密码");
					etTradePwd.requestFocus();
				}

			}
		}
		return valid;
	}


}
