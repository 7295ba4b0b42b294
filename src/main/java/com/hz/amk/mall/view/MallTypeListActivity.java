/*
 * Shows a two-column grid of mall items for one category. initView reads the category id and title
 * from the intent, sets up pull-to-refresh and the grid, then asks the presenter for the items.
 * onMallTypeData either fills the adapter or swaps the grid for the empty-state layout.
 */
package com.hz.amk.mall.view;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.hz.amk.R;
import com.hz.amk.common.base.BasePresenterActivity;
import com.hz.amk.home.model.HomeMallModel;
import com.hz.amk.mall.adapter.MallTypeAdapter;
import com.hz.amk.mall.impl.MallTypeListView;
import com.hz.amk.mall.presenter.MallTypeListPresenter;
import com.hz.amk.widget.layoutmanager.DividerGridItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MallTypeListActivity extends BasePresenterActivity<MallTypeListPresenter> implements MallTypeListView {
    @Bind(R.id.mall_rv)
    RecyclerView mallRv;
    @Bind(R.id.refresh)
    SmartRefreshLayout refresh;
    @Bind(R.id.no_data_ll)
    LinearLayout noDataLl;

    MallTypeAdapter adapter;

    /**
     * These defaults apply only when there is no intent. With an intent both values are
     * overwritten, and an extra that is missing becomes null.
     */
    String id = "", name = "商城";

    @Override
    public MallTypeListPresenter setPresenter() {
        return new MallTypeListPresenter(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_mall_type_list;
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter.setMallTypeListView(this);
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");
            name = intent.getStringExtra("name");
        }
        titleManager.setTitleTxt(name);
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);
        refresh.setEnableLoadMore(false);
        // Pull-to-refresh asks again for the same category. The spinner closes after a fixed 2000
        // ms delay rather than when the data arrives, and load-more is turned off, so the list is
        // a single page.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.getMallTypeData(context, id);
                refreshlayout.finishRefresh(2000);
            }
        });
        adapter = new MallTypeAdapter(context);
        // Two columns in a vertical grid, with a divider drawable between items.
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        mallRv.addItemDecoration(new DividerGridItemDecoration(context, R.drawable.home_rv_divider_bg));
        manager.setAutoMeasureEnabled(true);
        manager.setOrientation(GridLayoutManager.VERTICAL);//竖直展示
        mallRv.setLayoutManager(manager);
        mallRv.setAdapter(adapter);
        //请求商品列表
        mPresenter.getMallTypeData(context, id);
    }

    @Override
    public void onMallTypeData(HomeMallModel model) {
        // An empty or missing list hides the whole refresh container, grid included, and shows the
        // no-data layout; the adapter keeps whatever rows it had before.
        if (model != null && model.getList() != null && model.getList().size() > 0) {
            noDataLl.setVisibility(View.GONE);
            refresh.setVisibility(View.VISIBLE);
            adapter.setDataList(model.getList());
        } else {
            noDataLl.setVisibility(View.VISIBLE);
            refresh.setVisibility(View.GONE);
        }
    }
}
