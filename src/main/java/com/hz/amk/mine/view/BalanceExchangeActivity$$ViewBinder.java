/*
 * Connects BalanceExchangeActivity's layout to its two input fields and its submit button, and
 * sends debounced button clicks to onViewClicked. unbind nulls all three fields. The button view
 * is looked up once and that reference serves both the field and the click listener.
 */
package com.hz.amk.mine.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hz.amk.R;

public class BalanceExchangeActivity$$ViewBinder<T extends BalanceExchangeActivity> implements ButterKnife.ViewBinder<T> {
   @Override
   public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      target.numEdt = finder.castView(finder.findRequiredView(source, R.id.num_edt, "field \'numEdt\'"), R.id.num_edt, "field \'numEdt\'");
      target.pwdEdt = finder.castView(finder.findRequiredView(source, R.id.pwd_edt, "field \'pwdEdt\'"), R.id.pwd_edt, "field \'pwdEdt\'");
      // The same view object is cast into the field and given the listener, so the button only
      // needs one required lookup.
      View view = finder.findRequiredView(source, R.id.button, "field \'button\' and method \'onViewClicked\'");
      target.button = finder.castView(view, R.id.button, "field \'button\'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClicked();
         }
      });
   }
   
   @Override
   public void unbind(T target) {
      target.numEdt = null;
      target.pwdEdt = null;
      target.button = null;
   }
}
