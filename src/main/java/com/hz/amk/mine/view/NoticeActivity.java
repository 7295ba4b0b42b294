/*
 * Shows a pull-to-refresh list of notices. initView links the presenter to this view, sets up the
 * title bar, the refresh handler and the adapter, then asks for the first load. Results come back
 * through onGetNoticeData, which either shows the rows or swaps the list for an empty-state panel.
 * Every load, initial or pulled, goes through the same getNoticeListData request and the same
 * callback.
 */
package com.hz.amk.mine.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.hz.amk.R;
import com.hz.amk.common.base.BasePresenterActivity;
import com.hz.amk.mine.adapter.NoticeListAdapter;
import com.hz.amk.mine.impl.NoticeView;
import com.hz.amk.mine.model.NoticeModel;
import com.hz.amk.mine.presenter.NoticePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class NoticeActivity extends BasePresenterActivity<NoticePresenter> implements NoticeView {

    @Bind(R.id.lv)
    ListView lv;
    @Bind(R.id.refresh)
    SmartRefreshLayout refresh;
    @Bind(R.id.no_data_ll)
    LinearLayout noDataLl;
    NoticeListAdapter adapter;

    @Override
    public NoticePresenter setPresenter() {
        return new NoticePresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Registered before the first request at the end of initView, so the presenter has this
        // view to report to.
        mPresenter.setNoticeView(this);
        titleManager.setTitleTxt("公司公告");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);

        // Only pull-down refresh is enabled, so the whole list is requested each time with no
        // paging.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(2000) closes the spinner after a fixed 2000 ms delay, not when the
                // data arrives.
                refreshLayout.finishRefresh(2000);
                mPresenter.getNoticeListData(context);
            }
        });
        adapter = new NoticeListAdapter(this);
        lv.setAdapter(adapter);
        mPresenter.getNoticeListData(context);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_notice_list;
    }

    @Override
    public void onGetNoticeData(NoticeModel model) {
        // An empty list hides the refresh layout, and the list inside it, and shows the empty
        // panel; the adapter keeps whatever rows it held before.
        if (model.getList().size() <= 0) {
            noDataLl.setVisibility(View.VISIBLE);
            refresh.setVisibility(View.GONE);
        } else {
            noDataLl.setVisibility(View.GONE);
            refresh.setVisibility(View.VISIBLE);
            adapter.setDatas(model.getList());
        }
    }

}
