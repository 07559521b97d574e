/*
 * Lets the user type feedback and submit it. initView sends throttled clicks on the right title
 * view to submitAdvice and text changes to the counter, and bindListeners adds the
 * invalid-character watcher. submitAdvice checks the input and sends the request with this
 * activity as listener, whose callbacks close the screen on success.
 */
package com.dalsaza.whds.model.setting;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.jakewharton.rxbinding.widget.RxTextView;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.RequestUtils;
import com.dalsaza.whds.common.utils.ToastUtils;
import com.dalsaza.whds.entity.request.CommitAdviceRequestEntity;
import com.dalsaza.whds.entity.response.BaseResponse;
import com.dalsaza.whds.model.base.BaseActivity;
import com.dalsaza.whds.net.http.HttpContext;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

public class AdviceActivity extends BaseActivity {
	
	@Bind(R.id.et_advice_edittext)
	EditText mEditText;
	@Bind(R.id.tv_advice_limit)
	TextView limit;
	private TextWatcher textWatcher = new AdviceTextWatcher(this);
	
	@Override
	public void setLayout() {
		setContentView(R.layout.activity_advice);
	}
	
	@Override
	public void initView() {
		setBackTitle("意见反馈");
		setRightText("提交");
		showKeyBoard(mEditText);
		
		// The click on the right title view is what reaches submitAdvice().
		RxView.clicks(getRightView())
				.throttleFirst(1000, TimeUnit.MILLISECONDS)
				.subscribe(new SubmitClickAction(this));
		RxTextView.textChanges(mEditText)
				.subscribe(new TextLimitAction(this));
	}
	
	@Override
	public void initOthers() {
		
	}
	
	@Override
	public void requestData() {
		
	}
	
	@Override
	public void bindListeners() {
		mEditText.addTextChangedListener(textWatcher);
	}
	
	/**
	 * 校验输入后提交意见反馈
	 */
	final void submitAdvice() {
		// Returns early when the right view shows no text, so clearing that label disables
		// submission.
		if (TextUtils.isEmpty(getRightView().getText())) return;
		
		hideKeyboard();
		if (mEditText.getText().length() == 0) {
			ToastUtils.show(getActivity(), "请填写您的建议或意见");
			return;
		}
		
		// When checkNetwork() returns false, nothing is sent and no loading is shown.
		if (checkNetwork()) {
			showLoading(true);
			CommitAdviceRequestEntity mCommitAdviceRequestEntity = new CommitAdviceRequestEntity();
			mCommitAdviceRequestEntity.content = mEditText.getText().toString();
			RequestUtils.commitAdvice(getRequestTag(), mCommitAdviceRequestEntity, this);
		}
	}
	
	@Override
	public void onViewClick(int viewId) {
		
	}
	
	@Override
	public void onHttpRequestSuccess(String url, HttpContext context) {
		super.onHttpRequestSuccess(url, context);
		BaseResponse result = (BaseResponse) context.getResponseObject();
		// Success means the advice endpoint with status 1; any other status leaves the screen open
		// with no message.
		if ("/api/artUserController/msgAdvice".equals(url) && result.status == 1) {
			ToastUtils.show(getActivity(), "提交成功");
			finish();
		}
	}
	
	@Override
	public void onHttpRequestFailed(String url, HttpContext context, Throwable throwable) {
		super.onHttpRequestFailed(url, context, throwable);
		if ("/api/artUserController/msgAdvice".equals(url)) {
			ToastUtils.show(getActivity(), ((BaseResponse) context.getResponseObject()).getError());
		}
	}
	
	@Override
	public void onHttpRequestComplete(String url, HttpContext context) {
		super.onHttpRequestComplete(url, context);
		// Runs after both success and failure, for any url, so the loading shown by submitAdvice
		// is closed either way.
		dismissLoading();
	}
}
