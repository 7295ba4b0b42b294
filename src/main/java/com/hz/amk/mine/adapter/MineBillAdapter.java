/*
 * Fills RecyclerView rows for bill entries: the parent goods name, pay amount, goods name and pay
 * date go into text views, and the icon is handed to ImageLoadUtils. Each view is set on every
 * bind, so recycled holders show only the current item's data.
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
import com.hz.amk.common.utils.ImageLoadUtils;
import com.hz.amk.mine.model.MineBillModel;

public class MineBillAdapter extends RecyclerListBaseAdapter<MineBillModel.MineBill> {

    public MineBillAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so the item's layout params apply
        // while the RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_mine_bill_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder baseHolder, int position) {
        // Runs the base class's bind step before this row's fields are filled.
        super.onBindViewHolder(baseHolder, position);
        final ViewHolder holder = (ViewHolder) baseHolder;
        MineBillModel.MineBill billModel = getItem(position);

        // A null field becomes an empty string, which also clears text left over from the row this
        // holder showed before.
        holder.tv_parentName.setText(billModel.getParentGoodsName()==null?"":billModel.getParentGoodsName());
        holder.tv_money.setText(billModel.getPayMoney()==null?"":billModel.getPayMoney());
        holder.tv_goodsName.setText(billModel.getGoodsName()==null?"":billModel.getGoodsName());
        holder.tv_time.setText(billModel.getPayDateStr()==null?"":billModel.getPayDateStr());
        ImageLoadUtils.load(context, holder.imageView, billModel.getIcon());

        // Enabled is set again on every bind, so a recycled holder never keeps a disabled state.
        holder.itemView.setEnabled(true);

    }

    /**
     * Looks up the five child views once per holder; onBindViewHolder only sets their contents.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_parentName;
        TextView tv_money;
        TextView tv_goodsName;
        TextView tv_time;
        ImageView imageView;

        public ViewHolder(View view) {
            super(view);
            tv_parentName = (TextView) view.findViewById(R.id.tv_parentName);
            tv_money = (TextView) view.findViewById(R.id.tv_money);
            tv_goodsName = (TextView) view.findViewById(R.id.tv_goodsName);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            imageView = (ImageView) view.findViewById(R.id.imageView);
        }
    }
}
