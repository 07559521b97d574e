/*
 * Withdrawal form: shows the available balance passed in by intent, loads the user's default
 * identity document and payout card from the server, and submits a withdrawal. Selections made on
 * the identity and card screens come back through the event bus and replace the held entities and
 * their labels. Submission runs network, input and name-match checks in that order before sending.
 * Responses are told apart by request path: the default-info reply fills the form, and a
 * successful withdrawal opens the success screen and closes this one.
 */
package com.dalsaza.whds.model.account.withdraw;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.ActivityLauncher;
import com.dalsaza.whds.common.utils.DialogUtils;
import com.dalsaza.whds.common.utils.EventBusHelper;
import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.common.utils.RequestUtils;
import com.dalsaza.whds.common.utils.SpanTextBuilder;
import com.dalsaza.whds.common.utils.ToastUtils;
import com.dalsaza.whds.entity.BankCardInfoEntity;
import com.dalsaza.whds.entity.IdentifyCardInfoEntity;
import com.dalsaza.whds.entity.OttoEventEntity;
import com.dalsaza.whds.entity.OttoEventType;
import com.dalsaza.whds.entity.request.WithDrawRequestEntity;
import com.dalsaza.whds.entity.response.GetWithdrawDeaultResponseEntity;
import com.dalsaza.whds.model.base.BaseActivity;
import com.dalsaza.whds.net.http.HttpContext;
import com.squareup.otto.Subscribe;

import pay.EventSubscriber;

public class WithdrawActivity extends BaseActivity implements EventSubscriber {

    @Bind(R.id.tv_activitywithdraw_summoney)
    TextView mSunMoneyTV;

    @Bind(R.id.ev_activitywithdraw_withdrawmoney)
    EditText mWithDrawMoneyET;

    @Bind(R.id.tv_activitywithdraw_identifycardname)
    TextView mIdentifyCardName;

    @Bind(R.id.tv_activitywithdraw_bankcardname)
    TextView   mBankAccountTV;
    /**
     * Created empty in initView, replaced by the server defaults and by event-bus selections.
     * fillDefaultInfo swaps a null from the server for an empty entity, so the getters called on
     * them elsewhere have an object to work on.
     */
    private IdentifyCardInfoEntity identifyCardInfo;
    private BankCardInfoEntity     bankCardInfo;

