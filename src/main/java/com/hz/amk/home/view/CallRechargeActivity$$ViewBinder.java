package com.hz.amk.home.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hz.amk.R;
import com.hz.amk.widget.ClearEditText;

/**
 * Binds the activity's views by id and routes the three clickable ids to onViewClicked.
 * findRequiredView fails when a listed id is absent from the layout.
 */
public class CallRechargeActivity$$ViewBinder<T extends CallRechargeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.et_phoneNumber, "field 'etPhoneNumber'");
        target.etPhoneNumber = (ClearEditText) finder.castView(view, R.id.et_phoneNumber, "field 'etPhoneNumber'");
        view = (View) finder.findRequiredView(source, R.id.tv_phoneArea, "field 'tvPhoneArea'");
        target.tvPhoneArea = (TextView) finder.castView(view, R.id.tv_phoneArea, "field 'tvPhoneArea'");
        view = (View) finder.findRequiredView(source, R.id.no_data_ll, "field 'noDataLl'");
        target.noDataLl = (LinearLayout) finder.castView(view, R.id.no_data_ll, "field 'noDataLl'");
        view = (View) finder.findRequiredView(source, R.id.tv_help, "method 'onViewClicked'");
        // DebouncingOnClickListener drops a click that follows another too closely, so rapid taps
        // reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_bill, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.img_contact, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared. The click listeners stay attached to the views.
        target.recyclerView = null;
        target.etPhoneNumber = null;
        target.tvPhoneArea = null;
        target.noDataLl = null;
    }
}
