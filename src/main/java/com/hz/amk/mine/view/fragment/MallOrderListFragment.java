/*
 * Shows the mall orders for one send status as a paged list: pull-to-refresh reloads page 1 and
 * load-more fetches currentPage. The presenter answers through onGetMallOrderData, which replaces
 * the rows for page 1 and appends them for later pages. It moves currentPage on only when rows
 * came back. Event bus delivery is switched on so that a BusMallOrder event can close the hosting
 * activity. An empty-state button opens the mall screen.
 */
package com.hz.amk.mine.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hz.amk.R;
import com.hz.amk.common.base.BasePresenterFragment;
import com.hz.amk.common.eventbus.BusMallOrder;
import com.hz.amk.common.manager.UIManager;
import com.hz.amk.mall.view.MallActivity;
import com.hz.amk.mine.adapter.MallOrderListAdapter;
import com.hz.amk.mine.impl.MallOrderView;
import com.hz.amk.mine.model.MallOrderListModel;
import com.hz.amk.mine.presenter.MallOrderListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MallOrderListFragment extends BasePresenterFragment<MallOrderListPresenter> implements MallOrderView {


    @Bind(R.id.lv)
    ListView lv;
    @Bind(R.id.refresh)
    SmartRefreshLayout refresh;
    @Bind(R.id.no_data_ll)
    LinearLayout noDataLl;

    MallOrderListAdapter adapter;
    private int currentPage = 1;
    /**
     * Read from the flag argument in initView, and -1 when no flag was given.
     */
    private int sendStatus = -1;

    public static MallOrderListFragment newInstance(int flag){
        MallOrderListFragment fragment = new MallOrderListFragment();
        Bundle args=new Bundle();
        args.putInt("flag",flag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected MallOrderListPresenter setPresenter() {
        return new MallOrderListPresenter(context);
    }

    @Override
    protected boolean enableEventBus() {
        // Returning true asks the base class to enable event bus delivery, which getEventBus
        // depends on.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(BusMallOrder order){
        // Closes the whole hosting activity, not just this fragment, on the main thread.
        context.finish();
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter.setMallOrderView(this);

        sendStatus=getArguments().getInt("flag",-1);

        adapter=new MallOrderListAdapter(context);
        lv.setAdapter(adapter);

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage=1;
                mPresenter.getMallAllOrder(context, currentPage,sendStatus);
                refreshlayout.finishRefresh(2000);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Requests currentPage, which the callback has already moved past the last page
                // that returned rows.
                mPresenter.getMallAllOrder(context, currentPage,sendStatus);
                // The footer closes two seconds later, whatever the reply.
                refreshlayout.finishLoadMore(2000);
            }
        });

        mPresenter.getMallAllOrder(context, 1,sendStatus);
    }

    @Override
    public void onGetMallOrderData(MallOrderListModel model) {
        // Trace: page 1 with no orders shows the empty-state layout, while an empty later page
        // keeps the list and its earlier rows.
        if(model.getList().size() > 0 || currentPage > 1) {
            noDataLl.setVisibility(View.GONE);
            refresh.setVisibility(View.VISIBLE);

            if (1 == currentPage) {
                adapter.setDatas(model.getList());
            } else {
                adapter.addDatas(model.getList());
            }

            // An empty page leaves currentPage unchanged, so the next load-more asks for it again.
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

    @OnClick(R.id.go_mall_btn)
    public void onViewClicked() {
        UIManager.switcher(context, MallActivity.class);
    }
}
