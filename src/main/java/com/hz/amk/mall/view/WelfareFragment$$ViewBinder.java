/*
 * Wires a WelfareFragment to its layout: bind looks up six required views by resource id, casts
 * each into the matching fragment field, and gives three image views a debounced click listener
 * that forwards to the fragment's onViewClicked. unbind later nulls the six fields so the fragment
 * holds no view references. bind has to run after the layout exists and before the fragment reads
 * those fields.
 */
package com.hz.amk.mall.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hz.amk.R;
import com.hz.amk.widget.VerticalBanner.VerticalBannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class WelfareFragment$$ViewBinder<T extends WelfareFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // names the field in that failure; castView then converts the view to the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.title_txt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.title_txt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.find_vertical_banner, "field 'findVerticalBanner'");
    target.findVerticalBanner = finder.castView(view, R.id.find_vertical_banner, "field 'findVerticalBanner'");
    view = finder.findRequiredView(source, R.id.fbanner, "field 'fbanner'");
    target.fbanner = finder.castView(view, R.id.fbanner, "field 'fbanner'");
    view = finder.findRequiredView(source, R.id.banner_title, "field 'bannerTitle'");
    target.bannerTitle = finder.castView(view, R.id.banner_title, "field 'bannerTitle'");
    view = finder.findRequiredView(source, R.id.banner_time, "field 'bannerTime'");
    target.bannerTime = finder.castView(view, R.id.banner_time, "field 'bannerTime'");
    // All three click targets share one handler, which tells them apart by view id; the debouncing
    // listener suppresses rapid repeat clicks.
    view = finder.findRequiredView(source, R.id.w_near_oil_station_img, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.w_new_head_img, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.w_mall_img, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the six view fields are cleared; the click listeners stay attached to their views.
    target.titleTxt = null;
    target.refresh = null;
    target.findVerticalBanner = null;
    target.fbanner = null;
    target.bannerTitle = null;
    target.bannerTime = null;
  }
}
