/*
 * Binds fuel card summaries to RecyclerView rows: holder name, card number grouped in fours, two
 * monthly amounts formatted with StringUtils.formatDouble, and a brand label with icon chosen from
 * the oil type. Every row opens the same management screen when tapped and carries its position as
 * the item view's tag.
 */
package com.hz.amk.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hz.amk.R;
import com.hz.amk.common.base.RecyclerListBaseAdapter;
import com.hz.amk.common.manager.UIManager;
import com.hz.amk.common.utils.StringUtils;
import com.hz.amk.mine.model.MineModel;
import com.hz.amk.mine.view.OilManagerActivity;

public class MineOilAdapter extends RecyclerListBaseAdapter<MineModel.MineData> {

    public MineOilAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_new_ment_pager_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder baseHolder, int position) {
        super.onBindViewHolder(baseHolder, position);
        final ViewHolder holder = (ViewHolder) baseHolder;

        // Each field is null-checked and blanked when missing, so a recycled holder does not show
        // the previous card's values.
        if(getItem(position).getName()!=null) {
            holder.name_tv.setText(getItem(position).getName());
        } else {
            holder.name_tv.setText("");
        }
        if(getItem(position).getOliCardNo()!=null) {
            // The grouped number is trimmed, so any surrounding whitespace from the grouping does
            // not shift the text.
            holder.no_tv.setText(StringUtils.groupInFours(getItem(position).getOliCardNo()).trim());
        } else {
            holder.no_tv.setText("");
        }

        // If formatting either amount throws, the error is only printed and both amount views keep
        // their previous text, possibly from another card.
        try {
            holder.should_money_tv.setText("本月应加："+StringUtils.formatDouble(getItem(position).getYdzMoney()));
            holder.already_money_tv.setText("本月已加："+StringUtils.formatDouble(getItem(position).getSjdzMoney()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(getItem(position).getOilType()!=null) {
            // "1" selects the first brand label and icon; any other non-null value selects the
            // second, so an unknown code still shows the second brand.
            holder.type_tv.setText(getItem(position).getOilType().equals("1")?"中国石油":"中国石化");
            holder.type_img.setImageResource(getItem(position).getOilType().equals("1")?R.mipmap.oil_add_un_sy_check:R.mipmap.oil_add_un_sh_check);
        } else {
            holder.type_tv.setText("");
            // Clears the icon for a null type so a recycled row shows no brand image.
            holder.type_img.setImageDrawable(null);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener ignores position, so every row opens OilManagerActivity with no
                // card data passed.
                UIManager.switcher(context,OilManagerActivity.class);
            }
        });

        // The position is stored as a tag on the item view, replacing the value from the holder's
        // previous bind.
        holder.itemView.setTag(position);
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        TextView name_tv;
        TextView no_tv;
        TextView should_money_tv;
        TextView already_money_tv;
        TextView type_tv;
        ImageView type_img;
        public ViewHolder(View view) {
            super(view);
            name_tv = (TextView) view.findViewById(R.id.name_tv);
            no_tv = (TextView) view.findViewById(R.id.no_tv);
            should_money_tv = (TextView) view.findViewById(R.id.should_money_tv);
            already_money_tv = (TextView) view.findViewById(R.id.already_money_tv);
            type_tv = (TextView) view.findViewById(R.id.type_tv);
            type_img = (ImageView) view.findViewById(R.id.type_img);
        }
    }
}
