/*
 * Builds a titleless Dialog with a transparent window background around a caller's view. Both
 * public variants go through newDialog. One pins the dialog to the bottom at full width, and the
 * other leaves it centred with a chosen dim amount. Both show the dialog before returning it.
 */
package com.dalsaza.whds.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 自定义内容的对话框; the dialog is shown before it is returned.
 */
public class DialogUtils {

    /**
     * 底部弹出, 宽度铺满
     */
    public static Dialog createDialog(Context context, View view, boolean cancelOnTouchOutside) {
        Dialog dialog = newDialog(context, view);
        Window window = dialog.getWindow();
        // The window settings are applied after setContentView in newDialog. The dialog then spans
        // the screen width, and its height follows the content view.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.show();
        return dialog;
    }

    /**
     * 居中显示, dimAmount 为背景变暗程度
     */
    public static Dialog createDialog(Context context, View view, double dimAmount) {
        Dialog dialog = newDialog(context, view);
        // dimAmount runs from 0 (no dimming) to 1 (fully dark), and the double is narrowed to
        // float.
        dialog.getWindow().setDimAmount((float) dimAmount);
        dialog.show();
        return dialog;
    }

    private static Dialog newDialog(Context context, View view) {
        Dialog dialog = new Dialog(context);
        // requestWindowFeature has to come before setContentView, because the platform throws if
        // the content is already set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }
}
