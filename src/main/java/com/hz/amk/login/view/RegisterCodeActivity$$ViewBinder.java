/*
 * Connects RegisterCodeActivity's four digit boxes, code field, code button and phone label to the
 * views in its inflated layout, and releases them again. bind fills each field before the activity
 * uses it, and unbind clears the same seven fields.
 */
package com.hz.amk.login.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hz.amk.R;

public class RegisterCodeActivity$$ViewBinder<T extends RegisterCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: if an id is absent from the source, findRequiredView throws and
    // names the field in its message, so every id here must exist in the layout. castView then
    // casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.text_tv1, "field 'textTv1'");
    target.textTv1 = finder.castView(view, R.id.text_tv1, "field 'textTv1'");
    view = finder.findRequiredView(source, R.id.text_tv2, "field 'textTv2'");
    target.textTv2 = finder.castView(view, R.id.text_tv2, "field 'textTv2'");
    view = finder.findRequiredView(source, R.id.text_tv3, "field 'textTv3'");
    target.textTv3 = finder.castView(view, R.id.text_tv3, "field 'textTv3'");
    view = finder.findRequiredView(source, R.id.text_tv4, "field 'textTv4'");
    target.textTv4 = finder.castView(view, R.id.text_tv4, "field 'textTv4'");
    view = finder.findRequiredView(source, R.id.code_edt, "field 'codeEdt'");
    target.codeEdt = finder.castView(view, R.id.code_edt, "field 'codeEdt'");
    view = finder.findRequiredView(source, R.id.get_code_btn, "field 'getCodeBtn'");
    target.getCodeBtn = finder.castView(view, R.id.get_code_btn, "field 'getCodeBtn'");
    view = finder.findRequiredView(source, R.id.phone_tv, "field 'phoneTv'");
    target.phoneTv = finder.castView(view, R.id.phone_tv, "field 'phoneTv'");
  }

  @Override public void unbind(T target) {
    target.textTv1 = null;
    target.textTv2 = null;
    target.textTv3 = null;
    target.textTv4 = null;
    target.codeEdt = null;
    target.getCodeBtn = null;
    target.phoneTv = null;
  }
}
