package com.dalsaza.whds.model.loginandregist;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.PhoneValidator;
import com.dalsaza.whds.common.utils.PrefsStore;
import com.dalsaza.whds.common.utils.RequestUtils;
import com.dalsaza.whds.common.utils.ToastUtils;
import com.dalsaza.whds.entity.request.BandPhoneRequestEntity;
import com.dalsaza.whds.entity.request.GetVerifyCodeRequestEntity;
import com.dalsaza.whds.entity.response.GetVerifyCodeResponseEntity;
import com.dalsaza.whds.entity.response.LoginResponseEntity;
import com.dalsaza.whds.model.base.BaseActivity;
import com.dalsaza.whds.net.http.HttpContext;

/**
 * 微信登录后绑定手机号: 短信验证码 + 绑定, 绑定成功即登录 (RESULT_OK 回到 LoginActivity)
 * extras: openId, accessToken
 */
public class BandPhoneNumActivity extends BaseActivity {

    Context context;
    Handler handler = new Handler();
    /** 重新获取验证码前剩余的秒数 */
    int remainingSeconds;
    TextView getVerifyBtn;
    private EditText phoneEdit;
    private EditText codeEdit;
    private String verifyNumber = "";

    @Override
    public void play() {
        setContentView(R.layout.activity_band_phone);
    }

    @Override
    public void pause() {
        context = this;
        setBackTitle("绑定手机号");
        phoneEdit = (EditText) findViewById(R.id.et_band_phone);
        codeEdit = (EditText) findViewById(R.id.et_band_code);
        getVerifyBtn = (TextView) findViewById(R.id.tv_band_getverify);
    }

    @Override
    public void stop() {
        bindDebouncedIdClicks(R.id.tv_band_getverify, R.id.tv_band_submit);
    }

    @Override
    public void seekTo(int viewId) {
        String phone = phoneEdit.getText().toString().trim();
        if (!PhoneValidator.isValidPhone(phone)) {
            ToastUtils.show(this, "请输入正确的手机号");
            return;
        }
        if (viewId == R.id.tv_band_getverify) {
            GetVerifyCodeRequestEntity entity = new GetVerifyCodeRequestEntity();
            entity.phoneNum = phone;
            entity.type = "0";
            RequestUtils.getVerifyCode(getRequestTag(), entity, this);
        } else if (viewId == R.id.tv_band_submit) {
            String code = codeEdit.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtils.show(this, "请输入验证码");
                return;
            }
            BandPhoneRequestEntity entity = new BandPhoneRequestEntity();
            entity.openId = getIntent().getStringExtra("openId");
            entity.accessToken = getIntent().getStringExtra("accessToken");
            entity.phoneNum = phone;
            entity.verifyCode = code;
            entity.verifyNumber = verifyNumber;
            showLoading(false);
            RequestUtils.bandPhone(getRequestTag(), entity, this);
        }
    }

    @Override
    public void onHttpRequestSuccess(String url, HttpContext context) {
        super.onHttpRequestSuccess(url, context);
        if (!checkResponseSuccess(context)) {
            return;
        }
        if ("/api/artUserController/getVerifyCode".equals(url)) {
            verifyNumber = ((GetVerifyCodeResponseEntity) context.getResponseObject()).getVerifyNumber();
            ToastUtils.show(this, "验证码已发送");
            // 60 秒后才能重新获取
            getVerifyBtn.setEnabled(false);
            remainingSeconds = 60;
            handler.post(new VerifyCountdownTask(this));
        } else if ("/api/artUserController/bandMobileNum".equals(url)) {
            LoginResponseEntity response = (LoginResponseEntity) context.getResponseObject();
            response.userInfo.setUserToken(response.getUserToken());
            PrefsStore.saveUserInfo(this, response.userInfo);
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onHttpRequestComplete(String url, HttpContext context) {
        super.onHttpRequestComplete(url, context);
        dismissLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }
}
