/*
 * Connects RegisterSetPwdActivity's password field, visibility checkbox, invitation field and
 * confirm button to its layout, and sends confirm clicks to onViewClicked().
 */
package com.hz.amk.login.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hz.amk.R;

public class RegisterSetPwdActivity$$ViewBinder<T extends RegisterSetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pwd_edt, "field 'pwdEdt'");
    target.pwdEdt = finder.castView(view, R.id.pwd_edt, "field 'pwdEdt'");
    view = finder.findRequiredView(source, R.id.pwd_check_box, "field 'pwdCheckBox'");
    target.pwdCheckBox = finder.castView(view, R.id.pwd_check_box, "field 'pwdCheckBox'");
    view = finder.findRequiredView(source, R.id.invitation_edt, "field 'invitationEdt'");
    target.invitationEdt = finder.castView(view, R.id.invitation_edt, "field 'invitationEdt'");
    // Every id is required, so a missing view throws during bind. sure_btn alone is both a field
    // and a debounced click source, and it calls the no-argument onViewClicked.
    view = finder.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = finder.castView(view, R.id.sure_btn, "field 'sureBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  /**
   * unbind clears the four fields but leaves the click listener on the button.
   */
  @Override public void unbind(T target) {
    target.pwdEdt = null;
    target.pwdCheckBox = null;
    target.invitationEdt = null;
    target.sureBtn = null;
  }
}
