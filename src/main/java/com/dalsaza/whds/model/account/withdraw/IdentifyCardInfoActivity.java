/*
 * Shows, adds or edits the user's identity document. initView takes the document from the intent,
 * or an empty one if none is given. initCardState then opens add mode when there is no document
 * number, and view mode with masked values when there is one. Clicks on the right title view, at
 * most one per second, go to IdentifyCardEditCallback. Save checks the input and the network,
 * copies the fields into the document and sends the modify or add request. On success the document
 * is posted with SELECTE_IDENTIFYCARD. The card type picked in IdentifyCardTypeSelectActivity
 * comes back as a SELECTE_IDENTIFYCARD_TYPE event. The bus is registered in initView and
 * unregistered in onDestroy.
 */
package com.dalsaza.whds.model.account.withdraw;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.ActivityLauncher;
import com.dalsaza.whds.common.utils.EventBusHelper;
import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.common.utils.PhoneValidator;
import com.dalsaza.whds.common.utils.RequestUtils;
import com.dalsaza.whds.common.utils.ToastUtils;
import com.dalsaza.whds.entity.IdentifyCardInfoEntity;
import com.dalsaza.whds.entity.OttoEventEntity;
import com.dalsaza.whds.entity.OttoEventType;
import com.dalsaza.whds.entity.request.ModifyIdentifyCardInfoRequestEntity;
import com.dalsaza.whds.model.base.BaseActivity;
import com.dalsaza.whds.net.http.HttpContext;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import java.util.concurrent.TimeUnit;

import pay.EventSubscriber;

public class IdentifyCardInfoActivity extends BaseActivity implements EventSubscriber {
    @Bind(R.id.tv_activitybandidentify_cardtype)                    TextView mCardTypeTV;				// 显示证件的类型
    @Bind(R.id.et_activitybandidentify_name)                        EditText mNameET;					// 姓名输入框
    @Bind(R.id.et_activitybandidentify_identifycardnum)             EditText mIdentifyCardNumET;		// 证件号码输入框

    @Bind(R.id.tv_activitybandidentifycard_warntips)                TextView warnTipsTV;				// 提示
    @Bind(R.id.iv_activitybandidentifycard_cardtypearrow)           ImageView identifycardnamearrow;	// 选择类型的箭头
    @Bind(R.id.tv_activitybandcard_save)                            TextView mSaveTV;					// 保存按钮

    /**
     * The mode decides which request submitCardInfo sends: MODIFY sends the modify request, ADD
     * sends the add request, VIEW sends none.
     */
    private final int MODE_VIEW = 0;                            // 查看证件 - 模式
    private final int MODE_MODIFY = 1;                          // 修改证件 - 模式
    private final int MODE_ADD = 2;                             // 新增证件 - 模式

    int mode = MODE_VIEW;

    /**
     * Never null after initView; it falls back to an empty entity.
     */
    private IdentifyCardInfoEntity identifyCardInfo;            // 身份证的Entity，用户显示和供修改

