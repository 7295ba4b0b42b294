/*
 * Lists system notifications. initView registers the view, sets a title bar whose right-hand
 * action marks all messages read, wires pull-to-refresh and item clicks, and loads the list. The
 * presenter answers through onGetMessageData, and onGetUpdateMessage reloads the list whenever an
 * update result arrives.
 */
package com.hz.amk.mine.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.hz.amk.R;
import com.hz.amk.common.base.BaseModel;
import com.hz.amk.common.base.BasePresenterActivity;
import com.hz.amk.common.manager.TitleManager;
import com.hz.amk.mine.adapter.MessageListAdapter;
import com.hz.amk.mine.impl.MessageListView;
import com.hz.amk.mine.model.MessageListModel;
import com.hz.amk.mine.presenter.MessageListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

//消息列表
public class MessageActivity extends BasePresenterActivity<MessageListPresenter> implements MessageListView {
    @Bind(R.id.lv)
    ListView lv;
    @Bind(R.id.refresh)
    SmartRefreshLayout refresh;
    @Bind(R.id.no_data_ll)
    LinearLayout noDataLl;
    MessageListAdapter adapter;
    /**
     * Index of the last clicked row; a pull-to-refresh passes it to adapter.setStates.
     */
    private int pos = 0;

    @Override
    public MessageListPresenter setPresenter() {
        return new MessageListPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter.setMessageListView(this);
        titleManager.setTitleTxt("系统通知");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);
        titleManager.setRightTxt(R.string.all_read);
        titleManager.setRightLayoutListener(new TitleManager.RightLayoutListener() {
            @Override
            public void rightOnListener() {
                mPresenter.getUpdateMessageData();
            }
        });

        // Load-more is off; the whole list is fetched again on each pull.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The request is only started here; finishRefresh(2000) ends the spinner after two
                // seconds whether or not the data has arrived.
                mPresenter.getMessageListData();
                if (null != adapter.getDatas() && adapter.getDatas().size() > 0) {
                    adapter.setStates(pos);
                }
                refreshLayout.finishRefresh(2000);
            }
        });
        adapter = new MessageListAdapter(context);
        lv.setAdapter(adapter);
        mPresenter.getMessageListData();
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                transfer(i);
                pos = i;
                // Only an item whose messStatus is "0" sends a per-item update with its id; any
                // other status just changes the row's state and pos.
                if (null != adapter.getDatas() && adapter.getDatas().size() > 0 && adapter.getItem(i).getMessStatus() != null && adapter.getItem(i).getMessStatus().equals("0")) {
                    mPresenter.getUpdateOneMessageData(adapter.getItem(i).getId());
                }
            }
        });
    }

    private void transfer(int i) {
        adapter.clearStates(i);
        adapter.notifyDataSetChanged();

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_msg_list;
    }

    //是否获取到列表数据
    @Override
    public void onGetMessageData(MessageListModel data) {
        // An empty list hides the refresh container and shows the no-data layout; the adapter's
        // earlier data is not cleared on that branch. Otherwise the adapter receives the new list.
        if (data.getList().size() <= 0) {
            noDataLl.setVisibility(View.VISIBLE);
            refresh.setVisibility(View.GONE);
        } else {
            noDataLl.setVisibility(View.GONE);
            refresh.setVisibility(View.VISIBLE);
            adapter.setDatas(data.getList());
        }
    }

    //全部已读
    @Override
    public void onGetUpdateMessage(BaseModel data) {
        // Reloads the list so the rows reflect the read state just updated.
        mPresenter.getMessageListData();
    }


}
