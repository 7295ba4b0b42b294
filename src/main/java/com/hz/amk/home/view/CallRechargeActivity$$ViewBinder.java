/*
 * Binds CallRechargeActivity's four view fields and three click handlers from a layout source.
 * findRequiredView fails for any id that is missing from the source, and castView casts the view
 * to the field's type. The string argument names the field or method for that error. The clickable
 * ids all forward to onViewClicked, which tells them apart by view id. unbind clears only the
 * fields.
 */
package com.hz.amk.home.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hz.amk.R;

public class CallRechargeActivity$$ViewBinder<T extends CallRechargeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.et_phoneNumber, "field 'etPhoneNumber'");
        target.etPhoneNumber = finder.castView(view, R.id.et_phoneNumber, "field 'etPhoneNumber'");
        view = finder.findRequiredView(source, R.id.tv_phoneArea, "field 'tvPhoneArea'");
        target.tvPhoneArea = finder.castView(view, R.id.tv_phoneArea, "field 'tvPhoneArea'");
        view = finder.findRequiredView(source, R.id.no_data_ll, "field 'noDataLl'");
        target.noDataLl = finder.castView(view, R.id.no_data_ll, "field 'noDataLl'");
        view = finder.findRequiredView(source, R.id.tv_help, "method 'onViewClicked'");
        // DebouncingOnClickListener drops a click that comes too soon after another. It forwards
        // the clicked view itself, so the single onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_bill, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.img_contact, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners stay attached to their views.
        target.recyclerView = null;
        target.etPhoneNumber = null;
        target.tvPhoneArea = null;
        target.noDataLl = null;
    }
}
