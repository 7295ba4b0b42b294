/*
 * Fills a reused row with one balance record: the amount formatted by StringUtils.formatDouble
 * with 元 appended, the card number, and two time strings shown as the model supplies them. Child
 * views are looked up once per inflated row and kept in a ViewHolder tag, so recycled rows skip
 * findViewById.
 */
package com.hz.amk.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hz.amk.R;
import com.hz.amk.common.base.ListBaseAdapter;
import com.hz.amk.common.utils.StringUtils;
import com.hz.amk.mine.model.BalanceRecordModel;

public class BalanceRecordAdapter extends ListBaseAdapter<BalanceRecordModel.BalanceRecord> {

    public BalanceRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final BalanceRecordModel.BalanceRecord model = getItem(position);

        ViewHolder holder;
        // Only a freshly inflated row gets a new ViewHolder; a recycled view's tag is cast back to
        // this adapter's ViewHolder.
        if (convertView == null) {
            convertView = LayoutInflater
                    .from(context)
                    .inflate(
                            R.layout.activity_excharge_record_item, null);
            holder = new ViewHolder();
            holder.money_tv = (TextView) convertView
                    .findViewById(R.id.money_tv);
            holder.no_tv = (TextView) convertView
                    .findViewById(R.id.no_tv);
            holder.time_tv = (TextView) convertView
                    .findViewById(R.id.time_tv);
            holder.time1_tv = (TextView) convertView
                    .findViewById(R.id.time1_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The 元 unit is appended here after formatDouble, so the formatted number itself carries
        // no unit.
        holder.money_tv.setText(StringUtils.formatDouble(model.getMoney()) + "元");
        holder.no_tv.setText(model.getCardno());

        // Both time fields are shown as ready-made strings from the model; no date formatting
        // happens in this adapter.
        holder.time_tv.setText(model.getUseDateStr());
        holder.time1_tv.setText(model.getTimeStr());


        return convertView;
    }

    class ViewHolder {
        TextView money_tv, no_tv, time_tv, time1_tv;
    }
}
