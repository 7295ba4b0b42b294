/*
 * Shows a paged list of bills for one month, with the month's total, refreshed by pull-down and
 * extended by load-more. initView starts on the current month and page 1 through
 * MineBillPresenter. getBill either replaces or appends the adapter's data, shows the empty view
 * for an empty first page, and advances currPage only while the response's pageSize is above it,
 * so load-more asks for the next page. Picking a month in the picker resets to page 1 and reloads.
 * year and month hold Calendar's 0-based month, and every request passes month + 1.
 */
package com.hz.amk.mine.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.hz.amk.R;
import com.hz.amk.common.base.BasePresenterActivity;
import com.hz.amk.mine.adapter.MineBillAdapter;
import com.hz.amk.mine.impl.MineBillView;
import com.hz.amk.mine.model.MineBillModel;
import com.hz.amk.mine.presenter.MineBillPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 车生活账单
 */
public class MineBillActivity extends BasePresenterActivity<MineBillPresenter> implements MineBillView {

    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_allMoney)
    TextView tvAllMoney;
    @Bind(R.id.layout_refresh)
    SmartRefreshLayout refresh;
    @Bind(R.id.no_data_ll)
    LinearLayout noDataLl;
    @Bind(R.id.list_bill)
    RecyclerView listBill;
    /**
     * The next page to request; getBill raises it after a page arrives, not before the request.
     */
    private int currPage = 1;//默认为第一页
    /**
     * Filled from the response's getPageSize; getBill compares it with currPage to decide whether
     * another page exists.
     */
    private int pageSize = 0;

    private MineBillAdapter mMineBillAdapter;
    private List<MineBillModel.MineBill> billList;

    @Override
    public MineBillPresenter setPresenter() {
        return new MineBillPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter.setMineBillView(this);
        billList = new ArrayList<>();
        titleManager.setTitleTxt("车生活账本");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);
        appLoadingManager.initLoadingView();
        //默认展示当月
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        // Calendar months run 0 to 11, so month + 1 sends 1 to 12 in the request.
        mPresenter.getBillListData(year, month + 1, currPage);
        mMineBillAdapter = new MineBillAdapter(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listBill.setLayoutManager(linearLayoutManager);
        listBill.setAdapter(mMineBillAdapter);
        refresh.setEnableLoadMore(true);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 makes getBill replace the adapter data instead of appending
                // to it.
                currPage = 1;
                mPresenter.getBillListData(year, month + 1, currPage);
                // The refresh indicator is closed after a fixed 2000 ms delay, without waiting for
                // the response.
                refreshlayout.finishRefresh(2000);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // currPage was already advanced by the last getBill, so this fetches the page
                // after the one shown.
                mPresenter.getBillListData(year, month + 1, currPage);
            }
        });
    }

    @Override
    public void getBill(MineBillModel mineBillModel) {
        pageSize = mineBillModel.getPageSize();
        tvAllMoney.setText(mineBillModel.getSumMoney() != null ? mineBillModel.getSumMoney()
                : "");
        // Only an empty first page hides the list and shows the no-data layout; an empty later
        // page takes the else branch and appends nothing.
        if (mineBillModel.getBill().size() <= 0 && currPage == 1) {
            noDataLl.setVisibility(View.VISIBLE);
            refresh.setVisibility(View.GONE);
        } else {
            if (1 == currPage) {
                mMineBillAdapter.setDataList(mineBillModel.getBill());
            } else {
                mMineBillAdapter.addDataList(mineBillModel.getBill());
                // Load-more is finished only for pages after the first, since only those come from
                // a load-more request.
                refresh.finishLoadMore(100);
            }
            noDataLl.setVisibility(View.GONE);
            refresh.setVisibility(View.VISIBLE);
            // Example: with pageSize 3 and currPage 1, currPage becomes 2 and load-more stays on.
            // At currPage 3, 3 > 3 fails and load-more is switched off.
            if (pageSize > currPage) {
                this.currPage += 1;
                refresh.setEnableLoadMore(true);
            } else {
                refresh.setEnableLoadMore(false);
            }
        }
    }

    /**
     * 声明布局加载层
     *
     * @return
     */
    @Override
    protected boolean enableLoading() {
        return true;
    }

    /**
     * 数据加载成功时关闭加载层
     *
     * @param isBack 是否加载成功
     */
    @Override
    public void onGetDataLoading(boolean isBack) {
        // Only a successful load dismisses the loading layer; on false it is left as it is.
        if (isBack) {
            appLoadingManager.networkSuccess();
        }
    }

    /**
     * Set in initView and in the picker callback; month is 0-based like Calendar.MONTH.
     */
    private int year, month;
    private TimePickerView mTimePickerView;

    /**
     * 选择
     */
    @OnClick(R.id.layout_time)
    public void onViewClicked() {

        //当前选中的年月为默认选中时间
        Calendar selectedDate = Calendar.getInstance();
        // The day is fixed at 1, so the preselected date depends only on the chosen year and
        // month.
        selectedDate.set(year, month, 1);
        //设置允许选择的年份范围
        Calendar startDate = Calendar.getInstance();
        // The selectable range runs from the first day of this month one year back up to the
        // current time.
        startDate.set(startDate.get(Calendar.YEAR) - 1, startDate.get(Calendar.MONTH), 1);
        //结束时间为系统当前时间
        Calendar endDate = Calendar.getInstance();
        mTimePickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                currPage = 1;
                Calendar calendarSelect = Calendar.getInstance();
                calendarSelect.setTime(date);
                year = calendarSelect.get(Calendar.YEAR);
                month = calendarSelect.get(Calendar.MONTH);
                mPresenter.getBillListData(year, month + 1, currPage);
                // Pads single-digit months: month indices 0 to 8 print with a leading zero, so
                // index 2 shows as year-03 and index 10 as year-11.
                if (month < 9) {
                    tvTime.setText(year + "-0" + (month + 1));
                } else {
                    tvTime.setText(year + "-" + (month + 1));
                }

            }
        }).setDate(selectedDate).setRangDate(startDate, endDate).setType(new boolean[]{true,
                true, false, false, false, false}).build();
        mTimePickerView.show();
    }

    /**
     * 声明布局加载层
     *
     * @return
     */
    protected int getLayoutRes() {
        return R.layout.activity_mine_bill;
    }
}
