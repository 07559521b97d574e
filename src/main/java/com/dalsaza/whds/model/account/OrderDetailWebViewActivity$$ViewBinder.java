/*
 * Attaches the order-detail screen's single web view to mWebView and nulls it on unbind.
 * findRequiredView fails with the quoted field name if the layout lacks that id.
 */
package com.dalsaza.whds.model.account;

import android.view.View;

import butterknife.ButterKnife;

import com.dalsaza.whds.R;

public class OrderDetailWebViewActivity$$ViewBinder<T extends OrderDetailWebViewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bwv_commowebviewacvivity, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.bwv_commowebviewacvivity, "field 'mWebView'");
    }

    @Override
    public void unbind(T target) {
        target.mWebView = null;
    }
}
