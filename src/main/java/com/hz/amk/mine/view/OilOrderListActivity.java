/*
 * Shows fuel orders in three swipeable tabs, each backed by its own OilOrderListFragment. Titles
 * and fragments are built as two parallel lists and handed together to a TabPagerAdapter, and the
 * tab strip is then driven by the pager.
 */
package com.hz.amk.mine.view;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.hz.amk.R;
import com.hz.amk.common.base.BaseActivity;
import com.hz.amk.mine.adapter.TabPagerAdapter;
import com.hz.amk.mine.view.fragment.OilOrderListFragment;

import java.util.ArrayList;
import java.util.List;

public class OilOrderListActivity extends BaseActivity{
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.vp)
    ViewPager vp;

    private TabPagerAdapter adapter;
    private List<Fragment> fragments;
    private List<String> titleList;

    @Override
    protected void initView() {
        super.initView();
        titleManager.setTitleTxt("加油订单");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);

        fragments = new ArrayList<>();
        titleList = new ArrayList<>();

        titleList.clear();
        titleList.add("全部");
        titleList.add("进行中");
        titleList.add("已完成");

        // Fragment i pairs with title i: -1 goes with all, 0 with in progress, 1 with completed,
        // so both lists must keep the same order.
        fragments.add(OilOrderListFragment.newInstance(-1));
        fragments.add(OilOrderListFragment.newInstance(0));
        fragments.add(OilOrderListFragment.newInstance(1));

        adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titleList);
        vp.setAdapter(adapter);
        // With three pages, a limit of 2 keeps every page alive from any position, so switching
        // tabs does not recreate fragments.
        vp.setOffscreenPageLimit(2);
        // Creates one tab per adapter page, labelled with the adapter's page titles, and keeps tab
        // selection and pager position in step.
        tabLayout.setupWithViewPager(vp);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_oil_order_list;
    }
}
