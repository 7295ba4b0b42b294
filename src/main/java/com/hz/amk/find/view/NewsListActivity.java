/*
 * Shows a paged list of industry news with pull-to-refresh and load-more, and an empty-state view
 * when there is nothing to show. initView wires both gestures to the presenter's getAllNews and
 * requests page 1. onGetNewsData then replaces or appends items based on currentPage. The gestures
 * and that callback share currentPage: refresh resets it to 1, load-more requests its current
 * value, and a non-empty result advances it.
 */
package com.hz.amk.find.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.hz.amk.R;
import com.hz.amk.common.base.BasePresenterActivity;
import com.hz.amk.find.adapter.NewsListAdapter;
import com.hz.amk.find.impl.NewsListView;
import com.hz.amk.find.model.NewsModel;
import com.hz.amk.find.presenter.NewsListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Describe：资讯列表
 */

public class NewsListActivity extends BasePresenterActivity<NewsListPresenter> implements NewsListView {
    @Bind(R.id.list)
    ListView list;
    @Bind(R.id.refresh)
    SmartRefreshLayout refresh;
    @Bind(R.id.no_data_ll)
    LinearLayout noDataLl;
    /**
     * The next page to request. It is reset to 1 by refresh and raised only when a page returns
     * items.
     */
    private int currentPage=1;
    NewsListAdapter adapter;
    @Override
    public NewsListPresenter setPresenter() {
        return new NewsListPresenter(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_news_list;
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter.setNewsListView(this);
        titleManager.setTitleTxt("行业资讯");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage=1;
                mPresenter.getAllNews(context,currentPage);
                refreshlayout.finishRefresh(2000);
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Asks for currentPage as it stands, so a load-more after an empty page repeats
                // that page.
                mPresenter.getAllNews(context,currentPage);
                refreshlayout.finishLoadMore(2000);
            }
        });

        adapter=new NewsListAdapter(context);
        list.setAdapter(adapter);
        // The first request passes 1 directly, which matches currentPage's starting value.
        mPresenter.getAllNews(context,1);
    }

    @Override
    public void onGetNewsData(NewsModel model) {
        // A null or empty list on page 1 swaps the refresh layout for the empty-state view. An
        // empty later page falls to the else branch instead, so the list already loaded stays
        // visible.
        if((model.getList()==null||model.getList().size()<=0)&&currentPage==1){//无数据
            noDataLl.setVisibility(View.VISIBLE);
            refresh.setVisibility(View.GONE);
        }else {
            noDataLl.setVisibility(View.GONE);
            refresh.setVisibility(View.VISIBLE);
            // Page 1 replaces the adapter contents and later pages append.
            if(1==currentPage){
                adapter.setDatas(model.getList());
            }else {
                adapter.addDatas(model.getList());
            }
            // Example: page 1 with items makes currentPage 2, and the next load-more appends page
            // 2. An empty page leaves currentPage unchanged.
            if(model.getList()!=null&&model.getList().size()>0){
                currentPage++;
            }
        }
    }
}
