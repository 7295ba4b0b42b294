/*
 * Attaches the fragment's view fields and its click handler to an inflated layout through
 * ButterKnife. bind looks up each id in the source through the finder, casts the view to the
 * field's declared type and stores it on the target. It then gives eight ids a debouncing click
 * listener, and every one of them forwards to the single onViewClicked method. unbind nulls the
 * nine view fields but does not detach the listeners. bind must run on an inflated layout before
 * any of these fields is read.
 */
package com.hz.amk.home.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hz.amk.R;
import com.hz.amk.widget.VerticalBanner.VerticalBannerView;
import com.hz.amk.widget.marquee.MarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * The quoted strings only describe the field or method in the error raised when a required id
     * is missing. Because every lookup here is required, a layout without one of these ids fails
     * at bind time rather than leaving a null field behind.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each findRequiredView result replaces the
        // previous one before it is used.
        View view;
        view = finder.findRequiredView(source, R.id.title_txt, "field 'titleTxt'");
        // castView converts to whatever type the assigned field declares, so a layout element of
        // the wrong class fails here, with the id and description in the error.
        target.titleTxt = finder.castView(view, R.id.title_txt, "field 'titleTxt'");
        view = finder.findRequiredView(source, R.id.home_refresh, "field 'refresh'");
        target.refresh = finder.castView(view, R.id.home_refresh, "field 'refresh'");
        view = finder.findRequiredView(source, R.id.banner_one, "field 'banner_one'");
        target.banner_one = finder.castView(view, R.id.banner_one, "field 'banner_one'");
        view = finder.findRequiredView(source, R.id.banner_two, "field 'banner_two'");
        target.banner_two = finder.castView(view, R.id.banner_two, "field 'banner_two'");
        view = finder.findRequiredView(source, R.id.banner_three, "field 'banner_three'");
        target.banner_three = finder.castView(view, R.id.banner_three, "field 'banner_three'");
        view = finder.findRequiredView(source, R.id.vertical_banner, "field 'verticalBanner'");
        target.verticalBanner = finder.castView(view, R.id.vertical_banner, "field 'verticalBanner'");
        view = finder.findRequiredView(source, R.id.marqueeView, "field 'marqueeView'");
        target.marqueeView = finder.castView(view, R.id.marqueeView, "field 'marqueeView'");
        view = finder.findRequiredView(source, R.id.mall_rv, "field 'mallRv'");
        target.mallRv = finder.castView(view, R.id.mall_rv, "field 'mallRv'");
        view = finder.findRequiredView(source, R.id.packet_rv, "field 'packetRv'");
        target.packetRv = finder.castView(view, R.id.packet_rv, "field 'packetRv'");
        // The eight click bindings differ only in their id; the fragment tells the ids apart
        // inside onViewClicked by checking the view's id.
        view = finder.findRequiredView(source, R.id.home_new_hand_ll, "method 'onViewClicked'");
        // DebouncingOnClickListener calls doClick only for clicks it does not debounce. p0 is the
        // clicked view, which is passed through unchanged.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.home_gas_ll, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.home_invest_friend_ll, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.home_welfare_ll, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.home_mall_img, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.home_oil_packet_img, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.home_instant_img, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.home_mall, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the nine view fields are cleared. Code in the fragment that reads them after unbind,
     * until bind runs again, would see null.
     */
    @Override public void unbind(T target) {
        target.titleTxt = null;
        target.refresh = null;
        target.banner_one = null;
        target.banner_two = null;
        target.banner_three = null;
        target.verticalBanner = null;
        target.marqueeView = null;
        target.mallRv = null;
        target.packetRv = null;
    }
}
