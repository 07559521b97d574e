/*
 * Logs the user in with a phone number and SMS code, or through WeChat authorization, and reports
 * the outcome when the screen is destroyed. A code request stores the server's verifyNumber, and
 * the later code login sends it back with the phone and code. Both login paths end in
 * onHttpRequestSuccess, which saves the returned user info with its token and finishes the
 * activity. onDestroy then posts the loggedIn flag over CenterBus under LoginConstants.LOGIN.
 */
package com.dalsaza.whds.model.loginandregist;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.dalsaza.centerbus.CenterBus;
import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.PhoneValidator;
import com.dalsaza.whds.common.utils.PrefsStore;
import com.dalsaza.whds.common.utils.RequestUtils;
import com.dalsaza.whds.common.utils.ToastUtils;
import com.dalsaza.whds.entity.request.GetVerifyCodeRequestEntity;
import com.dalsaza.whds.entity.request.LoginRequestEntity;
import com.dalsaza.whds.entity.request.LoginWithWXRequestEntity;
import com.dalsaza.whds.entity.response.GetVerifyCodeResponseEntity;
import com.dalsaza.whds.entity.response.LoginResponseEntity;
import com.dalsaza.whds.model.base.BaseActivity;
import com.dalsaza.whds.net.http.HttpContext;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 手机号 + 短信验证码登录, 或微信授权登录, 结果通过 CenterBus 交给 LoginPresenter
 */
public class LoginActivity extends BaseActivity {

    Context context;
    private EditText phoneEdit;
    private EditText codeEdit;
    /**
     * Set from the verify-code response; if the user submits without requesting a code in this
     * activity, it is sent empty.
     */
    private String verifyNumber = "";
    /**
     * Becomes true only after a login response passes checkResponseSuccess; any other exit leaves
     * it false for the onDestroy event.
     */
    private boolean loggedIn = false;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_login);
    }

    @Override
    public void initView() {
        context = this;
        setBackTitle("登录");
        phoneEdit = findViewById(R.id.et_login_phone);
        codeEdit = findViewById(R.id.et_login_code);
    }

    @Override
    public void bindListeners() {
        bindDebouncedIdClicks(R.id.tv_login_getverify, R.id.tv_login_submit, R.id.tv_login_wechat);
    }

    @Override
    public void onViewClick(int viewId) {
        if (viewId == R.id.tv_login_wechat) {
            // The WeChat button returns before the phone check, so it works even with an empty
            // phone field.
            UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.WEIXIN, new LoginAuthListener(this));
            return;
        }
        String phone = phoneEdit.getText().toString().trim();
        // Both remaining buttons need a valid phone, so validation happens once before branching.
        if (!PhoneValidator.isValidPhone(phone)) {
            ToastUtils.show(this, "请输入正确的手机号");
            return;
        }
        if (viewId == R.id.tv_login_getverify) {
            GetVerifyCodeRequestEntity entity = new GetVerifyCodeRequestEntity();
            entity.phoneNum = phone;
            entity.type = "1";
            RequestUtils.getVerifyCode(getRequestTag(), entity, this);
        } else if (viewId == R.id.tv_login_submit) {
            String code = codeEdit.getText().toString().trim();
            // An empty code stops here, before any loading indicator is shown.
            if (TextUtils.isEmpty(code)) {
                ToastUtils.show(this, "请输入验证码");
                return;
            }
            LoginRequestEntity entity = new LoginRequestEntity();
            entity.phoneNum = phone;
            entity.verifyCode = code;
            entity.verifyNumber = verifyNumber;
            // The loading indicator shown here is dismissed in onHttpRequestComplete, which runs
            // for every request whether it succeeded or not.
            showLoading(false);
            RequestUtils.loginInByVerifyCode(getRequestTag(), entity, this);
        }
    }

    public Activity getCurrentActivity() {
        return this;
    }

    /**
     * 微信授权完成后用 openid 登录
     */
    void loginWithWeChat(Map<String, String> data) {
        LoginWithWXRequestEntity entity = new LoginWithWXRequestEntity();
        // Only the openid value is taken from the authorization map; a missing key leaves openId
        // null.
        entity.openId = data.get("openid");
        showLoading(false);
        RequestUtils.loginWithWX(getRequestTag(), entity, this);
    }

    @Override
    public void onHttpRequestSuccess(String url, HttpContext context) {
        super.onHttpRequestSuccess(url, context);
        // A response rejected by checkResponseSuccess changes nothing, so the user stays on this
        // screen with loggedIn false.
        if (!checkResponseSuccess(context)) {
            return;
        }
        if ("/api/artUserController/getVerifyCode".equals(url)) {
            verifyNumber = ((GetVerifyCodeResponseEntity) context.getResponseObject()).getVerifyNumber();
            ToastUtils.show(this, "验证码已发送");
        } else if ("/api/artUserController/loginByPassword".equals(url) || "/api/artUserController/loginWithWX".equals(url)) {
            LoginResponseEntity response = (LoginResponseEntity) context.getResponseObject();
            // The token comes on the response itself and is copied into userInfo first, so the
            // stored user info carries it.
            response.userInfo.setUserToken(response.getUserToken());
            PrefsStore.saveUserInfo(this, response.userInfo);
            loggedIn = true;
            // finish leads to onDestroy, which is where the success is reported.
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
        // 返回或登录成功都把结果交给等待中的 LoginPresenter; 此时打开登录的页面已回到前台(已刷新登录信息)
        CenterBus.getInstance().sendEvent(LoginConstants.LOGIN, loggedIn);
    }
}
