/*
 * Builds a fixed dialog layout and shows either a left/right button pair or one single button,
 * depending on the type. Every button dismisses the dialog through this class's own onClick. The
 * constructor already calls show, so titles, text and listeners are set on a visible dialog after
 * construction.
 */
package com.dalsaza.whds.common.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.dalsaza.whds.R;

/**
 * 通用对话框: 标题 + 内容 + 一个或两个按钮
 * 构造时即显示, 所有按钮默认点击关闭对话框, 调用者可替换监听
 */
public class CommonDialog extends Dialog implements View.OnClickListener {

    public enum CommonDialogViewType {
        ONE, TWO
    }

    private CommonDialogViewType viewType;

    private View headerView;
    private TextView titleView;
    private View middleView;
    private TextView contentView;
    private View buttonLayout;
    private TextView leftButton;
    private TextView rightButton;
    private TextView singleButton;

    public CommonDialog(Context context, CommonDialogViewType viewType) {
        // Cancelable by default, with no dismiss listener.
        this(context, viewType, true, null);
    }

    public CommonDialog(Context context, CommonDialogViewType viewType, boolean cancelable,
                        DialogInterface.OnDismissListener dismissListener) {
        super(context, R.style.loginDialog);
        this.viewType = viewType;
        // The layout must be set before the window size and the view lookups. E.g. on a 1080 px
        // wide screen the window becomes 864 px wide.
        setContentView(R.layout.view_common_dialog);
        // 宽度为屏幕的 80%
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f), LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        // Runs before show, so button visibility is settled when the dialog first draws.
        initViews();
        setCancelable(cancelable);
        setOnDismissListener(dismissListener);
        show();
    }

    private void initViews() {
        headerView = findViewById(R.id.iv_commondialog_header);
        titleView = findViewById(R.id.tv_commondialog_title);
        middleView = findViewById(R.id.v_commondialog_middle);
        contentView = findViewById(R.id.tv_commondialog_content);
        buttonLayout = findViewById(R.id.ll_commondialog_buttons);
        leftButton = findViewById(R.id.tv_commondialog_left);
        rightButton = findViewById(R.id.tv_commondialog_right);
        singleButton = findViewById(R.id.tv_commondialog_single);

        boolean two = viewType == CommonDialogViewType.TWO;
        leftButton.setVisibility(two ? View.VISIBLE : View.GONE);
        // The divider between the two buttons is shown or hidden together with the pair.
        findViewById(R.id.v_commondialog_buttonline).setVisibility(two ? View.VISIBLE : View.GONE);
        rightButton.setVisibility(two ? View.VISIBLE : View.GONE);
        singleButton.setVisibility(two ? View.GONE : View.VISIBLE);

        // All three buttons get this class as listener, even the hidden ones. A caller that
        // replaces one through its getter also replaces the dismiss and must dismiss the dialog
        // itself.
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        singleButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any button closes the dialog and reports nothing, so callers that need the choice set
        // their own listener.
        dismiss();
    }

    public void setTitleAndContent(String title, String content) {
        titleView.setText(title);
        contentView.setText(content);
    }

    /**
     * 按钮栏背景
     */
    public void setButtonBackground(int resId) {
        buttonLayout.setBackgroundResource(resId);
    }

    public View getHeaderView() {
        return headerView;
    }

    /**
     * 标题与内容之间的分隔
     */
    public View getMiddleView() {
        return middleView;
    }

    public TextView getLeftButton() {
        return leftButton;
    }

    public TextView getRightButton() {
        return rightButton;
    }

    public TextView getSingleButton() {
        return singleButton;
    }

    /**
     * TWO: 右边按钮; ONE: 唯一的按钮
     */
    public TextView getConfirmButton() {
        // Lets callers attach the confirm action without checking the type.
        return viewType == CommonDialogViewType.TWO ? rightButton : singleButton;
    }
}
