/*
 * Bridges the invitation check's HTTP lifecycle to its dialog. The begin callback puts the submit
 * view into its loading label. On success, a status of 1 rewrites the stored user type, shows a
 * toast, notifies the dialog's listener, closes the dialog and may prepare the guide dialog. Any
 * other status shows the server's error in the hint. The complete callback restores the submit
 * label.
 */
package com.dalsaza.whds.common.view;

import android.view.View;

import com.dalsaza.whds.common.utils.PrefsStore;
import com.dalsaza.whds.common.utils.ToastUtils;
import com.dalsaza.whds.common.utils.UserStatus;
import com.dalsaza.whds.entity.ArtUserInfo;
import com.dalsaza.whds.entity.response.CheckInvitationResponseEntity;
import com.dalsaza.whds.net.http.HttpContext;
import com.dalsaza.whds.net.http.SimpleRequestListener;

/**
 * 验证邀请码 HTTP_REQUEST_LISTENER
 * 
 *
 */
class CheckInvitationRequestListener extends SimpleRequestListener {

    final CheckInvitationDialog dialog;

    CheckInvitationRequestListener(CheckInvitationDialog _dialog) {
        dialog = _dialog;
    }

    @Override
    public void onHttpRequestBegin(String requestId) {
        dialog.submitView.startLoading("提交中");
        super.onHttpRequestBegin(requestId);
    }

    @Override
    public void onHttpRequestSuccess(String requestId, HttpContext context) {
        super.onHttpRequestSuccess(requestId, context);
        // The cast assumes the response object is a CheckInvitationResponseEntity; a status of 1
        // means the code was accepted.
        CheckInvitationResponseEntity responseEntity = (CheckInvitationResponseEntity) context.getResponseObject();
        if (responseEntity.status == 1) {
            // 是否是第一次升级AMBer达人
            boolean isFirstFromVisitor = !UserStatus.isGeek(dialog.getContext());

            // 修改本地用户信息
            ArtUserInfo userInfo = PrefsStore.loadUserInfo(dialog.getContext());
            // isFirstFromVisitor is taken above, before the stored user type is rewritten here.
            userInfo.setUserType("dzsd4029100100020002");
            PrefsStore.saveUserInfo(dialog.getContext(), userInfo);

            ToastUtils.show(dialog.getContext(), "验证成功");

            // onSuccess must run before dismiss, since dismiss sets resultListener to null.
            dialog.resultListener.onSuccess(responseEntity);

            dialog.dismiss();

            // 如果是第一次升级提示领取任务
            if (isFirstFromVisitor) {
                // 提示用户接受任务的弹框
                dialog.showGuideDialog();
            }

        } else {
            dialog.resultHint.setVisibility(View.VISIBLE);
            // A rejected code leaves the dialog open, with the server's error text in the hint.
            dialog.resultHint.setText(responseEntity.getError());
        }
    }

    @Override
    public void onHttpRequestComplete(String requestId, HttpContext context) {
        super.onHttpRequestComplete(requestId, context);
        // Puts back the 提交 label after the request ends, whichever branch above ran.
        dialog.submitView.stopLoading("提交");
    }
}
