/*
 * Screen for adding a withdrawal bank card. The holder's name comes from the launching intent.
 * queryBankCardInfo looks up the bank for the entered card number, and its response fills the bank
 * name and type. The save click runs submitBankCard, which checks the form, copies the values into
 * bankCardInfo and sends the bind request. Both requests report back through the onHttpRequest
 * callbacks, which tell them apart by URL; a successful bind posts bankCardInfo on the event bus
 * and closes the screen.
 */
package com.dalsaza.whds.model.account.withdraw;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.EventBusHelper;
import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.common.utils.PhoneValidator;
import com.dalsaza.whds.common.utils.RequestUtils;
import com.dalsaza.whds.common.utils.ToastUtils;
import com.dalsaza.whds.entity.BandBankCardRequestEntity;
import com.dalsaza.whds.entity.BankCardInfoEntity;
import com.dalsaza.whds.entity.OttoEventType;
import com.dalsaza.whds.entity.request.GetBankCardMsgRequestEntity;
import com.dalsaza.whds.entity.response.GetBankCardMsgResponseEntity;
import com.dalsaza.whds.model.base.BaseActivity;
import com.dalsaza.whds.net.http.HttpContext;

/**
 * 绑定提现银行卡界面
 */
public class BandBankCardActivity extends BaseActivity {

	@Bind(R.id.et_activitybandbankcard_name)
	TextView nameTV;

	@Bind(R.id.et_activitybandbankcard_cardnum)
	EditText cardNumET;

	@Bind(R.id.tv_activitybandbankcard_cardtype)
	EditText cardTypeET;

	@Bind(R.id.et_activitybandbankcard_phonenum)
	EditText phoneNumET;

	/**
	 * bankName and bankType are written only by the lookup responses: set from the response on
	 * success, or emptied when the lookup is refused or fails. submitBankCard sends whatever they
	 * hold at that moment.
	 */
	private String userName, bankName, bankType;

	private BankCardInfoEntity bankCardInfo;

	@Override
	public void setLayout() {
		setContentView(R.layout.activity_bandbankcard);
	}

	@Override
	public void initView() {
		setBackTitle("添加银行卡");
		// userName is sent as is in the bind request, so it stays null if the intent has no such
		// extra.
		if (getIntent() != null) {
			userName = getIntent().getStringExtra("TO_BANDBANKCARD_CARDUSERNAME");
			nameTV.setText(userName);
		}
		// Fields are set only on a submit that passes validation; it is posted once the card is
		// bound.
		bankCardInfo = new BankCardInfoEntity();
	}

	@Override
	public void bindListeners() {
		// Save clicks arrive debounced and are handled in onViewClick.
		bindDebouncedIdClicks(new int[]{R.id.tv_activitybandbankcard_save});

		// 输入卡号焦点变化
		cardNumET.setOnFocusChangeListener(new BandBankCardNumberFocusListener(this));

		nameTV.setOnClickListener(new BandBankCardClickListener(this));

		phoneNumET.setOnFocusChangeListener(new BandBankCardFocusListener(this));

	}

	@Override
	public void requestData() {

	}

	@Override
	public void initOthers() {

	}

	@Override
	public void onViewClick(int viewId) {
		switch (viewId) {
			case R.id.tv_activitybandbankcard_save:

				EventTracker.onEvent(getActivity(), "1310004");

				submitBankCard();
				break;

			default:
				break;
		}
	}

	private void submitBankCard() {
		// checkInput is the form check; the request goes out only with network and valid
		// fields.
		if (checkNetwork() && checkInput()) {
			showLoading(true);
			BandBankCardRequestEntity mBandBankCardRequestEntity = new BandBankCardRequestEntity();
			mBandBankCardRequestEntity.cardNumber = cardNumET.getText().toString().trim();
			mBandBankCardRequestEntity.bankNmae = bankName;
			mBandBankCardRequestEntity.cardType = bankType;
			mBandBankCardRequestEntity.userName = userName;
			// The phone number is sent untrimmed, the same string that checkInput checked.
			mBandBankCardRequestEntity.userPhone = phoneNumET.getText().toString();

			// bankCardInfo is filled from the request now, so the success handler can post it
			// without rebuilding it.
			bankCardInfo.setCardNumber(mBandBankCardRequestEntity.cardNumber);
			bankCardInfo.setCardName(mBandBankCardRequestEntity.bankNmae);
			bankCardInfo.setCardType(mBandBankCardRequestEntity.cardType);
			bankCardInfo.setUserName(mBandBankCardRequestEntity.userName);
			bankCardInfo.setUserPhone(mBandBankCardRequestEntity.userPhone);

			// The reply is handled in onHttpRequestSuccess under the addBankcard URL.
			RequestUtils.bandBankCard(getRequestTag(), mBandBankCardRequestEntity, this);
		}
	}