    /**
     * When true, a successful add also opens BandBankCardActivity before this screen finishes.
     */
    private boolean toBandBankCard = false;                     // 添加证件后是否去绑定银行卡

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_bandidentifycard);
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy. Without this call, onEventReceived never gets
        // the chosen card type.
        EventBusHelper.register(this);
        //view 相关设置
        setBackTitle("查看证件");
        // throttleFirst lets the first click through and drops any others in the next 1000 ms.
        RxView.clicks(getRightView())
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new IdentifyCardEditCallback(this));
        if (getIntent() != null) {
            identifyCardInfo = (IdentifyCardInfoEntity) getIntent().getSerializableExtra("identifycardinfo");
            toBandBankCard = getIntent().getBooleanExtra("isToBandBankCard", false);
        }
        if (identifyCardInfo == null) {
            identifyCardInfo = new IdentifyCardInfoEntity();
        }

        // 初始化显示状态
        initCardState(true);
    }

    @Override
    public void bindListeners() {
        // These two ids are the ones handled in onViewClick's switch.
        bindDebouncedIdClicks(new int[]{R.id.tv_activitybandcard_save, R.id.tv_activitybandidentify_cardtype});

        mNameET.setOnFocusChangeListener(new IdentifyCardFocusListener(this));
        mIdentifyCardNumET.setOnFocusChangeListener(new IdentifyCardInfoFocusListener(this));
    }

    @Override
    public void requestData() {}

    @Override
    public void initOthers() {}

    @Override
    public void onViewClick(int viewId)
    {
        switch (viewId)
        {
            case R.id.tv_activitybandidentify_cardtype:
                if(mode == MODE_ADD){
                    EventTracker.onEvent(getActivity(), "1290002");
                }
                Bundle _BindIdentifybundle = new Bundle();
                // The current type text is sent along so the selector can mark it as checked.
                _BindIdentifybundle.putString("selectedIdentifyCardType", mCardTypeTV.getText().toString());
                ActivityLauncher.startActivityWithBundle(getActivity(), IdentifyCardTypeSelectActivity.class, _BindIdentifybundle);
                break;
            case R.id.tv_activitybandcard_save:
                if(mode == MODE_ADD){
                    EventTracker.onEvent(getActivity(), "1290004");
                }
                // submitCardInfo repeats both the input check and the network check, so a request
                // is only sent when both pass.
                if(checkInput()){
                    if(checkNetwork()) {
                        showLoading(true);
    					submitCardInfo();
    				}
                }
                break;
            default:break;
        }
    }

    /**
     * 提交证件信息
     */
    private void submitCardInfo(){
        if(checkNetwork() && checkInput()){
            ModifyIdentifyCardInfoRequestEntity requestEntity = new ModifyIdentifyCardInfoRequestEntity();
            requestEntity.documentName = mNameET.getText().toString().trim();
            requestEntity.documentNumber = mIdentifyCardNumET.getText().toString().trim();
            // The type is stored as its display text, for example "身份证".
            requestEntity.documentType = mCardTypeTV.getText().toString().trim();

            // 修改本地实体
            identifyCardInfo.setDocumentType(requestEntity.documentType);
            identifyCardInfo.setDocumentNumber(requestEntity.documentNumber);
            identifyCardInfo.setDocumentName(requestEntity.documentName);

            if (mode == MODE_MODIFY) {
                // 修改证件
                RequestUtils.modifyIdentifyCardInfo(getRequestTag(), requestEntity, this);
            } else if (mode == MODE_ADD) {
                // 绑定证件
                RequestUtils.addIdentifyCardInfo(getRequestTag(), requestEntity, this);
            }
        }
    }

    /**
     * 初始化 绑定证件
     */
    private void initCardState(boolean animation) {
        // initView passes true, so a document with no number opens in MODE_ADD.
        if (TextUtils.isEmpty(identifyCardInfo.getDocumentNumber())) {
            setEditMode(animation);
        } else {
            switchToViewMode();
        }
    }

    /**
     * 切换到查看模式
     */
    private void switchToViewMode() {
        mode = MODE_VIEW;

        // View mode makes all three fields read-only and hides the save button and the warning
        // tip.
        mNameET.setEnabled(false);
        mIdentifyCardNumET.setEnabled(false);
        mCardTypeTV.setEnabled(false);

        mSaveTV.setVisibility(View.GONE);

        warnTipsTV.setVisibility(View.GONE);

        // 证件姓名显示
        mNameET.setText(maskName(identifyCardInfo.getDocumentName()));
        // maskName keeps the original length, so this index is valid. For example, "王小明" becomes
        // "王**", and the selection goes to 3.
        mNameET.setSelection(identifyCardInfo.getDocumentName().length());

        // 显示证件号码
        mIdentifyCardNumET.setText(maskCardNumber(identifyCardInfo.getDocumentNumber()));

        // 证件类型显示
        mCardTypeTV.setText(identifyCardInfo.getDocumentType());
        setCenterText("查看证件");
        getRightView().setText("修改");
        getRightView().setEnabled(true);
        getRightView().setClickable(true);
        identifycardnamearrow.setVisibility(View.GONE);
    }

    /**
     * 名称脱密
     */
    private String maskName(String name){
        // Keeps the first character and puts one star for each remaining one. It reads charAt(0)
        // without a check, so the name must not be empty.
        StringBuilder sb = new StringBuilder();
        sb.append(name.charAt(0));
        for(int i = 0; i < name.length() - 1; i++){
            sb.append("*");
        }
        return sb.toString();
    }

    /**
     * 身份证号脱密
     */
    private String maskCardNumber(String cardNumber){
        StringBuilder sb = new StringBuilder();
        // Keeps the first two and last two characters and stars the middle length-4. For example,
        // "AB123456CD" becomes "AB******CD".
        sb.append(cardNumber.substring(0,2));
        for(int i = 0; i < cardNumber.length() - 4; i++){
            sb.append("*");
        }
        sb.append(cardNumber.substring(cardNumber.length() - 2));
        return sb.toString();
    }

    /**
     * 设置编辑模式
     */
    void setEditMode(boolean animation) {
        mSaveTV.setVisibility(View.VISIBLE);

        warnTipsTV.setVisibility(View.VISIBLE);
        identifycardnamearrow.setVisibility(View.VISIBLE);
        // The flag chooses the mode: true gives MODE_ADD with the title "绑定证件", and false gives
        // MODE_MODIFY with the title "修改证件".
        if (animation) {
            mode = MODE_ADD;
            setCenterText("绑定证件");
        } else {
            mode = MODE_MODIFY;
            setCenterText("修改证件");
        }
        mNameET.setText(identifyCardInfo.getDocumentName());
        mNameET.setSelection(identifyCardInfo.getDocumentName().length());
        mIdentifyCardNumET.setText(identifyCardInfo.getDocumentNumber());
        // A blank type defaults to "身份证".
        if (TextUtils.isEmpty(identifyCardInfo.getDocumentType())) {
            mCardTypeTV.setText("身份证");
        } else {
            mCardTypeTV.setText(identifyCardInfo.getDocumentType());
        }

        mNameET.setEnabled(true);
        mIdentifyCardNumET.setEnabled(true);
        mCardTypeTV.setEnabled(true);

        // While editing, the right view is blank and cannot be clicked, so editing cannot be
        // started a second time.
        getRightView().setText("");
        getRightView().setClickable(false);
    }

    /**
     * 校验输入的姓名、证件类型和证件号
     */
    private boolean checkInput() {
        // The checks run in order: name, then type, then number. Only the first failure shows a
        // toast. For example, "李" is shorter than 2 and gets "请检查您的姓名是否输入有误", while an all-space
        // name trims to length 0 and gets "请输入您的姓名".
        if (mNameET.getText().toString().trim().length() < 2
                || !PhoneValidator.isValidName(mNameET.getText().toString().trim())) {
            // A bad name clears the stored document name.
            identifyCardInfo.setDocumentName("");
            if (mNameET.getText().toString().trim().length() == 0) {
                ToastUtils.show(getActivity(), "请输入您的姓名");
            } else {
                ToastUtils.show(getActivity(), "请检查您的姓名是否输入有误");
            }
        } else if (TextUtils.isEmpty(mCardTypeTV.getText().toString())) {
            ToastUtils.show(getActivity(), "请选择证件类型");
        } else {
            String cardNumber = mIdentifyCardNumET.getText().toString().trim();
            if (TextUtils.isEmpty(cardNumber)) {
                ToastUtils.show(getActivity(), "请输入您的证件号");
                identifyCardInfo.setDocumentNumber("");
            } else if ("身份证".equals(mCardTypeTV.getText().toString())
                    && !PhoneValidator.isValidIdCard(cardNumber)) {
                ToastUtils.show(getActivity(), "请检查您的身份证号");
                identifyCardInfo.setDocumentNumber("");
            } else if (TextUtils.isEmpty(cardNumber) || !PhoneValidator.isValidCardNumber(cardNumber)) {
                ToastUtils.show(getActivity(), "请输入您的证件号");
                identifyCardInfo.setDocumentNumber("");
            } else {
                // Returns true only after the name, the type and the number all pass. Every number
                // failure clears the stored number.
                return true;
            }
        }
        return false;
    }

    @Override
    public void onHttpRequestSuccess(String url, HttpContext context) {
        super.onHttpRequestSuccess(url, context);
        if(checkResponseSuccess(context)){
            if("/api/artPresentController/modifyDocument".equals(url)){
                // After a modify succeeds, the screen returns to view mode with the saved values
                // masked.
                switchToViewMode();
                EventBusHelper.post(identifyCardInfo, OttoEventType.SELECTE_IDENTIFYCARD, "");
            } else if("/api/artPresentController/addDocument".equals(url)){
                // 将identifyCardInfo传回去
                EventBusHelper.post(identifyCardInfo, OttoEventType.SELECTE_IDENTIFYCARD, "");
                // The trimmed name from the input is passed to the bank-card screen. The activity
                // finishes whether or not that screen opens.
                if(toBandBankCard){
                    Bundle _Bankbundle = new Bundle();
                    _Bankbundle.putString("TO_BANDBANKCARD_CARDUSERNAME", mNameET.getText().toString().trim());
                    ActivityLauncher.startActivityWithBundle(getActivity(), BandBankCardActivity.class, _Bankbundle);
                }
                this.finish();
            }
        }
    }

    @Override
    public void onHttpRequestFailed(String url, HttpContext context, Throwable t) {
        super.onHttpRequestFailed(url, context, t);
        // Every failed request shows the same timeout toast.
        ToastUtils.show(getActivity(), R.string.string_netconnect_timeout);
    }

    @Override
    public void onHttpRequestComplete(String url, HttpContext context) {
        super.onHttpRequestComplete(url, context);
        dismissLoading();
    }

    @Subscribe
    @Override
    public void onEventReceived(OttoEventEntity entity) {
        // Other event types are ignored. The data is cast to String, which is the type name.
        if(entity.getType() == OttoEventType.SELECTE_IDENTIFYCARD_TYPE){
            mCardTypeTV.setText((String)entity.getDatas());
        }
    }

    @Override
    protected void onDestroy(){
        // Unregisters before super.onDestroy, balancing the register in initView.
        EventBusHelper.unregister(this);
        super.onDestroy();
    }
}
