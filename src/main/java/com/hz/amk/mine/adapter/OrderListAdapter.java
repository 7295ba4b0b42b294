/*
 * Binds orders to ListView rows: goods name with a suffix for non-"0" goods types, card number
 * grouped in fours, an amount with a currency sign, and a status image picked from order status
 * and, for status "2", oil status. A tap, throttled by Utils.isFastClick, opens the checkout
 * screen for status "0" orders and the order details screen for all others, passing only orderNo.
 */
package com.hz.amk.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hz.amk.R;
import com.hz.amk.common.base.ListBaseAdapter;
import com.hz.amk.common.manager.UIManager;
import com.hz.amk.common.utils.StringUtils;
import com.hz.amk.common.utils.Utils;
import com.hz.amk.home.view.RechargeCheckStandActivity;
import com.hz.amk.mine.model.OrderListModel;
import com.hz.amk.mine.view.OrderDetailsActivity;

import java.util.HashMap;
import java.util.Map;

public class OrderListAdapter extends ListBaseAdapter<OrderListModel.OrderList> {

    public OrderListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final OrderListModel.OrderList model = getItem(position);
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_order_list_item, null);
            holder = new ViewHolder();
            holder.name_tv = (TextView) convertView.findViewById(R.id.name_tv);
            holder.money_tv = (TextView) convertView.findViewById(R.id.money_tv);
            // The card number field is bound to the view whose id is time_tv, so that is where the
            // number appears.
            holder.card_no_tv = (TextView) convertView.findViewById(R.id.time_tv);
            holder.status_img = (ImageView) convertView.findViewById(R.id.status_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // This text is overwritten by the goods type branch below, which decides what the name
        // view finally shows.
        if (model.getGoodsName() != null) {
            holder.name_tv.setText(model.getGoodsName());
        }
        if (model.getCardNo() != null) {
            holder.card_no_tv.setText(StringUtils.groupInFours(model.getCardNo()));
        } else {
            holder.card_no_tv.setText("");
        }

        // Goods type "0" shows the bare name; any other type, including null, appends a fixed
        // suffix, and a null name becomes an empty prefix, e.g. name null with type "1" shows just
        // the suffix.
        if (model.getGoodsType() != null && model.getGoodsType().equals("0")) {
            holder.name_tv.setText(model.getGoodsName());
        } else {
            holder.name_tv.setText((model.getGoodsName() != null ? model.getGoodsName() : "") + "即时充值");
        }

        // Statuses "0" and "1" share o_dzf_img; "3", "4" and "5" share o_yqx_img; "6" uses
        // o_ytd_img; null or any other value falls back to trans_bg.
        if (model.getOrderStatus() != null && model.getOrderStatus().equals("0")) {
            holder.status_img.setBackgroundResource(R.mipmap.o_dzf_img);
        } else if (model.getOrderStatus() != null && model.getOrderStatus().equals("1")) {
            holder.status_img.setBackgroundResource(R.mipmap.o_dzf_img);
        } else if (model.getOrderStatus() != null && model.getOrderStatus().equals("2")) {
            holder.status_img.setBackgroundResource(R.mipmap.o_jxz_img);
            if (model.getGoodsType() != null && model.getGoodsType().equals("0")) {
                if (model.getOilStatus() != null && model.getOilStatus().equals("1")) {
                    holder.status_img.setBackgroundResource(R.mipmap.o_ywc_img);
                } else {
                    holder.status_img.setBackgroundResource(R.mipmap.o_jxz_img);
                }
            } else {
                if (model.getOilStatus() != null && model.getOilStatus().equals("1")) {
                    holder.status_img.setBackgroundResource(R.mipmap.o_ywc_img);
                } else {
                    holder.status_img.setBackgroundResource(R.mipmap.o_jxz_img);
                }
            }
        } else if (model.getOrderStatus() != null && model.getOrderStatus().equals("3")) {
            holder.status_img.setBackgroundResource(R.mipmap.o_yqx_img);
        } else if (model.getOrderStatus() != null && model.getOrderStatus().equals("4")) {
            holder.status_img.setBackgroundResource(R.mipmap.o_yqx_img);
        } else if (model.getOrderStatus() != null && model.getOrderStatus().equals("5")) {
            holder.status_img.setBackgroundResource(R.mipmap.o_yqx_img);
        } else if (model.getOrderStatus() != null && model.getOrderStatus().equals("6")) {
            holder.status_img.setBackgroundResource(R.mipmap.o_ytd_img);
        } else {
            holder.status_img.setBackgroundResource(R.mipmap.trans_bg);
        }
        // Formats amt with StringUtils.formatDouble after the currency sign; unlike
        // MineOilAdapter, a formatting error is not caught here.
        holder.money_tv.setText("￥" + StringUtils.formatDouble(model.getAmt()));

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Ignores taps that Utils.isFastClick reports as too quick, so repeated taps do
                // not open the screen twice.
                if (Utils.isFastClick()) return;

                // The constant comes first in equals, so a null status is simply treated as not
                // "0" and goes to the details screen.
                if ("0".equals(model.getOrderStatus())) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("orderNo", model.getOrderNo());
                    UIManager.switcher(context, map, RechargeCheckStandActivity.class);
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("orderNo", model.getOrderNo());
                    UIManager.switcher(context, map, OrderDetailsActivity.class);
                }
            }
        });

        return convertView;
    }

    class ViewHolder {
        TextView name_tv;
        TextView money_tv;
        TextView card_no_tv;
        ImageView status_img;
    }
}
