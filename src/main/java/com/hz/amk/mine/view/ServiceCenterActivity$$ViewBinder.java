/*
 * Attaches the contact screen's three click targets to ServiceCenterActivity.onViewClicked. No
 * fields are assigned.
 */
package com.hz.amk.mine.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hz.amk.R;

public class ServiceCenterActivity$$ViewBinder<T extends ServiceCenterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each row gets a debounced listener that passes the clicked view to onViewClicked. The
        // row ids here must match the @OnClick list, or the switch there never sees that click.
        view = finder.findRequiredView(source, R.id.call_ll, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.qq_ll, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.email_ll, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Nothing to clear, because bind stores no references on the target. The listeners remain
     * attached to the views themselves.
     */
    @Override
    public void unbind(T target) {

    }
}
