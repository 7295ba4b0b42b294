/*
 * Shows the paged order history of one fuel card, chosen by the oilCardId intent extra. Pull-down
 * refresh and the first load request page 1, and load-more requests the page held in currentPage.
 * onGetOrderListData replaces the rows for page 1, appends them for later pages, and advances
 * currentPage only after a non-empty page. The page counter is the only state shared between the
 * requests and the callback.
 */
package com.hz.amk.mine.view;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.hz.amk.R;
import com.hz.amk.common.base.BasePresenterActivity;
import com.hz.amk.common.utils.LogUtils;
import com.hz.amk.mine.adapter.OrderListAdapter;
import com.hz.amk.mine.impl.OrderListView;
import com.hz.amk.mine.model.OrderListModel;
import com.hz.amk.mine.presenter.OilOrderListRecordPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class OilOrderListRecordActivity extends BasePresenterActivity<OilOrderListRecordPresenter> implements OrderListView {

    @Bind(R.id.lv)
    ListView lv;
    @Bind(R.id.refresh)
    SmartRefreshLayout refresh;
    @Bind(R.id.no_data_ll)
    LinearLayout noDataLl;
    OrderListAdapter adapter;

    /**
     * Stays empty when there is no intent, but becomes null when an intent lacks the extra.
     */
    private String oilCardId = "";
    /**
     * The next page to request, not the last one loaded: 1 after a refresh, then 2 once page 1
     * returns rows.
     */
    private int currentPage = 1;

    @Override
    public OilOrderListRecordPresenter setPresenter() {
        return new OilOrderListRecordPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter.setOrderListView(this);
        titleManager.setTitleTxt("订单记录");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);

        Intent intent = getIntent();
        if(intent != null) {
            oilCardId = intent.getStringExtra("oilCardId");
        }

        adapter = new OrderListAdapter(context);
        lv.setAdapter(adapter);

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting before the request makes the response replace the rows instead of
                // appending them.
                currentPage = 1;
                mPresenter.getOrderListData(context, oilCardId, currentPage);
                refreshLayout.finishRefresh(2000);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // currentPage already points past the last non-empty page, so it is sent
                // unchanged. Example: page 1 returns rows, the counter becomes 2, and load-more
                // asks for page 2; if page 2 is empty the counter stays 2.
                mPresenter.getOrderListData(context, oilCardId, currentPage);
                refreshLayout.finishLoadMore(2000);
            }
        });

        mPresenter.getOrderListData(context, oilCardId, currentPage);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_oil_order_record;
    }

    @Override
    public void onGetOrderListData(OrderListModel model) {
        LogUtils.d("currentPage "+currentPage);
        // An empty page 1 shows the empty panel; an empty later page falls through, appends
        // nothing and leaves the existing rows.
        if(model.getList().size() <= 0 && currentPage == 1) {
            noDataLl.setVisibility(View.VISIBLE);
            refresh.setVisibility(View.GONE);
        } else {
            noDataLl.setVisibility(View.GONE);
            refresh.setVisibility(View.VISIBLE);

            // currentPage is read when the response arrives, so page 1 replaces the adapter rows
            // and any later page appends to them.
            if(1 == currentPage) {
                adapter.setDatas(model.getList());
            } else {
                adapter.addDatas(model.getList());
            }
            if(model.getList() != null && model.getList().size() > 0)
                currentPage += 1;
        }
    }
}
