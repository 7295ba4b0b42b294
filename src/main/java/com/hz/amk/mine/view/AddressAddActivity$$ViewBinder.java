/*
 * Binds the six views of the address screen into the activity's fields. Clicks from the delete row
 * and the confirm button go through debouncing listeners to onViewClicked. unbind clears the
 * fields again.
 */
package com.hz.amk.mine.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hz.amk.R;

/**
 * Each lookup throws with its description when the id is missing from the inflated layout.
 */
public class AddressAddActivity$$ViewBinder<T extends AddressAddActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.name_edt, "field 'nameEdt'");
        target.nameEdt = finder.castView(view, R.id.name_edt, "field 'nameEdt'");
        view = finder.findRequiredView(source, R.id.phone_edt, "field 'phoneEdt'");
        target.phoneEdt = finder.castView(view, R.id.phone_edt, "field 'phoneEdt'");
        view = finder.findRequiredView(source, R.id.address_edt, "field 'addressEdt'");
        target.addressEdt = finder.castView(view, R.id.address_edt, "field 'addressEdt'");
        view = finder.findRequiredView(source, R.id.check_box, "field 'checkBox'");
        target.checkBox = finder.castView(view, R.id.check_box, "field 'checkBox'");
        // The delete row is both stored, so initView can toggle its visibility, and used as a
        // click target.
        view = finder.findRequiredView(source, R.id.delete_ll, "field 'deleteLl' and method 'onViewClicked'");
        target.deleteLl = finder.castView(view, R.id.delete_ll, "field 'deleteLl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
        target.sureBtn = finder.castView(view, R.id.sure_btn, "field 'sureBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Only the fields are cleared; the listeners stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.nameEdt = null;
        target.phoneEdt = null;
        target.addressEdt = null;
        target.checkBox = null;
        target.deleteLl = null;
        target.sureBtn = null;
    }
}
