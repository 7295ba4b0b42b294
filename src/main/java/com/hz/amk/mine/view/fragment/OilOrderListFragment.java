/*
 * Shows orders for one status as a paged list. It follows the same pattern of pull-to-refresh,
 * load-more and a presenter callback, onGetOrderListData, which replaces or appends rows and moves
 * currentPage on. It also listens on the event bus for BusOrderList and BusRechargeResults. Those
 * events only set isOnResumeUpdate, and onResume does the reload, so a list that changed while the
 * user was elsewhere is refreshed from page 1 when the fragment resumes.
 */
package com.hz.amk.mine.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.hz.amk.R;
import com.hz.amk.common.base.BasePresenterFragment;
import com.hz.amk.common.eventbus.BusOrderList;
import com.hz.amk.common.eventbus.BusRechargeResults;
import com.hz.amk.common.utils.LogUtils;
import com.hz.amk.mine.adapter.OrderListAdapter;
import com.hz.amk.mine.impl.OrderListView;
import com.hz.amk.mine.model.OrderListModel;
import com.hz.amk.mine.presenter.OilOrderListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OilOrderListFragment extends BasePresenterFragment<OilOrderListPresenter> implements OrderListView {

    @Bind(R.id.lv)
    ListView lv;
    @Bind(R.id.refresh)
    SmartRefreshLayout refresh;
    @Bind(R.id.no_data_ll)
    LinearLayout noDataLl;

    OrderListAdapter adapter;
    private int currentPage = 1;
    /**
     * Read from the flag argument in initView, -1 when absent, and sent with every page request.
     */
    private int oilStatus = -1;

    public static OilOrderListFragment newInstance(int flag){
        OilOrderListFragment fragment = new OilOrderListFragment();
        Bundle args=new Bundle();
        args.putInt("flag",flag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public OilOrderListPresenter setPresenter() {
        return new OilOrderListPresenter(context);
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only after an event has marked the list stale, and clears the flag so later
        // resumes don't repeat the reload. Setting currentPage to 1 first makes the reply replace
        // the rows instead of appending them.
        if (isOnResumeUpdate) {
            currentPage = 1;
            mPresenter.getOrderListData(context,currentPage,oilStatus);
            isOnResumeUpdate=false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(BusOrderList order){
        // The reload waits until onResume rather than running here.
        isOnResumeUpdate=true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(BusRechargeResults order){
        isOnResumeUpdate=true;
    }



    @Override
    protected void initView() {
        super.initView();
        mPresenter.setOrderListView(this);

        oilStatus=getArguments().getInt("flag",-1);

        adapter=new OrderListAdapter(context);
        lv.setAdapter(adapter);

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage=1;
                mPresenter.getOrderListData(context, currentPage,oilStatus);
                // The header closes after two seconds, whether or not this request has answered.
                refreshlayout.finishRefresh(2000);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mPresenter.getOrderListData(context, currentPage,oilStatus);
                refreshlayout.finishLoadMore(2000);
            }
        });

        mPresenter.getOrderListData(context, 1,oilStatus);
    }

    @Override
    public void onGetOrderListData(OrderListModel model) {
// Logs the page this reply is counted as, before the page may advance.
LogUtils.d("currentPage "+currentPage);
        // Trace: an empty page 1 shows the empty-state layout, while an empty later page keeps the
        // list and its rows.
        if(model.getList().size() > 0 || currentPage > 1) {
            noDataLl.setVisibility(View.GONE);
            refresh.setVisibility(View.VISIBLE);

            if (1 == currentPage) {
                adapter.setDatas(model.getList());
            } else {
                adapter.addDatas(model.getList());
            }

            // Moves on only when rows arrived, so the next load-more asks for an empty page again.
            if(model.getList()!=null&&model.getList().size()>0){
                currentPage++;
            }
        } else {
            noDataLl.setVisibility(View.VISIBLE);
            refresh.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_order_list;
    }

}
