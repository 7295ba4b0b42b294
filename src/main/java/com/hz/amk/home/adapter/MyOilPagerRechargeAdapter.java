/*
 * Shows MineModel.MineData oil cards in a RecyclerView. Each row has the holder name, the card
 * number grouped by StringUtils.groupInFours, and an icon and text chosen by oil type. Each bound
 * row also stores its position in the item view's tag. No click listener is set in this adapter.
 */
package com.hz.amk.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hz.amk.R;
import com.hz.amk.common.base.RecyclerListBaseAdapter;
import com.hz.amk.common.utils.StringUtils;
import com.hz.amk.mine.model.MineModel;

public class MyOilPagerRechargeAdapter extends RecyclerListBaseAdapter<MineModel.MineData> {

    public MyOilPagerRechargeAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_package_recharge_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final ViewHolder viewHolder = (ViewHolder) holder;

        // A null field leaves the TextView unchanged, so a recycled row can still show the value
        // of an item bound before it.
        if (getItem(position).getName() != null) {
            viewHolder.name_tv.setText(getItem(position).getName());
        }
        if (getItem(position).getOliCardNo() != null) {
            // The number is grouped first, then trim strips any leading and trailing whitespace
            // from the grouped string.
            viewHolder.no_tv.setText(StringUtils.groupInFours(getItem(position).getOliCardNo()).trim());
        }
        if (getItem(position).getOilType() != null) {
            // Type "1" selects the first icon and label pair. Every other non-null value, unknown
            // codes included, selects the second pair, and a null type leaves both views as they
            // were.
            viewHolder.type_img.setImageResource(getItem(position).getOilType().equals("1") ? R.mipmap.o_oil_sy_img : R.mipmap.o_oil_sh_img);
            viewHolder.type_tv.setText(getItem(position).getOilType().equals("1") ? "中石油 油卡" : "中石化 油卡");
        }

        // Stored as an Integer on every bind, so the tag follows the row through recycling and
        // always holds its current position.
        holder.itemView.setTag(position);
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        ImageView type_img;
        TextView name_tv, no_tv, type_tv;

        public ViewHolder(View view) {
            super(view);
            name_tv = (TextView) view.findViewById(R.id.name_tv);
            no_tv = (TextView) view.findViewById(R.id.no_tv);
            type_tv = (TextView) view.findViewById(R.id.type_tv);
            type_img = (ImageView) view.findViewById(R.id.type_img);
        }
    }
}
