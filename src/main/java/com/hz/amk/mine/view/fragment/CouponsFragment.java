/*
 * Shows a page-by-page list of coupons for the status passed to newInstance. initView wires
 * pull-to-refresh and load-more to the presenter and loads page 1. The presenter answers through
 * onGetCouponsData, which replaces or appends adapter rows and advances currentPage. Both
 * listeners and that callback share currentPage, which names the next page to request.
 */
package com.hz.amk.mine.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.hz.amk.R;
import com.hz.amk.common.base.BasePresenterFragment;
import com.hz.amk.mine.adapter.CouponsListAdapter;
import com.hz.amk.mine.impl.CouponsListView;
import com.hz.amk.mine.model.CouponsListModel;
import com.hz.amk.mine.presenter.CouponsListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class CouponsFragment extends BasePresenterFragment<CouponsListPresenter> implements CouponsListView {

    @Bind(R.id.lv)
    ListView lv;
    @Bind(R.id.refresh)
    SmartRefreshLayout refresh;
    @Bind(R.id.no_data_ll)
    LinearLayout noDataLl;

    CouponsListAdapter adapter;
    private int currentPage = 1;
    private int status = 0;

    @Override
    public CouponsListPresenter setPresenter() {
        return new CouponsListPresenter(context);
    }

    /**
     * Stores flag in the arguments, and initView reads it back, so the fragment must be created
     * here or be given the same argument.
     */
    public static CouponsFragment newInstance(int flag){
        CouponsFragment fragment = new CouponsFragment();
        Bundle args=new Bundle();
        args.putInt("flag",flag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter.setCouponsListView(this);

        status=getArguments().getInt("flag",0);

        adapter=new CouponsListAdapter(context);
        lv.setAdapter(adapter);

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage=1;
                mPresenter.getCouponsListData(context, currentPage,status);
                // finishRefresh(2000) closes the header after two seconds, whether or not the
                // reply has come.
                refreshlayout.finishRefresh(2000);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Loads currentPage, which has already moved past the last page that returned
                // rows: after page 1 returns rows, it is 2.
                mPresenter.getCouponsListData(context, currentPage,status);
                refreshlayout.finishLoadMore(2000);
            }
        });

        mPresenter.getCouponsListData(context, 1,status);
    }


    @Override
    public void onGetCouponsData(CouponsListModel model) {
        // Trace: an empty page 1 gives the empty-state layout, while an empty page 3 keeps the
        // list shown because the earlier rows remain.
        if(model.getCouponsListData().size() > 0 || currentPage > 1) {
            noDataLl.setVisibility(View.GONE);
            refresh.setVisibility(View.VISIBLE);

            if (1 == currentPage) {
                adapter.setDatas(model.getCouponsListData());
            } else {
                adapter.addDatas(model.getCouponsListData());
            }

            // The page advances only when rows arrive, so the next load-more asks for an empty
            // page again.
            if(model.getCouponsListData()!=null&&model.getCouponsListData().size()>0){
                currentPage++;
            }


        } else {
            noDataLl.setVisibility(View.VISIBLE);
            refresh.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_coupons_list;
    }

}
