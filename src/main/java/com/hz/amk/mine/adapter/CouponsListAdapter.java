/*
 * Renders each coupon row: title, trimmed amount with a ￥ prefix, a usage-limit line, a
 * minimum-spend line, a background chosen by status, and an expiry date formatted from a seconds
 * timestamp. Tapping a row whose status is "0" opens the main screen on tab 0 and finishes the
 * hosting screen by casting context to Activity, so the constructor's context has to be an
 * Activity. Rows with any other status ignore taps.
 */
package com.hz.amk.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hz.amk.R;
import com.hz.amk.common.base.ListBaseAdapter;
import com.hz.amk.common.utils.DateUtils;
import com.hz.amk.common.utils.StringUtils;
import com.hz.amk.login.view.MainActivity;
import com.hz.amk.mine.model.CouponsListModel;

/**
 * 优惠券列表
 */
public class CouponsListAdapter extends ListBaseAdapter<CouponsListModel.CouponsListData> {

    public CouponsListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final CouponsListModel.CouponsListData model = getItem(position);

        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater
                    .from(context)
                    .inflate(
                            R.layout.activity_coupons_item, null);
            holder = new ViewHolder();
            holder.title_tv = (TextView) convertView
                    .findViewById(R.id.title_tv);
            holder.money_tv = (TextView) convertView
                    .findViewById(R.id.money_tv);
            holder.limit_tv = (TextView) convertView
                    .findViewById(R.id.limit_tv);
            holder.limit_money_tv = (TextView) convertView
                    .findViewById(R.id.limit_money_tv);
            holder.time_tv = (TextView) convertView
                    .findViewById(R.id.time_tv);
            holder.left_ll = (LinearLayout) convertView
                    .findViewById(R.id.left_ll);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.title_tv.setText(model.getTitle());
        holder.money_tv.setText("￥" + StringUtils.formatDoubleTrimmed(model.getMoney()));

        // A non-empty goods name takes priority over redType; only without it does redType "0",
        // "1" or "2" choose a fixed label, and null or any other value shows "--".
        if (!StringUtils.isEmpty(model.getGoodsName())) {
            holder.limit_tv.setText("仅限" + model.getGoodsName());
        } else {
            if (model.getRedType() != null && model.getRedType().equals("0")) {
                holder.limit_tv.setText("仅限加油连充使用");
            } else if (model.getRedType() != null && model.getRedType().equals("1")) {
                holder.limit_tv.setText("仅限即时充值使用");
            } else if (model.getRedType() != null && model.getRedType().equals("2")) {
                holder.limit_tv.setText("无限制");
            } else {
                holder.limit_tv.setText("--");
            }
        }

        // A minAmount of zero or below means no spending threshold; otherwise the trimmed
        // minAmount is placed inside the spend text, e.g. 100 shows the 满…元可用 text around
        // formatDoubleTrimmed's output for 100.
        if (model.getMinAmount() <= 0) {
            holder.limit_money_tv.setText("无门槛优惠券");
        } else {
            holder.limit_money_tv.setText("加油金额满" + StringUtils.formatDoubleTrimmed(model.getMinAmount()) + "元可用");
        }

        //未使用
        if (model.getStatus() != null && model.getStatus().equals("0")) {
            holder.left_ll.setBackgroundResource(R.mipmap.c_use_bg);
        } else {//已使用或已过期
            holder.left_ll.setBackgroundResource(R.mipmap.c_no_use_bg);
        }

        try {
            // getOverTimeStr is multiplied by 1000L, so it is read as seconds and turned into
            // milliseconds in long arithmetic, e.g. 1,000,000 seconds becomes 1,000,000,000 ms;
            // any exception from formatting falls back to "--".
            holder.time_tv.setText("有效期至  " + DateUtils.formatDate(model.getOverTimeStr() * 1000L, "yyyy-MM-dd"));
        } catch (Exception e) {
            holder.time_tv.setText("有效期至  --");
            e.printStackTrace();
        }

        // The listener is replaced on every bind and reads the captured model, so the status check
        // at tap time uses the item this row currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //未使用
                if (model.getStatus() != null && model.getStatus().equals("0")) {
                    MainActivity.startMainWithTab(context, 0);
                    ((Activity) context).finish();
                }
            }
        });

        return convertView;
    }

    class ViewHolder {
        TextView title_tv, money_tv, limit_tv, limit_money_tv, time_tv;
        LinearLayout left_ll;
    }
}
