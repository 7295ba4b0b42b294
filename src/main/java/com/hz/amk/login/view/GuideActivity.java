/*
 * Shows a first-run guide of three pages in a ViewPager, all built from one item layout but each
 * with its own image, and only the last page shows an enter button. Tapping that button stores
 * false under the first_enter preference, opens MainActivity and finishes this screen. initView
 * creates the page views once, and the adapter reuses them, adding and removing the same instances
 * as the pager asks.
 */
package com.hz.amk.login.view;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import com.hz.amk.R;
import com.hz.amk.common.base.BaseActivity;
import com.hz.amk.common.manager.CPResourceUtil;
import com.hz.amk.common.manager.UIManager;
import com.hz.amk.common.utils.SpUtils;
import com.hz.amk.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */

public class GuideActivity extends BaseActivity {


    @Bind(R.id.viewpager)
    ViewPager vp;
    private List<View> viewList;
    public final static int PAGE_SIZE = 3;

    @Override
    protected boolean enabledImmersionBar() {
        return false;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {
        super.initView();
        viewList = new ArrayList<>();
        for (int i = 0; i < PAGE_SIZE; i++) {//引导页只有3页
            viewList.add(View.inflate(context, R.layout.activity_guide_item, null));
        }
        vp.setAdapter(new GuidePageAdapter());
    }

    class GuidePageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself as the key, so a comparison by identity
            // is enough.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = viewList.get(position);
            ((ImageView) view.findViewById(R.id.imgGuide)).setImageResource(CPResourceUtil.getMipmapId(context, "guide0" + (position + 1)));
            View button = view.findViewById(R.id.btnEnter);
            // With three pages getCount() - 1 is 2, so only the third page shows the button.
            button.setVisibility(position == this.getCount() - 1 ? View.VISIBLE : View.GONE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Utils.isFastClick()) {
                        return;
                    }
                    SpUtils.put(context, "first_enter", false);
                    UIManager.switcher(context, MainActivity.class);
                    finish();
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the cached view frees it to be added again by a later instantiateItem for
            // the same position.
            container.removeView(viewList.get(position));
        }
    }
}
