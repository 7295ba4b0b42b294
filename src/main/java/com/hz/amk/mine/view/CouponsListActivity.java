/*
 * Builds the "my coupons" screen as three tabs, each backed by a CouponsFragment created with
 * index 0, 1 or 2. The fragments and the three titles are built in matching order and handed
 * together to a TabPagerAdapter on the pager. The tab strip is then tied to that pager, so picking
 * a tab changes the page and swiping changes the selected tab. Everything here runs once in
 * initView, after the base class has bound the views.
 */
package com.hz.amk.mine.view;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.hz.amk.R;
import com.hz.amk.common.base.BaseActivity;
import com.hz.amk.mine.adapter.TabPagerAdapter;
import com.hz.amk.mine.view.fragment.CouponsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 我的优惠券
 */
public class CouponsListActivity extends BaseActivity {

    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.vp)
    ViewPager vp;

    private List<Fragment> fragments;//页面集合
    private List<String> titleList;//标题集合
    private TabPagerAdapter adapter;//适配器

    @Override
    protected void initView() {
        super.initView();
        titleManager.setTitleTxt("我的优惠券");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);

        fragments = new ArrayList<>();
        titleList = new ArrayList<>();
        //准备数据
        titleList.clear();
        titleList.add("可使用");
        titleList.add("已使用");
        titleList.add("已过期");

        // Fragment index and title index line up: index 0 is added beside the first title, 1
        // beside the second, 2 beside the third.
        fragments.add(CouponsFragment.newInstance(0));
        fragments.add(CouponsFragment.newInstance(1));
        fragments.add(CouponsFragment.newInstance(2));

        //设置适配器
        adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titleList);
        vp.setAdapter(adapter);
        // With three pages and a limit of 2, every page stays within reach of any selected page,
        // so none of the fragments is torn down while switching tabs.
        vp.setOffscreenPageLimit(2);//设置ViewPager的缓存界面数
        tabLayout.setupWithViewPager(vp);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_coupons_list;
    }


}
