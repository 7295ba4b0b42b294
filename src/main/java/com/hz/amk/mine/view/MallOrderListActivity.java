/*
 * Hosts four order-list fragments in a view pager with matching tabs; each tab title pairs by
 * index with a fragment built from one filter code.
 */
package com.hz.amk.mine.view;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.hz.amk.R;
import com.hz.amk.common.base.BaseActivity;
import com.hz.amk.mine.adapter.TabPagerAdapter;
import com.hz.amk.mine.view.fragment.MallOrderListFragment;

import java.util.ArrayList;
import java.util.List;

//商城订单
public class MallOrderListActivity extends BaseActivity {
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.vp)
    ViewPager vp;
    private List<Fragment> fragments;
    private List<String> titleList;
    private TabPagerAdapter adapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_oil_order_list;
    }

    @Override
    protected void initView() {
        super.initView();
        titleManager.setTitleTxt("商城订单");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);
        fragments = new ArrayList<>();
        titleList=new ArrayList<>();
        titleList.clear();
        titleList.add("全部");
        titleList.add("待发货");
        titleList.add("已发货");
        titleList.add("已完成");


        // The codes -1, 0, 1 and 2 line up in order with the four titles above, so both lists must
        // keep the same length and order when a tab is added.
        fragments.add(MallOrderListFragment.newInstance(-1));
        fragments.add(MallOrderListFragment.newInstance(0));
        fragments.add(MallOrderListFragment.newInstance(1));
        fragments.add(MallOrderListFragment.newInstance(2));
        adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titleList);
        vp.setAdapter(adapter);
        // A limit of 3 keeps the other three pages alive, so all four fragments stay created while
        // swiping.
        vp.setOffscreenPageLimit(3);
        // setupWithViewPager takes the tab titles from the adapter's page titles; fixed mode
        // spreads the four tabs evenly across the strip.
        tabLayout.setupWithViewPager(vp);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

    }

}
