/*
 * Shows a paged list of activities with pull-to-refresh and load-more. initView builds the list
 * and its footer and wires both gestures to the presenter's getActivitiesList. It then asks for
 * page 1, and the results come back through onGetActivitiesData. The field currentPage is state
 * shared by the two gestures and that callback: refresh resets it to 1, load-more requests its
 * current value, and a non-empty result advances it.
 */
package com.hz.amk.find.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.hz.amk.R;
import com.hz.amk.common.base.BasePresenterActivity;
import com.hz.amk.find.adapter.ActivitiesCenterAdapter;
import com.hz.amk.find.impl.ActivitiesCenterView;
import com.hz.amk.find.model.ActivitiesCenterModel;
import com.hz.amk.find.presenter.ActivitiesCenterPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Describe：活动中心
 */

public class ActivitiesCenterActivity extends BasePresenterActivity<ActivitiesCenterPresenter>  implements ActivitiesCenterView {

    @Bind(R.id.list)
    ListView list;
    /**
     * The page to request next. It starts at 1, is reset by refresh, and is raised only by a
     * result that has items.
     */
    private int currentPage=1;
    private View footerView;
    private ActivitiesCenterAdapter adapter;
    @Bind(R.id.refresh)
    SmartRefreshLayout refresh;

    @Override
    public ActivitiesCenterPresenter setPresenter() {
        return new ActivitiesCenterPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        titleManager.setTitleTxt("活动中心");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);
        // The footer is inflated with no parent. It is added before setAdapter because older
        // ListView versions reject footers added after an adapter is set.
        footerView = LayoutInflater.from(context).inflate(R.layout.fragment_find_bottom, null);
        list.addFooterView(footerView);
        adapter=new ActivitiesCenterAdapter(context);
        list.setAdapter(adapter);

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 1;
                mPresenter.getActivitiesList(context,currentPage);
                // The refresh animation ends after 2000 ms whether or not the response has
                // arrived; load-more below does the same.
                refreshlayout.finishRefresh(2000);
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Requests currentPage as it stands, so repeated load-more calls before a response
                // all ask for the same page.
                mPresenter.getActivitiesList(context,currentPage);
                refreshlayout.finishLoadMore(2000);
            }
        });

        // The view must be registered with the presenter before the first request, so that the
        // result can be delivered to onGetActivitiesData.
        mPresenter.setActivitiesCenterView(this);
        mPresenter.getActivitiesList(context,1);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_activities_center;
    }

    @Override
    public void onGetActivitiesData(ActivitiesCenterModel model) {
        // Page 1 replaces the adapter's items and later pages append. A null model changes
        // nothing. Example: once page 1 arrives with items, currentPage becomes 2, so the next
        // load-more appends page 2.
        if(1==currentPage&&model!=null){
            adapter.setDatas(model.getList());
        }else if(model!=null){
            adapter.addDatas(model.getList());
        }
        // An empty page leaves currentPage unchanged, so the next load-more asks for that same
        // page again.
        if(model!=null&&model.getList()!=null&&model.getList().size()>0){
            currentPage++;
        }
    }
}
