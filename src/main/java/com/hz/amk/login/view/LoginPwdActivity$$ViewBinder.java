/*
 * Connects LoginPwdActivity's annotated fields to views found through the Finder and routes taps
 * on the login button to onViewClicked; unbind nulls each field that bind set.
 */
package com.hz.amk.login.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hz.amk.R;
import com.hz.amk.widget.ClearEditText;

public class LoginPwdActivity$$ViewBinder<T extends LoginPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Only the login button gets a listener, and the other three views only fill fields.
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredView fails with the quoted description when an id is absent, so no field is left
    // null after bind.
    view = finder.findRequiredView(source, R.id.pwd_edt, "field 'pwdEdt'");
    target.pwdEdt = finder.castView(view, R.id.pwd_edt, "field 'pwdEdt'");
    view = finder.findRequiredView(source, R.id.pwd_check_box, "field 'pwdCheckBox'");
    target.pwdCheckBox = finder.castView(view, R.id.pwd_check_box, "field 'pwdCheckBox'");
    view = finder.findRequiredView(source, R.id.phone_tv, "field 'phoneTv'");
    target.phoneTv = finder.castView(view, R.id.phone_tv, "field 'phoneTv'");
  }

  @Override public void unbind(T target) {
    target.loginBtn = null;
    target.pwdEdt = null;
    target.pwdCheckBox = null;
    target.phoneTv = null;
  }
}
