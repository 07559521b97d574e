/*
 * Binds GeekActivity's views to its layout: bind looks up each required view by id and casts it
 * into the matching field, and unbind clears those fields again. The description string passed
 * with each lookup names the field or method, so a failed lookup or cast can report which binding
 * it was. Only one bound view gets a click listener instead of a field.
 */
package com.dalsaza.whds.model.account;

import android.view.View;

import com.dalsaza.whds.R;

public class GeekActivity$$ViewBinder<T extends GeekActivity>
    implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView is followed by castView into the field's declared type. A missing id, or
   * a view of another type, therefore fails during binding rather than later when the activity
   * first touches the field. The lookups are independent, so their order does not change the
   * result.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_geek_sinaauthlay, "field 'mSinaAuthLay'");
    target.mSinaAuthLay = finder.castView(view, R.id.tv_geek_sinaauthlay, "field 'mSinaAuthLay'");
    view = finder.findRequiredView(source, R.id.iv_geek_sinauseriocn, "field 'mSinaUserIcon'");
    target.mSinaUserIcon = finder.castView(view, R.id.iv_geek_sinauseriocn, "field 'mSinaUserIcon'");
    view = finder.findRequiredView(source, R.id.tv_geek_sinaname, "field 'mSinaUserName'");
    target.mSinaUserName = finder.castView(view, R.id.tv_geek_sinaname, "field 'mSinaUserName'");
    view = finder.findRequiredView(source, R.id.tv_geeksinauserlink, "field 'mSinaUserLink'");
    target.mSinaUserLink = finder.castView(view, R.id.tv_geeksinauserlink, "field 'mSinaUserLink'");
    view = finder.findRequiredView(source, R.id.gv_geek_labs, "field 'mLablsGV'");
    target.mLablsGV = finder.castView(view, R.id.gv_geek_labs, "field 'mLablsGV'");
    view = finder.findRequiredView(source, R.id.rl_geek_plateformmsglay, "field 'sinaPlateFormMsgLay'");
    target.sinaPlateFormMsgLay = finder.castView(view, R.id.rl_geek_plateformmsglay, "field 'sinaPlateFormMsgLay'");
    view = finder.findRequiredView(source, R.id.ll_geek_sinafailurereasonlay, "field 'failureureReasonLay'");
    target.failureureReasonLay = finder.castView(view, R.id.ll_geek_sinafailurereasonlay, "field 'failureureReasonLay'");
    view = finder.findRequiredView(source, R.id.tv_geek_authplatefalurereason, "field 'sinaFailureReason'");
    target.sinaFailureReason = finder.castView(view, R.id.tv_geek_authplatefalurereason, "field 'sinaFailureReason'");
    view = finder.findRequiredView(source, R.id.tv_geek_sinaauthstatus, "field 'authStatus'");
    target.authStatus = finder.castView(view, R.id.tv_geek_sinaauthstatus, "field 'authStatus'");
    view = finder.findRequiredView(source, R.id.tv_activitygeek_checknvitationcode, "field 'checkGeekCodeTV'");
    target.checkGeekCodeTV = finder.castView(view, R.id.tv_activitygeek_checknvitationcode, "field 'checkGeekCodeTV'");
    view = finder.findRequiredView(source, R.id.ll_geek_domianlabledefaultlay, "field 'domainLableLay'");
    target.domainLableLay = finder.castView(view, R.id.ll_geek_domianlabledefaultlay, "field 'domainLableLay'");
    view = finder.findRequiredView(source, R.id.tv_geek_reauthtips, "field 'reAuthTips'");
    target.reAuthTips = finder.castView(view, R.id.tv_geek_reauthtips, "field 'reAuthTips'");
    view = finder.findRequiredView(source, R.id.btn_geek_addlables, "field 'addLablesBtn'");
    target.addLablesBtn = finder.castView(view, R.id.btn_geek_addlables, "field 'addLablesBtn'");
    // The add-label view is not stored in a field. It only gets ButterKnife's debouncing click
    // listener, which drops rapid repeat taps and then calls layAddLable on the target.
    view = finder.findRequiredView(source, R.id.tv_geek_lableadd, "method 'layAddLable'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0) {
        target.layAddLable();
      }
    });
  }

  /**
   * Nulls exactly the thirteen fields that bind assigned. The click listener on the add-label view
   * stays attached, because that view is never held in a field.
   */
  @Override public void unbind(T target) {
    target.mSinaAuthLay = null;
    target.mSinaUserIcon = null;
    target.mSinaUserName = null;
    target.mSinaUserLink = null;
    target.mLablsGV = null;
    target.sinaPlateFormMsgLay = null;
    target.failureureReasonLay = null;
    target.sinaFailureReason = null;
    target.authStatus = null;
    target.checkGeekCodeTV = null;
    target.domainLableLay = null;
    target.reAuthTips = null;
    target.addLablesBtn = null;
  }
}
