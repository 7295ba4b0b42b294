/*
 * Shows the user's address list. When started with the extra flag set to 1, it also lets the user
 * pick an address and hand it back to the caller. initView reads the launch extras, then builds
 * the adapter in the mode they select. Every onResume asks the presenter for data, and the
 * presenter answers through onGetAddressData, which keeps the list in model. The item-click
 * handler and both exit paths read model. Leaving by the back key or the title-bar arrow sets
 * result 102 with the address count, while picking an address sets result 101 with its details.
 */
package com.hz.amk.mine.view;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hz.amk.R;
import com.hz.amk.common.base.BasePresenterActivity;
import com.hz.amk.common.manager.TitleManager;
import com.hz.amk.common.manager.UIManager;
import com.hz.amk.common.utils.StringUtils;
import com.hz.amk.common.utils.Utils;
import com.hz.amk.mine.adapter.AddressListAdapter;
import com.hz.amk.mine.impl.AddressListView;
import com.hz.amk.mine.model.AddressListModel;
import com.hz.amk.mine.presenter.AddressListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

public class AddressListActivity extends BasePresenterActivity<AddressListPresenter> implements AddressListView {
    @Bind(R.id.lv)
    ListView lv;
    AddressListAdapter adapter;
    @Bind(R.id.refresh)
    SmartRefreshLayout refresh;
    @Bind(R.id.no_data_ll)
    LinearLayout noDataLl;
    int flag;//0--普通收货地址列表，1--选择地址并返回
    String addressId;//需要选中的地址id
    /**
     * Holds the last non-empty list from onGetAddressData, or null after an empty response. The
     * exit handlers and item clicks check it before reading.
     */
    AddressListModel model;

    @Override
    public AddressListPresenter setPresenter() {
        return new AddressListPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter.setAddressListView(this);
        titleManager.setLeftLayout(0, R.mipmap.back_left_img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // With no list loaded the count is 0, so the caller always receives an addressSize
                // extra.
                if (model!=null && model.getList()!=null && model.getList().size()>0){
                    intent.putExtra("addressSize", model.getList().size());
                }else {
                    intent.putExtra("addressSize", 0);
                }
                setResult(102, intent);
                finish();
            }
        });
        titleManager.setTitleTxt("地址管理");
        titleManager.setRightTxt(R.string.add_address);
        titleManager.setRightLayoutListener(new TitleManager.RightLayoutListener() {
            @Override
            public void rightOnListener() {
                if (Utils.isFastClick()) {
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("isModify", "0");
                UIManager.switcher(context, map, AddressAddActivity.class);
            }
        });
        // This has to run before the adapter is created below, because the adapter's selection
        // mode comes from flag.
        Intent intent = getIntent();
        if (intent!=null){
            flag = intent.getIntExtra("flag", 0);
            if (flag == 1) {
                addressId = intent.getStringExtra("addressId");
            }
        }
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.getAddressListData(context);
                // finishRefresh(2000) stops the spinner after a fixed delay; it does not wait for
                // the data callback.
                refreshlayout.finishRefresh(2000);
            }
        });
        adapter = new AddressListAdapter(this, flag == 1);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (flag == 1){
                    // Taps are ignored in plain list mode and before any data has arrived.
                    if(model!=null && model.getList()!=null && model.getList().size()>0){
                        // Marks the tapped row in the adapter before the result is set and the
                        // screen closes.
                        transfer(i);
                        Intent intent = new Intent();
                        intent.putExtra("addressId", model.getList().get(i).getId());
                        intent.putExtra("name", model.getList().get(i).getName());
                        intent.putExtra("phone", model.getList().get(i).getPhone());
                        intent.putExtra("address", model.getList().get(i).getAddress());
                        setResult(101, intent);
                        finish();
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here means that addresses added in AddressAddActivity appear once the user
        // returns to this screen.
        mPresenter.getAddressListData(context);
    }

    /**
     * Passes the position to the adapter's clearStates, then redraws the list so the new state
     * shows.
     */
    private void transfer(int position) {
        adapter.clearStates(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetAddressData(AddressListModel model) {
        if (model!=null && model.getList()!=null && model.getList().size()>0){
            this.model = model;
            noDataLl.setVisibility(View.GONE);
            refresh.setVisibility(View.VISIBLE);
            adapter.setDatas(model.getList());
            // In pick mode this marks the row whose id equals the addressId passed in. The loop
            // stops at the first match, and no row is marked if none matches.
            if (flag == 1 && !StringUtils.isEmpty(addressId)) {
                for (int i = 0; i < model.getList().size(); i++) {
                    if (addressId.equals(model.getList().get(i).getId())) {
                        transfer(i);
                        break;
                    }
                }
            }
        }else {
            // Clearing model makes both exit paths report a count of 0 and makes item clicks do
            // nothing.
            this.model = null;
            noDataLl.setVisibility(View.VISIBLE);
            refresh.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled here. Returning true consumes the event, so the superclass
        // handler does not also run.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            Intent intent = new Intent();
            if (model!=null && model.getList()!=null && model.getList().size()>0){
                intent.putExtra("addressSize", model.getList().size());
            }else {
                intent.putExtra("addressSize", 0);
            }
            setResult(102, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_address_list;
    }

    /**
     * Does the same as the title bar's right action: it opens AddressAddActivity with isModify
     * "0", unless the click follows too soon after the last one.
     */
    @OnClick(R.id.add_btn)
    public void onViewClicked() {
        if (Utils.isFastClick()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("isModify", "0");
        UIManager.switcher(context, map, AddressAddActivity.class);
    }
}
