/*
 * Binds CallRechargeModel.CallRecharge items into a RecyclerView row that shows a tag, a value
 * string and a real price, and hands row taps to an OnItemClickListener supplied from outside.
 * onCreateViewHolder inflates the row layout for each new holder, and onBindViewHolder fills it
 * from getItem(position). setClickListener has to be called before any row is tapped, because the
 * click handler calls mClickListener without checking it.
 */
package com.hz.amk.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hz.amk.R;
import com.hz.amk.common.base.RecyclerListBaseAdapter;
import com.hz.amk.home.model.CallRechargeModel;
import com.hz.amk.widget.marquee.util.OnItemClickListener;

public class CallRechargeAdapter extends RecyclerListBaseAdapter<CallRechargeModel.CallRecharge> {
    /**
     * Assigned only through setClickListener. The click handler in onBindViewHolder uses it
     * directly, so it must be set before the first tap.
     */
    private OnItemClickListener mClickListener;
    public CallRechargeAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent and attachToRoot false gives the row the layout params of the
        // parent's type without adding it to the RecyclerView yourself; the RecyclerView attaches
        // it later.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_call_recharge_item, parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        final CallRechargeModel.CallRecharge model = getItem(position);

        // The label code picks the tag text: "0", "1" and "2" each show a fixed word. Any other
        // code blanks the tag and makes it INVISIBLE, so it still takes up its space. The default
        // branch resets the tag explicitly because recycled holders would otherwise keep the
        // previous row's tag.
        switch (getItem(position).getLabel()){
            case "0":
                viewHolder.label_tv.setText("限时");
                viewHolder.label_tv.setVisibility(View.VISIBLE);
                break;
            case "1":
                viewHolder.label_tv.setText("推荐");
                viewHolder.label_tv.setVisibility(View.VISIBLE);
                break;
            case "2":
                viewHolder.label_tv.setText("特价");
                viewHolder.label_tv.setVisibility(View.VISIBLE);
                break;
            default:
                viewHolder.label_tv.setText("");
                viewHolder.label_tv.setVisibility(View.INVISIBLE);
        }

        // A null field becomes empty text, so a recycled row never shows the value of an item
        // bound before it.
        viewHolder.tv_valStr.setText(model.getValStr()==null?"":model.getValStr());
        viewHolder.tv_payMoney.setText(model.getRealPrice()==null?"":model.getRealPrice());

        viewHolder.itemView.setEnabled(true);
        // A new listener is set on every bind and captures this bind's model and position, so a
        // tap always reports the item now shown in the row.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickListener.onItemClickListener(viewHolder.itemView,model,position);
            }
        });
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        TextView label_tv,tv_valStr,tv_payMoney;

        public ViewHolder(View view) {
            super(view);
            label_tv = (TextView) view.findViewById(R.id.label_tv);
            tv_valStr = (TextView) view.findViewById(R.id.tv_valStr);
            tv_payMoney = (TextView) view.findViewById(R.id.tv_payMoney);
        }
    }

    public void setClickListener(OnItemClickListener clickListener){
        this.mClickListener = clickListener;
    }
}
