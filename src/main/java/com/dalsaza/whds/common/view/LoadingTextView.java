/*
 * Text view used as a button: it shows a caller-given text and is disabled while work runs.
 */
package com.dalsaza.whds.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 可显示加载状态的按钮文字: 加载中不可点击
 */
public class LoadingTextView extends TextView {

    public LoadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * While disabled it takes no clicks; stopLoading enables it again.
     */
    public void startLoading(String text) {
        setText(text);
        setEnabled(false);
    }

    public void stopLoading(String text) {
        setText(text);
        setEnabled(true);
    }
}
