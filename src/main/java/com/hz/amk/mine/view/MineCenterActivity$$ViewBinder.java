/*
 * Binds MineCenterActivity's phone and invitation text views by id and gives five rows or buttons
 * a debouncing click listener. Each listener passes the clicked view to the single onViewClicked,
 * which switches on its id. Only the two text views are kept in fields, so unbind clears just
 * those.
 */
package com.hz.amk.mine.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hz.amk.R;

public class MineCenterActivity$$ViewBinder<T extends MineCenterActivity> implements ButterKnife.ViewBinder<T> {

  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_tv, "field 'phoneTv'");
    target.phoneTv = finder.castView(view, R.id.phone_tv, "field 'phoneTv'");

    view = finder.findRequiredView(source, R.id.invitation_tv, "field 'invitationTv'");
    target.invitationTv = finder.castView(view, R.id.invitation_tv, "field 'invitationTv'");

    // The address, settings, logout, invitation and QR-code views are found only to attach
    // listeners. A missing id makes findRequiredView throw, the same as for the bound fields.
    view = finder.findRequiredView(source, R.id.address_edt, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {

      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    view = finder.findRequiredView(source, R.id.set_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {

      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    view = finder.findRequiredView(source, R.id.exit_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {

      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    view = finder.findRequiredView(source, R.id.invitation_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {

      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    view = finder.findRequiredView(source, R.id.my_img_code_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {

      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  public void unbind(T target) {
    target.phoneTv = null;
    target.invitationTv = null;
  }
}