    /**
     * Filled only by checkWithdrawInput when all checks pass. submitWithdraw reads its documents
     * and account right after that, so it must not be sent before validation.
     */
    private WithDrawRequestEntity withdrawRequest;
    /**
     * Raw balance string from the intent, normalized to "" when absent. It is shown as is and
     * parsed only during validation.
     */
    private String                availableMoney;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_withdraw);
    }

    @Override
    public void initView() {
        setBackTitle("提现");
        // Registration here is paired with unregister in onDestroy, so selections can arrive while
        // this screen is alive.
        EventBusHelper.register(this);
        withdrawRequest = new WithDrawRequestEntity();
        identifyCardInfo = new IdentifyCardInfoEntity();
        bankCardInfo = new BankCardInfoEntity();

        if (getIntent() != null) {
            availableMoney = getIntent().getStringExtra("TO_WITHDRAW_AVAILABLEMONEY");
        }

        // With no extra the balance shows as an empty gold text after the gray label, and
        // validation treats it as 0.
        if (availableMoney == null) {
            availableMoney = "";
        }

        SpanTextBuilder.create().append("可提现咖币 ", 14, ContextCompat.getColor(getActivity(), R.color.color_btn_gray)).append(String.valueOf(availableMoney), 14, ContextCompat.getColor(getActivity(), R.color.color_text_gold)).into(mSunMoneyTV);

    }

    @Override
    public void bindListeners() {
        // Debounced clicks on these three ids are delivered to onViewClick.
        bindDebouncedIdClicks(new int[]{R.id.rl_activiywithdraw_identifycardlay, R.id.rl_activiywithdraw_bankcardlay, R.id.tv_activitywithdraw_withdraw});
        mWithDrawMoneyET.setOnFocusChangeListener(new WithdrawFocusListener(this));
    }

    @Override
    public void requestData() {
        // No request is made offline; the reply arrives in onHttpRequestSuccess under the
        // defaultPresent path.
        if (checkNetwork()) {
            RequestUtils.getWithdrawAccountDefaultInfo(getRequestTag(), this);
        }
    }

    @Override
    public void initOthers() {

    }

    @Override
    public void onViewClick(int viewid) {
        switch (viewid) {
            case R.id.rl_activiywithdraw_identifycardlay:
                EventTracker.onEvent(getActivity(), "1280002");
                openIdentifyCardPage();
                break;
            case R.id.rl_activiywithdraw_bankcardlay:
                EventTracker.onEvent(getActivity(), "1280003");
                openBankCardPage();
                break;
            case R.id.tv_activitywithdraw_withdraw:
                EventTracker.onEvent(getActivity(), "1280004");
                submitWithdraw();
                break;
        }
    }

    /**
     * With no card on file, the user needs a bound document first. Without a document number only
     * a toast appears; with one, the card-binding screen opens. With a card, the card list opens,
     * flagged as already having an identity. The cardholder name rides along in both launches.
     */
    private void openBankCardPage() {
        Bundle bundle = new Bundle();
        if (identifyCardInfo != null) {
            bundle.putString("TO_BANDBANKCARD_CARDUSERNAME", identifyCardInfo.getDocumentName());
        }
        if (TextUtils.isEmpty(bankCardInfo.getCardNumber())) {
            if (TextUtils.isEmpty(identifyCardInfo.getDocumentNumber())) {
                ToastUtils.show(getActivity(), "请先绑定证件");
            } else {
                ActivityLauncher.startActivityWithBundle(getActivity(), BandBankCardActivity.class, bundle);
            }
        } else {
            bundle.putBoolean("IS_BANDED_IDENTIFYCARD", true);
            ActivityLauncher.startActivityWithBundle(WithdrawActivity.this, BankCardListActivity.class, bundle);
        }
    }

    /**
     * The document is passed only when it has a name, so the identity screen does not receive an
     * empty entity as existing data.
     */
    private void openIdentifyCardPage() {
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(identifyCardInfo.getDocumentName())) {
            bundle.putSerializable("identifycardinfo", identifyCardInfo);
        }
        ActivityLauncher.startActivityWithBundle(getActivity(), IdentifyCardInfoActivity.class, bundle);
    }

    /**
     * Order matters: checkWithdrawInput fills withdrawRequest, and the name comparison reads it. A
     * document name that differs from the account holder name stops the submit with a toast. The
     * loading indicator shown here is dismissed in onHttpRequestComplete.
     */
    private void submitWithdraw() {

        if (checkNetwork()) {
            if (checkWithdrawInput()) {
                if (withdrawRequest.getBindingDocuments().getDocumentName().equals(withdrawRequest.getCollectionAccount().getUserName())) {
                    showLoading(true);
                    RequestUtils.withdraw(getRequestTag(), withdrawRequest, this);
                } else {
                    ToastUtils.show(getActivity(), "您的持卡人姓名和证件姓名不一致，请修改账户信息");
                }

            }
        }
    }

    /**
     * Checks run in order: amount present, at least 10, not above balance, identity label set,
     * card label set. Example: balance "25.5" with input "30" fails as over balance. Input "12"
     * passes and yields withdrawalAmount 12.0 and cashWithdrawalAmount 25.5.
     */
    private boolean checkWithdrawInput() {
        boolean isPass = false;
        String withdrawMoney = mWithDrawMoneyET.getText().toString().trim();
        // The balance is parsed once and used both as the upper bound and as cashWithdrawalAmount.
        // An unknown balance (no extra: the account page had no answer yet) counts as 0.
        double availablemoney = TextUtils.isEmpty(availableMoney) ? 0 : Double.parseDouble(availableMoney);
        if (!TextUtils.isEmpty(withdrawMoney)) {
            // A lone decimal point is no amount: it counts as 0, below the minimum.
            double withdrawmoney = ".".equals(withdrawMoney) ? 0 : Double.parseDouble(withdrawMoney);
            if (withdrawmoney < 10.0) {
                ToastUtils.show(getActivity(), "提现金额不能小于10元");
                return isPass;
            } else if (withdrawmoney > availablemoney) {
                ToastUtils.show(getActivity(), "您输入的提现金额大于余额");
                return isPass;
            }
        } else {
            if (TextUtils.isEmpty(withdrawMoney)) {
                ToastUtils.show(getActivity(), "请输入提现金额");
                return isPass;
            }
        }

        // Checks the displayed labels, not the entities. The identity label holds the document
        // type, set by fillDefaultInfo or an event.
        String cardUserName = mIdentifyCardName.getText().toString();
        if (TextUtils.isEmpty(cardUserName)) {
            ToastUtils.show(getActivity(), "请绑定证件");
        } else if (TextUtils.isEmpty(mBankAccountTV.getText().toString())) {
            ToastUtils.show(getActivity(), "请设置收款账户");
        } else {
            withdrawRequest.setCollectionAccount(bankCardInfo);
            withdrawRequest.setBindingDocuments(identifyCardInfo);
            withdrawRequest.withdrawalAmount = Double.parseDouble(withdrawMoney);
            withdrawRequest.cashWithdrawalAmount = availablemoney;
            isPass = true;
        }

        return isPass;
    }

    /**
     * The warning dialog cannot be closed by back or an outside touch; only its confirm button,
     * wired to WithdrawCloseClickListener, acts on it.
     */
    private void showWarnDialog() {
        View warnView = View.inflate(getActivity(), R.layout.dialog_withdrawwarn, null);

        warnView.findViewById(R.id.tv_dialogwithdrawwarn_conform).setOnClickListener(new WithdrawCloseClickListener(this));

        Dialog dialog = DialogUtils.createDialog(getActivity(), warnView, 0.3);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * A null response leaves the form untouched. Empty name and type join to a single space ("" +
     * " " + ""), and the length-1 check turns that into an empty label. The card label stays empty
     * then, so validation asks for an account. When isPresentExist is true, the blocking warning
     * dialog is shown.
     */
    private void fillDefaultInfo(GetWithdrawDeaultResponseEntity entity) {

        if (entity != null) {
            bankCardInfo = entity.getArtBankcardInformation();
            identifyCardInfo = entity.getArtDocumentInformation();
            if (bankCardInfo == null) {
                bankCardInfo = new BankCardInfoEntity();
            }
            if (identifyCardInfo == null) {
                identifyCardInfo = new IdentifyCardInfoEntity();
            }

            String bankBaseInfo = bankCardInfo.getCardName() + " " + bankCardInfo.getCardType();

            if (bankBaseInfo.length() == 1) {
                bankBaseInfo = "";
            }

            mBankAccountTV.setText(bankBaseInfo);
            mIdentifyCardName.setText(identifyCardInfo.getDocumentType());

            if (entity.isPresentExist()) {
                showWarnDialog();
            }
        }
    }

    @Override
    public void onHttpRequestSuccess(String method, HttpContext context) {
        super.onHttpRequestSuccess(method, context);
        // Nothing happens unless checkResponseSuccess accepts the reply; the path string then
        // selects the handler.
        if (checkResponseSuccess(context)) {
            if ("/api/artPresentController/defaultPresent".equals(method)) {
                GetWithdrawDeaultResponseEntity getWithdrawDefaultResponse = (GetWithdrawDeaultResponseEntity) context.getResponseObject();
                fillDefaultInfo(getWithdrawDefaultResponse);
            } else if ("/api/artPresentController/present".equals(method)) {
                // Finishing after launch keeps back navigation from returning to the submitted
                // form.
                ActivityLauncher.startActivity(getActivity(), WithdrawSuccessActivity.class);
                finish();
            }
        }
    }

    @Override
    public void onHttpRequestFailed(String method, HttpContext context, Throwable e) {
        super.onHttpRequestFailed(method, context, e);
        // Every failure shows the same timeout message, whatever the cause.
        ToastUtils.show(getActivity(), R.string.string_netconnect_timeout);
    }

    @Override
    public void onHttpRequestComplete(String method, HttpContext context) {
        super.onHttpRequestComplete(method, context);
        // Runs after success and failure alike, so the loading shown by submitWithdraw is always
        // dismissed.
        dismissLoading();
    }

    /**
     * Identity selections update the document and its type label. Card selections come from
     * BankCardSelectClickListener, and the joined name and type are trimmed so a blank pair leaves
     * an empty label.
     */
    @Subscribe
    @Override
    public void onEventReceived(OttoEventEntity e) {
        if (OttoEventType.SELECTE_IDENTIFYCARD == e.getType()) {
            identifyCardInfo = (IdentifyCardInfoEntity) e.getDatas();
            mIdentifyCardName.setText(identifyCardInfo.getDocumentType());
        } else if (OttoEventType.SELECTE_BANKCARD == e.getType()) {
            bankCardInfo = (BankCardInfoEntity) e.getDatas();
            mBankAccountTV.setText((bankCardInfo.getCardName() + " " + bankCardInfo.getCardType()).trim());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops the bus delivering events to a destroyed
        // activity.
        EventBusHelper.unregister(this);
        super.onDestroy();
    }
}
