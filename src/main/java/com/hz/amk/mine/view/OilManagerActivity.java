/*
 * Lists the user's fuel cards with pull-to-refresh and an add button in the title bar. The
 * presenter loads the list into the adapter through onGetOilData, which also keeps the model for
 * later lookups. Reloads come from four paths: the first load in initView, a pull, a BusAddOil
 * event, and a successful delete. deleteOilCard maps a row position back to a card id using that
 * stored model.
 */
package com.hz.amk.mine.view;

import android.widget.ListView;

import butterknife.Bind;

import com.hz.amk.R;
import com.hz.amk.common.base.BasePresenterActivity;
import com.hz.amk.common.eventbus.BusAddOil;
import com.hz.amk.common.manager.TitleManager;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.manager.UIManager;
import com.hz.amk.common.utils.Utils;
import com.hz.amk.mine.adapter.OilManagerAdapter;
import com.hz.amk.mine.impl.OilManagerView;
import com.hz.amk.mine.model.MineModel;
import com.hz.amk.mine.presenter.OilManagerPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OilManagerActivity extends BasePresenterActivity<OilManagerPresenter> implements OilManagerView {
    @Bind(R.id.lv)
    ListView lv;
    @Bind(R.id.refresh)
    SmartRefreshLayout refresh;

    OilManagerAdapter adapter;

    @Override
    public OilManagerPresenter setPresenter() {
        return new OilManagerPresenter(this);
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(BusAddOil event) {
        mPresenter.getOilManagerListData(context);
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter.setOilManagerView(this);
        titleManager.setTitleTxt("我的油卡");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);
        titleManager.setRightLayout(0, R.mipmap.o_oil_add_img, new TitleManager.RightLayoutListener() {
            @Override
            public void rightOnListener() {
                // Utils.isFastClick gates the tap, so a rapid repeat returns without opening a
                // second add-card screen.
                if (Utils.isFastClick())
                    return;
                UIManager.switcher(context, AddOilCardActivity.class);
            }
        });

        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getOilManagerListData(context);
                // finishRefresh(2000) only schedules the spinner to close after 2000 ms, so
                // placing it after the request does not wait for the response.
                refreshLayout.finishRefresh(2000);
            }
        });

        adapter = new OilManagerAdapter(context);
        lv.setAdapter(adapter);

        mPresenter.getOilManagerListData(context);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_oil_list;
    }

    /**
     * Latest non-null result; deleteOilCard reads card ids from its list by position, so it must
     * hold the same list the adapter shows.
     */
    MineModel model;

    @Override
    public void onGetOilData(MineModel model) {
        // A null result returns early, so the adapter rows and the stored model both keep their
        // previous list; an empty one empties the screen.
        if(model == null || model.getList() == null)
            return;
        this.model = model;
        adapter.setDatas(model.getList());
    }

    @Override
    public void onDeleteOilCard() {
        ToastManager.showToast(context, "删除成功");
        mPresenter.getOilManagerListData(context);
    }

    /**
     * Needs onGetOilData to have stored a model first, and position must lie within its list; for
     * example, position 2 sends the third card's id.
     */
    public void deleteOilCard(int position) {
        mPresenter.getDeleteOilCard(context, model.getList().get(position).getId());
    }
}
