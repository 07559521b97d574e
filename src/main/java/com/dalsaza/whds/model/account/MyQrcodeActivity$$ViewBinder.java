/*
 * Attaches the QR-code screen's four views to its fields and later detaches them. bind finds each
 * id in source and casts it to the field's declared type, and unbind sets the same four fields
 * back to null.
 */
package com.dalsaza.whds.model.account;

import android.view.View;

import butterknife.ButterKnife;

import com.dalsaza.whds.R;

public class MyQrcodeActivity$$ViewBinder<T extends MyQrcodeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If the layout lacks this id, findRequiredView fails with the quoted field name. A layout
        // that drops one of these views therefore breaks at bind time, not at first use.
        view = finder.findRequiredView(source, R.id.sdv_myqrcodeactivity_icon, "field 'userIcon'");
        target.userIcon = finder.castView(view, R.id.sdv_myqrcodeactivity_icon, "field 'userIcon'");
        view = finder.findRequiredView(source, R.id.iv_myqrcodeactivity_seximg, "field 'sexIV'");
        target.sexIV = finder.castView(view, R.id.iv_myqrcodeactivity_seximg, "field 'sexIV'");
        view = finder.findRequiredView(source, R.id.tv_myqrcodeactivity_nick, "field 'nickTV'");
        target.nickTV = finder.castView(view, R.id.tv_myqrcodeactivity_nick, "field 'nickTV'");
        view = finder.findRequiredView(source, R.id.sdv_myqrcodeactivity_qrcode, "field 'qrcodeView'");
        target.qrcodeView = finder.castView(view, R.id.sdv_myqrcodeactivity_qrcode, "field 'qrcodeView'");
    }

    @Override
    public void unbind(T target) {
        target.userIcon = null;
        target.sexIV = null;
        target.nickTV = null;
        target.qrcodeView = null;
    }
}
