/*
 * Fills the oil plan dialog list: one row per month with its date and amount. Rows are recycled
 * through a ViewHolder kept in the view tag, so the view lookups run once per inflated row.
 */
package com.hz.amk.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hz.amk.R;
import com.hz.amk.common.base.ListBaseAdapter;
import com.hz.amk.common.utils.StringUtils;
import com.hz.amk.home.model.DialogOilPlanTime;

/**
 * 加油计划弹窗：每月的到账日期与金额
 */
public class DialogPlanListAdapter extends ListBaseAdapter<DialogOilPlanTime.OilPlanTime> {

    public DialogPlanListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DialogOilPlanTime.OilPlanTime model = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            // With a null parent, the layout params of the XML root are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.dialog_oil_plan_item, null);
            holder = new ViewHolder();
            holder.time_tv = convertView.findViewById(R.id.time_tv);
            holder.money_tv = convertView.findViewById(R.id.money_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The date comes preformatted from the model and is shown as is.
        holder.time_tv.setText(model.getTimeStr());
        // The amount gets a full-width yuan sign and two decimals in US format, e.g. 300.0 becomes
        // "￥300.00" and 99.999 rounds to "￥100.00".
        holder.money_tv.setText("￥" + StringUtils.formatDouble(model.getMoney()));
        return convertView;
    }

    class ViewHolder {
        TextView time_tv;
        TextView money_tv;
    }
}
