/*
 * Holds an Activity until destroy, which hides the soft keyboard for it and drops the reference.
 * Later destroy calls do nothing.
 */
package com.dalsaza.whds.common.view.richeditorview.newview;

import android.app.Activity;

import com.dalsaza.whds.common.utils.ScreenUtils;

/**
 * 编辑页面的收尾: 页面销毁时收起软键盘并放开对页面的引用
 */
public class RichEditorManager {

    private Activity activity;

    public RichEditorManager(Activity activity) {
        this.activity = activity;
    }

    public void destroy() {
        if (activity != null) {
            ScreenUtils.hideSoftKeyboard(activity);
            activity = null;
        }
    }
}
