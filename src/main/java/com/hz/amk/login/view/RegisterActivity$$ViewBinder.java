/*
 * Binds seven views of the register screen into RegisterActivity's fields by resource id, failing
 * with the field name when a view is missing, and clears those fields on unbind. The login and
 * get-code buttons also get debouncing click listeners. Both listeners forward to onViewClicked,
 * which tells the buttons apart by view id.
 */
package com.hz.amk.login.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hz.amk.R;

public class RegisterActivity$$ViewBinder<T extends com.hz.amk.login.view.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.phoneTv = finder.castView(finder.findRequiredView(source, R.id.phone_tv, "field 'phoneTv'"), R.id.phone_tv, "field 'phoneTv'");
    target.codeEdt = finder.castView(finder.findRequiredView(source, R.id.code_edt, "field 'codeEdt'"), R.id.code_edt, "field 'codeEdt'");
    target.pwdEdt = finder.castView(finder.findRequiredView(source, R.id.pwd_edt, "field 'pwdEdt'"), R.id.pwd_edt, "field 'pwdEdt'");
    target.pwdCheckBox = finder.castView(finder.findRequiredView(source, R.id.pwd_check_box, "field 'pwdCheckBox'"), R.id.pwd_check_box, "field 'pwdCheckBox'");
    target.recomEdt = finder.castView(finder.findRequiredView(source, R.id.recom_edt, "field 'recomEdt'"), R.id.recom_edt, "field 'recomEdt'");
    // One lookup serves both the field and the listener, and the description names both, so an
    // error for a missing view mentions the field and the method.
    View view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive while an earlier bound
    // click is still pending, before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.get_code_btn, "field 'getCodeBtn' and method 'onViewClicked'");
    target.getCodeBtn = finder.castView(view, R.id.get_code_btn, "field 'getCodeBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.phoneTv = null;
    target.codeEdt = null;
    target.pwdEdt = null;
    target.pwdCheckBox = null;
    target.recomEdt = null;
    target.loginBtn = null;
    target.getCodeBtn = null;
  }
}
