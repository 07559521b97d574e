/*
 * Builds the three-option payment dialog and offers a direct confirm-finished request.
 * showPayDialog labels the top option WeChat Pay, the centre Alipay and the bottom cancel, and
 * binds each one to a listener that dismisses the dialog. The two pay listeners then call
 * PayHelper.pay with their own pay type. confirmOrderFinished builds the same
 * ConfirmOrderFinishedEntity request that a row's confirm button sends.
 */
package com.dalsaza.whds.model.account;

import android.app.Activity;
import android.app.Dialog;

import com.dalsaza.whds.common.utils.DialogUtils;
import com.dalsaza.whds.common.utils.RequestUtils;
import com.dalsaza.whds.common.view.SimpleDialogView;
import com.dalsaza.whds.entity.request.ConfirmOrderFinishedEntity;
import com.dalsaza.whds.entity.request.OrderPayRequestEntity;
import com.dalsaza.whds.net.http.RequestListener;

import pay.PayCallback;

public class PayDialogHelper {

    public static void showPayDialog(final Activity activity, final String orderCode, final OrderPayRequestEntity entity, final PayCallback callback) {
        SimpleDialogView view = new SimpleDialogView(activity);
        view.getBottomTV().setText("取消");
        view.getTopTV().setText("微信支付");
        view.getCenterTV().setText("支付宝");
        // The listeners are attached after the dialog is created because each needs the Dialog
        // instance to dismiss it.
        Dialog dialog = DialogUtils.createDialog(activity, view, true);
        view.getBottomTV().setOnClickListener(new CancelDialogClickListener(dialog));
        view.getCenterTV().setOnClickListener(new AlipayClickListener(dialog, activity, orderCode, entity, callback));
        view.getTopTV().setOnClickListener(new WxPayClickListener(dialog, activity, orderCode, entity, callback));
    }

    public static void confirmOrderFinished(String orderCode, String requestTag, RequestListener requestListener) {
        ConfirmOrderFinishedEntity entity = new ConfirmOrderFinishedEntity();
        entity.orderID = orderCode;
        RequestUtils.confirmOrderFinished(requestTag, entity, requestListener);
    }

}
