/*
 * A full-width, centred dialog that takes an invitation code and sends it for checking. It is
 * obtained through create and then setResultListener, chained. Submit clears any earlier hint,
 * rejects an empty field locally, checks the network and starts the request, passing this dialog
 * to a CheckInvitationRequestListener. That listener drives submitView, resultHint and
 * resultListener, which are package-private for that reason. The skip link reports onExit and
 * closes the dialog.
 */
package com.dalsaza.whds.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.TextView;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.NetworkUtils;
import com.dalsaza.whds.common.utils.RequestUtils;
import com.dalsaza.whds.common.utils.ToastUtils;
import com.dalsaza.whds.entity.request.CheckInvitationRequestEntity;
import com.dalsaza.whds.entity.response.CheckInvitationResponseEntity;
import com.dalsaza.whds.model.guide.CommonGuideDialog;

/**
 * 邀请码对话框
 *
 */
public class CheckInvitationDialog extends Dialog implements View.OnClickListener {

    private Context context;

    private EditText codeInput;
    /**
     * Package-private so the request listener can switch it into and out of its loading label.
     */
    LoadingTextView submitView;
    /**
     * Made visible only for an empty code or a code the server rejects, and hidden again at the
     * start of each submit.
     */
    TextView resultHint;

    /**
     * Null until setResultListener is called and set back to null by dismiss.
     */
    CheckInvitationResultListener resultListener;

    public interface CheckInvitationResultListener {
        void onSuccess(CheckInvitationResponseEntity responseEntity);

        void onExit();
    }

    /**
     * Private so instances come only from create; the window fills the width, takes its content's
     * height and is centred.
     */
    private CheckInvitationDialog(Context context, String title, String goOutText) {
        super(context, R.style.loginDialog);
        this.context = context;
        setContentView(R.layout.dialog_check_invitation);
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);// 设置大小
        getWindow().setGravity(Gravity.CENTER);// 设置位置
        initViews(title, goOutText);
    }

    public void initViews(String title, String goOutText) {
        codeInput = findViewById(R.id.et_code);
        submitView = findViewById(R.id.tv_submit);
        resultHint = findViewById(R.id.tv_result_hint);

        // 标题
        TextView titleView = findViewById(R.id.tv_checkinvitationdialogview_tittle);
        titleView.setText(title);

        // GO_OUT
        TextView goOutView = findViewById(R.id.tv_go_out);
        goOutView.setText(goOutText);

        goOutView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        goOutView.getPaint().setAntiAlias(true);//抗锯齿

        goOutView.setOnClickListener(this);
        submitView.setOnClickListener(this);

        // Taps outside do not close the dialog, so leaving it goes through the skip link, which
        // reports onExit.
        setCanceledOnTouchOutside(false);
    }

    /**
     * @param title   标题
     * @param goOut   跳过按钮文字
     */
    public static CheckInvitationDialog create(Context context, String title, String goOut) {
        return new CheckInvitationDialog(context, title, goOut);
    }

    /**
     * Returns this so it can be chained, as in create(ctx, title, skip).setResultListener(l).
     */
    public CheckInvitationDialog setResultListener(CheckInvitationResultListener rl) {
        resultListener = rl;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                submitCode();
                break;

            // onExit is called before dismiss because dismiss clears the listener; this branch
            // expects setResultListener to have been called first.
            case R.id.tv_go_out:
                // 跳过 退出

                resultListener.onExit();

                dismiss();
                break;

            default:
                break;
        }
    }

    /**
     * 验证邀请码
     */
    private void submitCode() {
        // 重置状态
        resultHint.setVisibility(View.GONE);

        // TextUtils.isEmpty only checks for length 0, so a code of spaces alone is still sent.
        if (TextUtils.isEmpty(codeInput.getText().toString())) {
            resultHint.setVisibility(View.VISIBLE);
            resultHint.setText("邀请码为空!");
        } else if (NetworkUtils.isNetworkAvailable(getContext())) {

            CheckInvitationRequestEntity checkInvitationRequestEntity = new CheckInvitationRequestEntity();
            checkInvitationRequestEntity.invitationCode = codeInput.getText().toString();

            // The dialog's string form is used as the request id, and the listener gets this
            // dialog so it can update its views and call resultListener.
            RequestUtils.checkInvitation(this.toString(), checkInvitationRequestEntity, new CheckInvitationRequestListener(this));

        } else {
            // With no network only a toast appears; no request is made and the hint stays hidden.
            ToastUtils.show(getContext(), getContext().getString(R.string.string_netconnect_nonet));
        }

    }

    /**
     * Builds a two-button guide dialog with a picture, a congratulation text and take-task and
     * cancel buttons. Each button's click listener receives both this dialog and the guide dialog.
     * It is package-private so the request listener can call it after a successful check.
     */
    final void showGuideDialog() {
        CommonGuideDialog dialog = new CommonGuideDialog(getContext(), CommonGuideDialog.CommonGuideDialogStyle.BUTTONTYPE_TWO);
        dialog.getPicView().setBackgroundResource(R.drawable.pic_yanhua);
        dialog.getTitleView().setText("恭喜您");
        dialog.getContentView().setText("欢迎您成为AMBer达人！\nAMBer达人可以通过完成厂商发布的任务来获得高额佣金，快去接任务吧！");
        dialog.getLeftButton().setText("取消");
        dialog.getLeftButton().setTextColor(ContextCompat.getColor(getContext(), R.color.color_standard_3));
        dialog.getRightButton().setText("接任务");
        dialog.getRightButton().setOnClickListener(new AcceptTaskClickListener(this, dialog));
        dialog.getLeftButton().setOnClickListener(new GuideCancelClickListener(this, dialog));
    }

    @Override
    public void dismiss() {

        // Because every dismiss drops the listener, any callback must be fired before dismiss is
        // called, as onClick and the request listener do.
        if (resultListener != null) {
            resultListener = null;
        }

        super.dismiss();
    }

}
