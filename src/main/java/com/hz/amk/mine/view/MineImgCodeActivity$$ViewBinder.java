/*
 * Binds MineImgCodeActivity's single image view by id into mineCodeImg and nulls it in unbind.
 * findRequiredView throws if the layout lacks that id.
 */
package com.hz.amk.mine.view;

import android.view.View;

import butterknife.ButterKnife;

import com.hz.amk.R;

public class MineImgCodeActivity$$ViewBinder<T extends MineImgCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mine_code_img, "field 'mineCodeImg'");
    target.mineCodeImg = finder.castView(view, R.id.mine_code_img, "field 'mineCodeImg'");
  }

  @Override
  public void unbind(T target) {
    target.mineCodeImg = null;
  }
}
