/*
 * Remembers the view of the page the pager reports as primary, so callers can reach the current
 * page's view through getPrimaryItem.
 */
package com.hz.amk.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 可获取当前选中页 View 的 FragmentPagerAdapter
 */
public abstract class DragFragmentPagerAdapter extends FragmentPagerAdapter {

    private View mCurrentView;

    public DragFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    //这里，我们覆写这个方法，来拿到当前被选中的 fragment 对应的 View 。
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Pages may be plain Views or Fragments; for a Fragment the view comes from getView, which
        // can be null before its view is created, and any other object leaves the previous view in
        // place.
        if (object instanceof View) {
            mCurrentView = (View) object;
        } else if (object instanceof Fragment) {
            Fragment fragment = (Fragment) object;
            mCurrentView = fragment.getView();
        }
    }

    //提供一个方法，获取当前被选中的 fragment 对应的 View 。
    public View getPrimaryItem() {
        // Null until setPrimaryItem has run at least once.
        return mCurrentView;
    }
}
