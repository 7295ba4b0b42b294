/*
 * Lists HomeModel.HomeRecharge package offers in a RecyclerView. Each card shows a discount
 * figure, the discounted price, the original package price, a tag and an image. Its buy button
 * opens RechargePackageActivity with the item id and adviceMoney1. Prices come from adviceMoney1
 * times cycle times a discount counted in tenths. Timers are kept per position in a map:
 * onBindViewHolder cancels the one for the position it binds, and cancelAll cancels all of them,
 * swallowing any error.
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
import com.hz.amk.common.manager.UIManager;
import com.hz.amk.common.utils.ImageLoadUtils;
import com.hz.amk.common.utils.StringUtils;
import com.hz.amk.common.utils.Utils;
import com.hz.amk.home.model.HomeModel;
import com.hz.amk.home.view.RechargePackageActivity;
import com.hz.amk.widget.CustomCountDownTimer;
import com.hz.amk.widget.RoundImageView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class HomePacketAdapter extends RecyclerListBaseAdapter<HomeModel.HomeRecharge> {
    /**
     * Keyed by adapter position. LinkedHashMap makes cancelAll visit the timers in insertion
     * order.
     */
    private Map<Integer, CustomCountDownTimer> timers = new LinkedHashMap<Integer, CustomCountDownTimer>();

    public HomePacketAdapter(Context context) {
        super(context);
    }

    /**
     * Calls cancel on each stored timer. An exception stops the loop silently, and the timers
     * after the failing entry are left running.
     */
    public void cancelAll() {
        try {
            for (Map.Entry<Integer, CustomCountDownTimer> entry : timers.entrySet()) {
                entry.getValue().cancel();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.fragment_home_packet_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        final HomeModel.HomeRecharge model = getItem(position);
        try {
            // Cancels any timer stored for this position before the card is rebound. When no timer
            // is stored, get returns null and the resulting exception is caught and ignored.
            timers.get(position).cancel();
        } catch (Exception e) {
        }
        // Re-enables the row. A positive activityDiscount takes priority over discount, and both
        // count in tenths. For example, adviceMoney1 100, cycle 12 and activityDiscount 8.5 give
        // the price 100*12*0.85 = 1020 against an original 1200. Null, zero or negative
        // activityDiscount falls back to discount, and non-numeric strings throw.
        viewHolder.itemView.setEnabled(true);

        //判断显示装修设置的折扣还是 充值折扣;
        //装修之后优惠金额(折扣)
        if (!(model.getActivityDiscount() == null) && Double.parseDouble(model.getActivityDiscount()) > 0) {
            //显示装修设置的折扣
            viewHolder.tv_Discount.setText(StringUtils.formatDoubleTrimmed(Double.parseDouble(model.getActivityDiscount())));
            //显示充值折扣价格
            viewHolder.tv_Price.setText("¥ " + StringUtils.formatDoubleTrimmed((model.getAdviceMoney1() * Integer.parseInt(model.getCycle())) * (Double.parseDouble(model.getActivityDiscount()) / 10)));
        } else {
            //显示充值折扣
            viewHolder.tv_Discount.setText(StringUtils.formatDoubleTrimmed(Double.parseDouble(model.getDiscount())));
            //价格
            viewHolder.tv_Price.setText("¥ " + StringUtils.formatDoubleTrimmed((model.getAdviceMoney1() * Integer.parseInt(model.getCycle())) * (Double.parseDouble(model.getDiscount()) / 10)));
        }
        //原价
        viewHolder.tv_packetName.setText("原价" + StringUtils.formatDoubleTrimmed(model.getAdviceMoney1() * Integer.parseInt(model.getCycle())) + "元套餐");
        //获取标签信息
        switch (model.getLabel()) {
            // Label codes "0", "1" and "2" each pick a fixed tag text. Any other code clears
            // tv_memo, so a recycled card does not keep an old tag.
            case "0":
                viewHolder.tv_memo.setText("限时特惠");
                break;
            case "1":
                viewHolder.tv_memo.setText("人气热卖");
                break;
            case "2":
                viewHolder.tv_memo.setText("专享");
                break;
            default:
                viewHolder.tv_memo.setText("");
        }

        // Loads goodsImg into the rounded image through the app's ImageLoadUtils helper.
        ImageLoadUtils.load(context, viewHolder.image_packet, model.getGoodsImg());

        viewHolder.tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap for which Utils.isFastClick() returns true is ignored, so repeated quick
                // taps do not open the purchase screen twice.
                if (Utils.isFastClick())
                    return;
                // This map only carries the extras for RechargePackageActivity.
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("itemId", model.getId());
                // Passes the plain adviceMoney1, not the discounted or cycle-multiplied price
                // shown on the card.
                map.put("adviceMoney", model.getAdviceMoney1());
                UIManager.switcher(context, map, RechargePackageActivity.class);
            }
        });

    }


    private class ViewHolder extends RecyclerView.ViewHolder {
        RoundImageView image_packet;
        TextView tv_packetName, tv_Price,//价格
                tv_Discount,
                tv_memo, //标签板
                tv_buy;

        public ViewHolder(View view) {
            super(view);
            image_packet = (RoundImageView) view.findViewById(R.id.image_packet); //套餐
            tv_packetName = (TextView) view.findViewById(R.id.tv_packetName);//套餐名
            tv_Price = (TextView) view.findViewById(R.id.tv_Price);//价格
            tv_Discount = (TextView) view.findViewById(R.id.tv_Discount);//折扣
            tv_memo = (TextView) view.findViewById(R.id.tv_memo);//标签板
            tv_buy = (TextView) view.findViewById(R.id.tv_buy);//立即购买

        }
    }
}
