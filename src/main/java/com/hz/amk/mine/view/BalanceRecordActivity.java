/*
 * Shows the balance summary together with the list of exchange records. initView attaches the
 * adapter and requests data once. The presenter answers through onBalanceRecordData, which fills
 * the total amount and the count from the summary map. It then switches between the list and the
 * empty-state view on its own check.
 */
package com.hz.amk.mine.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.hz.amk.R;
import com.hz.amk.common.base.BasePresenterActivity;
import com.hz.amk.common.utils.StringUtils;
import com.hz.amk.mine.adapter.BalanceRecordAdapter;
import com.hz.amk.mine.impl.BalanceRecordView;
import com.hz.amk.mine.model.BalanceRecordModel;
import com.hz.amk.mine.presenter.BalanceRecordPresenter;

public class BalanceRecordActivity extends BasePresenterActivity<BalanceRecordPresenter> implements BalanceRecordView {
    @Bind(R.id.money_tv)
    TextView moneyTv;
    @Bind(R.id.money1_tv)
    TextView money1Tv;
    @Bind(R.id.num_tv)
    TextView numTv;
    @Bind(R.id.lv)
    ListView lv;
    BalanceRecordAdapter adapter;
    @Bind(R.id.no_data_ll)
    LinearLayout noDataLl;

    @Override
    public BalanceRecordPresenter setPresenter() {
        return new BalanceRecordPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter.setBalanceRecordView(this);
        titleManager.setTitleTxt("我的余额");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);
        adapter = new BalanceRecordAdapter(context);
        lv.setAdapter(adapter);
        mPresenter.getBalanceRecordListData(context);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_excharge_record_list;
    }

    @Override
    public void onBalanceRecordData(BalanceRecordModel model) {
        // The summary and the list are checked separately. A response with records but no summary
        // still fills the list and leaves the amount views unchanged.
        if (model!=null && model.getMap()!=null){
            setMoney(StringUtils.formatDouble(model.getMap().getCountMoney()), moneyTv, money1Tv);
            numTv.setText(model.getMap().getCount());
        }
        if (model!=null && model.getList()!=null && model.getList().size()>0){
            adapter.setDatas(model.getList());
            noDataLl.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);
        }else {
            noDataLl.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
        }
    }

    /**
     * Splits the formatted amount with StringUtils.splitString. tv1 gets the first part, and tv2
     * gets "." plus the second part with one trailing zero removed. If the parts are "12" and
     * "50", tv1 shows "12" and tv2 ".5". With "12" and "05", tv2 shows ".05". With "12" and "00",
     * tv2 is hidden.
     */
    private void setMoney(String money, TextView tv1, TextView tv2) {
        try {
            String data[] = StringUtils.splitString(money);
            tv1.setText(data[0]);
            // A one-character second part is shown as it is unless it is "0", in which case tv2 is
            // hidden.
            if (data[1].length() ==1){
                if (data[1].equals("0")){
                    tv2.setVisibility(View.GONE);
                }else{
                    tv2.setText("."+data[1]);
                }
            }else if (data[1].length() >1){
                // Takes the last character of the second part to decide whether one trailing zero
                // should be dropped.
                String last = data[1].substring(data[1].length()-1,data[1].length());
                if (data[1].equals("00")){
                    tv2.setVisibility(View.GONE);
                }else if (last.equals("0")){
                    tv2.setText("."+data[1].substring(0,data[1].length()-1));
                }else {
                    tv2.setText("."+data[1]);
                }
            }
        }catch (Exception e){
            // Any exception, including too few parts for data[1], falls back to the whole string
            // in tv1 and hides tv2.
            e.printStackTrace();
            tv1.setText(money);
            tv2.setVisibility(View.GONE);
        }
    }
}
