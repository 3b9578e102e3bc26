/*
 * Shows the user's available balance and bound bank card, checks a typed withdrawal amount and
 * trade password, and sends a withdrawal request. onCreateView binds the views and calls initView,
 * which reads stored values, fills the header and installs the amount watcher. A button click goes
 * through onClick, wihdraw and check; check stores the trimmed inputs in fields that wihdraw then
 * sends. avaAmount is shared by initView and the watcher as the upper limit for the amount.
 */
package bank718.com.mermaid.biz.withdraw;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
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
import bank718.com.mermaid.biz.cardmanager.BindCardActivity;
import bank718.com.mermaid.global.StatusString;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.utils.OnClickUtil;
import bank718.com.mermaid.utils.SharePrefUtil;
import bank718.com.mermaid.utils.StringUtil;
import bank718.com.mermaid.utils.ToastUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolin.xinyi.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawFragment extends NNFEActionBarFragment {

	private String avaAmount;
	private String inputMoney;
	private String dealPassword;

	@Bind(R.id.tv_acount_money)
	TextView tvAcountMoney;
	@Bind(R.id.iv_bank_logo)
	ImageView ivBankLogo;
	@Bind(R.id.tv_bank_name)
	TextView tvBankName;
	@Bind(R.id.tv_card_num)
	TextView tvCardNum;
	@Bind(R.id.et_input_money)
	EditText etInputMoney;
	@Bind(R.id.et_input_deal_password)
	EditText etInputDealPassword;
	@Bind(R.id.bt_withdraw)
	Button btWithdraw;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		// Binding must follow super.onCreateView, which supplies the root that is searched, and
		// come before initView, which uses the bound fields.
		ButterKnife.bind(this, rootView);
		initView();
		return rootView;
	}

	private void initView() {

		avaAmount = SharePrefUtil.getString(mContext, "avaAmount", "0.00");// 获得可用余额
		SpannableString sps = new SpannableString(avaAmount);
		RelativeSizeSpan rs = new RelativeSizeSpan(0.3f);
		// Shrinks the last three characters to 30% size, so the amount string needs at least three
		// characters; for "1234.56" the span covers indexes 4 to 7, which is ".56".
		sps.setSpan(rs, sps.length() - 3, sps.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tvAcountMoney.setText(sps);// 账户可用余额

		String bankcode = SharePrefUtil.getString(mContext, "bankcode", "");
		String cardNum = SharePrefUtil.getString(mContext, "bankcardnum", "");
		if (!bankcode.equals("")) {
			ivBankLogo.setBackgroundResource(StatusString.getBankIconResId(mContext, bankcode));
			tvBankName.setText(StatusString.getBankName(bankcode));
			// Masks the middle of the card number, keeping the first four and last three
			// characters: "1234567890123456" becomes "1234****456". The number must be at least
			// four characters long.
			cardNum = cardNum.substring(0, 4) + "****" + cardNum.substring(cardNum.length() - 3, cardNum.length());
			tvCardNum.setText(cardNum);
		} else {
			// With no stored bank code, the bind-card screen is launched and the bank views keep
			// their layout defaults.
			BindCardActivity.launch(mContext);
		}

		InputFilter[] filters = { StringUtil.lengthfilter };
		etInputMoney.setFilters(filters);
		etInputMoney.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Editing s here fires afterTextChanged again with the new text, so each replace
				// is rechecked. A leading "." is removed, and an amount above the balance is
				// overwritten with avaAmount: with balance "100.00", input "150" becomes "100.00",
				// which then passes because it is not greater.
				if (s.toString().length() > 0) {// 带校验
					if (s.toString().substring(0, 1).equals(".")) {
						ToastUtil.showShortToast(mContext, "输入无效");
						s.replace(0, 1, "");
					} else {
						// 判断大小
						double money = Double.valueOf(s.toString());
						double available = Double.valueOf(avaAmount);
						if (money > available) {
							ToastUtil.showShortToast(mContext, "提现金额不能大于账户余额");
							s.replace(0, s.length(), avaAmount, 0, avaAmount.length());
						}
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
		return R.layout.fragment_withdraw;
	}

	@OnClick(R.id.bt_withdraw)
	public void onClick() {
		// 提交提现申请
		if (!OnClickUtil.isFastDoubleClick(2000))
			wihdraw();
	}

	private void wihdraw() {

		if (check()) {

			boolean isLogin = SharePrefUtil.getBoolean(mContext, "isLogin", false);
			if (isLogin) {

				String userid = SharePrefUtil.getString(mContext, "userId", "");
				// dealPassword and inputMoney hold the trimmed values that check just stored.
				Call<NNFEHttpResult> withdrawRequest = service.withdrawDepositRequest(userid, dealPassword, inputMoney);
				withdrawRequest.enqueue(new Callback<NNFEHttpResult>() {
					@Override
					public void onResponse(Call<NNFEHttpResult> call, Response<NNFEHttpResult> response) {
						NNFEHttpResult result = response.body();
						if (response.isSuccess()) {
							// 请求成功
							if (result.status == 0) {
								// 提现申请已提交
								ToastUtil.showShortToast(mContext, result.getMsg());
								// The response may arrive after onDestroyView has unbound the
								// fields, so the inputs are cleared only while the view exists. A
								// status other than 0 or 1 shows nothing.
								if (getView() == null) {
									return;
								}
								etInputMoney.setText("");
								etInputDealPassword.setText("");
							} else if (result.status == 1) {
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
						ToastUtil.showShortToast(mContext, "系统或网络错误");
					}
				});
			} else {
				ToastUtil.showShortToast(mContext, "请登陆后提现");
			}

		}
	}

	private boolean check() {
		boolean valid = false;
		// Checks run in order: amount present, password present, then password length from 6 to 16
		// inclusive. They stop at the first failure with a toast and focus on the failing field,
		// so "12345" fails on length. The trimmed inputs are stored even when invalid.
		inputMoney = etInputMoney.getText().toString().trim();
		dealPassword = etInputDealPassword.getText().toString().trim();
		if (StringUtil.isEmpty(inputMoney)) {
			ToastUtil.showShortToast(mContext, "输入提现金额不能为空");
			etInputMoney.requestFocus();
		} else {
			if (StringUtil.isEmpty(dealPassword)) {
				ToastUtil.showShortToast(mContext, "输入交易密码不能为空");
				etInputDealPassword.requestFocus();
			} else {
				if (dealPassword.length() >= 6 && dealPassword.length() <= 16) {
					valid = true;
				} else {
					ToastUtil.showShortToast(mContext, "请输入6-16位交易密码");
					etInputDealPassword.requestFocus();
				}

			}
		}
		return valid;
	}
}
