/*
 * Error placeholder inflated from a layout that holds a default block (icon, text, button) and a
 * container for a custom view. Callers fill in the text or swap in their own view, and they handle
 * clicks on the whole view.
 */
package com.dalsaza.whds.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalsaza.whds.R;

/**
 * 通用异常页: 图标 + 提示文字 + 按钮, 点击整个视图由调用者处理(重试/刷新)
 */
public class CommonExceptionView extends FrameLayout {

    private View defaultLayout;
    private View exceptionIcon;
    private TextView exceptionTextView;
    private View exceptionButton;
    private ViewGroup customLayout;

    public CommonExceptionView(Context context) {
        super(context);
        initView(context);
    }

    public CommonExceptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View.inflate(context, R.layout.view_common_exception, this);
        defaultLayout = findViewById(R.id.ll_commonexception_default);
        exceptionIcon = findViewById(R.id.iv_commonexception_icon);
        exceptionTextView = findViewById(R.id.tv_commonexception_text);
        exceptionButton = findViewById(R.id.tv_commonexception_button);
        customLayout = findViewById(R.id.fl_commonexception_custom);
    }

    public View getExceptionIcon() {
        return exceptionIcon;
    }

    /**
     * Callers set the message here, as BaseWebView does for its failed-load text.
     */
    public TextView getExceptionTextView() {
        return exceptionTextView;
    }

    public View getExctptionButton() {
        return exceptionButton;
    }

    /**
     * 用自定义视图替换默认的图标和文字
     */
    public void setCustomException(View view) {
        // The default block is hidden and any earlier custom view is removed, so only the latest
        // custom view is shown.
        defaultLayout.setVisibility(View.GONE);
        customLayout.removeAllViews();
        customLayout.addView(view);
        customLayout.setVisibility(View.VISIBLE);
    }
}
