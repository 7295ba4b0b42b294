/*
 * Lets the user pick one coupon to apply, or none, and returns the choice to the calling screen
 * with result code 101. initView reads the amount, name and goods id from the launching intent. It
 * sets up pull-to-refresh and the list, then asks the presenter for coupons of type 0 with that
 * goods id and amount. The presenter answers through onGetCouponsData, which either shows the
 * empty layout or stores the model and fills the adapter. A tap on a usable row, or on the
 * no-coupon layout, sets the result and closes the screen.
 */
package com.hz.amk.mine.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hz.amk.R;
import com.hz.amk.common.base.BasePresenterActivity;
import com.hz.amk.common.utils.LogUtils;
import com.hz.amk.mine.adapter.CouponsSelectListAdapter;
import com.hz.amk.mine.impl.CouponsSelectView;
import com.hz.amk.mine.model.CouponsListModel;
import com.hz.amk.mine.presenter.CouponsSelectPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Describe: 选择优惠券
 */
public class CouponsSelectListActivity extends BasePresenterActivity<CouponsSelectPresenter> implements CouponsSelectView {

    @Bind(R.id.lv)
    ListView lv;
    @Bind(R.id.refresh)
    SmartRefreshLayout refresh;

    @Bind(R.id.no_data_ll)
    LinearLayout noDataLl;

    @Bind(R.id.no_select_ll)
    LinearLayout noSelectLl;

    CouponsSelectListAdapter adapter;//列表适配器

    /**
     * Assigned only when a response with a non-empty list arrives; the row click handler reads it.
     */
    CouponsListModel model;

    /**
     * getStringExtra returns null for a missing extra, so these defaults are replaced by null
     * whenever the intent lacks the key.
     */
    private String inputMoney="";//充值金额
    private String limitPacketName=null;//限制连充名字
    private String goodsId = "";//选择的商品id

    @Override
    public CouponsSelectPresenter setPresenter() {
        return new CouponsSelectPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter.setCouponsSelectView(this);
        titleManager.setTitleTxt("选择红包");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);

        // The no-coupon option is shown from the start, whatever the list ends up holding.
        noSelectLl.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        //选择优惠券
        if (intent != null) {
            inputMoney = intent.getStringExtra("inputMoney");
            limitPacketName = intent.getStringExtra("limitPacketName");
            goodsId = intent.getStringExtra("goodsId");

            LogUtils.d("金额："+inputMoney+"   连充："+limitPacketName+"    连充id："+goodsId );
        }

        refresh.setEnableLoadMore(false);//禁止上拉加载更多
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // This is the same request as the first load: redType 0 with the same goods id and
                // amount.
                mPresenter.getCouponsListData(context,0,goodsId,inputMoney);
                // Ends the refresh indicator after 2000 ms, whether or not the new data has
                // arrived by then.
                refreshLayout.finishRefresh(2000);//延迟2秒结束刷新
            }
        });

        adapter = new CouponsSelectListAdapter(context);
        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //选中的优惠券
                if (model.getCouponsListData()!=null&&model.getCouponsListData().size()>0&&
                        model.getCouponsListData().get(position).isUsable())
                {
                    transfer(position);

                    Intent intent = new Intent();
                    intent.putExtra("redId",model.getCouponsListData().get(position).getId());
                    intent.putExtra("redMoney",model.getCouponsListData().get(position).getMoney());
                    // The picked coupon goes back as redId and redMoney under code 101, the same
                    // code the no-coupon path uses.
                    setResult(101,intent);

                    finish();
                }
            }
        });
        mPresenter.getCouponsListData(context,0,goodsId,inputMoney);
    }

    /**
     * 传递选择的优惠券
     * @param position 被点击
     */
    private void transfer(int position) {
        // The adapter clears earlier selection state and marks this position; the refresh below
        // redraws the rows.
        adapter.clearStates(position);// 清除之前点击过的并点击新选项
        adapter.notifyDataSetChanged();//更新View
    }

    @Override
    public void onGetCouponsData(CouponsListModel model) {
        // Only a non-null model with an empty list shows the empty layout. Any other result takes
        // the else branch, which stores the model and gives the list and getSize() to the adapter.
        if (model != null &&model.getCouponsListData()!=null &&model.getCouponsListData().size()<=0){
            noDataLl.setVisibility(View.VISIBLE);
            refresh.setVisibility(View.GONE);
        }else {
            noDataLl.setVisibility(View.GONE);
            refresh.setVisibility(View.VISIBLE);
            this.model = model;
            adapter.setDatas(model.getCouponsListData());
            adapter.setUseSize(model.getSize());
        }
    }

    /**
     * Gives the same result shape as a picked coupon but with an empty id and money 0, so the
     * receiver can tell "no coupon" apart by the empty id.
     */
    @OnClick(R.id.no_select_ll)
    public void onViewClicked() {

        Intent intent = new Intent();
        intent.putExtra("redId","");
        intent.putExtra("redMoney",0);
        setResult(101,intent);

        finish();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_select_coupons_list;
    }
}