	/**
	 * This sends the trimmed card number, and the reply is handled under the getBnakName URL.
	 * Loading is shown here and hidden in onHttpRequestComplete.
	 */
	final void queryBankCardInfo() {
		if (checkNetwork()) {
			showLoading(true);
			GetBankCardMsgRequestEntity mRequestEntity = new GetBankCardMsgRequestEntity();
			mRequestEntity.bankCardNumber = cardNumET.getText().toString().trim();
			RequestUtils.getBankCardInfo(getRequestTag(), mRequestEntity, this);
		}
	}

	/**
	 * The checks run in order and only the first failure is shown: empty card number, fewer than
	 * 16 characters, empty phone, then PhoneValidator. For example, a 15-digit card number gives
	 * the format toast even when the phone is empty.
	 */
	private boolean checkInput() {
		boolean canSubmit = false;
		String cardNum = cardNumET.getText().toString().trim();
		if (TextUtils.isEmpty(cardNum)) {
			ToastUtils.show(getActivity(), "请输入银行卡号");
		} else if (cardNum.length() < 16) {
			ToastUtils.show(getActivity(), "卡号格式不正确");
		}else if(TextUtils.isEmpty(phoneNumET.getText().toString())){
			ToastUtils.show(getActivity(), "请输入手机号");
		}else if (!PhoneValidator.isValidPhone(phoneNumET.getText().toString())) {
			ToastUtils.show(getActivity(), "请输入11位有效手机号");
		}else {
			canSubmit = true;
		}
		return canSubmit;
	}

	@Override
	public void onHttpRequestSuccess(String url, HttpContext context) {
		super.onHttpRequestSuccess(url, context);
		// Responses that pass checkResponseSuccess act: the lookup fills the bank fields, and the
		// bind closes the screen. A refused lookup clears the bank fields.
		if (checkResponseSuccess(context)) {
			if ("/api/artPresentController/getBnakName".equals(url)) {
				GetBankCardMsgResponseEntity responseEntity = (GetBankCardMsgResponseEntity) context
						.getResponseObject();
				if (responseEntity != null) {
					bankName = responseEntity.getBankName();
					bankType = responseEntity.getBankType();
					StringBuilder builder = new StringBuilder();
					// With bankName "X" and bankType "Y", the field shows "X Y".
					builder.append(bankName).append(" ").append(bankType);
					cardTypeET.setText(builder.toString());
				}
			} else if ("/api/artPresentController/addBankcard".equals(url)) {
				// 绑定成功后把新卡传回提现页
				EventBusHelper.post(bankCardInfo, OttoEventType.SELECTE_BANKCARD, "");
				finish();
			}
		} else if ("/api/artPresentController/getBnakName".equals(url)) {
			// A refused lookup clears them too, as a failed one does.
			bankType = bankName = "";
			cardTypeET.setText("");
		}
	}

	@Override
	public void onHttpRequestFailed(String url, HttpContext context, Throwable error) {
		super.onHttpRequestFailed(url, context, error);
		// A failed lookup empties both bank values, so a submit after it sends empty bank values
		// rather than those of an earlier card.
		if ("/api/artPresentController/getBnakName".equals(url)) {
			bankType = bankName = "";
			cardTypeET.setText("");
		}
	}

	@Override
	public void onHttpRequestComplete(String url, HttpContext context) {
		super.onHttpRequestComplete(url, context);
		// This runs after both success and failure for each request, so the loading shown before
		// every request is hidden here.
		dismissLoading();
	}
}
