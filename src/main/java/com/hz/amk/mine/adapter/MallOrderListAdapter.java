/*
 * Binds each mall order to a list row showing image, name, price, quantity and status, and opens a
 * details screen when the row is tapped. getView reuses recycled rows through a ViewHolder kept in
 * the view tag. getStatusText turns the status codes into labels.
 */
package com.hz.amk.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hz.amk.R;
import com.hz.amk.common.base.ListBaseAdapter;
import com.hz.amk.common.manager.UIManager;
import com.hz.amk.common.utils.Utils;
import com.hz.amk.mine.model.MallOrderListModel;
import com.hz.amk.mine.view.MallActualOrderDetailsActivity;
import com.hz.amk.mine.view.MallOrderDetailsActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 商城订单列表；点击按商品类型打开实物（goodsType "1"）或虚拟商品订单详情
 */
public class MallOrderListAdapter extends ListBaseAdapter<MallOrderListModel.MallOrderList> {

    public MallOrderListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MallOrderListModel.MallOrderList model = getItem(position);
        ViewHolder holder;
        // Views are inflated and looked up only for a new row. A recycled row gets its holder back
        // from the tag, so the findViewById calls run once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_mall_order_list_item, null);
            holder = new ViewHolder();
            holder.goods_img = convertView.findViewById(R.id.goods_img);
            holder.name_tv = convertView.findViewById(R.id.name_tv);
            holder.money_tv = convertView.findViewById(R.id.money_tv);
            holder.num_tv = convertView.findViewById(R.id.num_tv);
            holder.status_tv = convertView.findViewById(R.id.status_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Glide.with(context).load(model.getImg()).asBitmap().placeholder(R.mipmap.no_square_banner).into(holder.goods_img);
        holder.name_tv.setText(model.getGoodsName() == null ? "" : model.getGoodsName());
        // Null fields show as empty text rather than "null"; otherwise a prefix is added. For
        // example, money "12.5" gives "￥12.5" and num "3" gives "x3".
        holder.money_tv.setText(model.getMoney() == null ? "" : "￥" + model.getMoney());
        holder.num_tv.setText(model.getNum() == null ? "" : "x" + model.getNum());
        holder.status_tv.setText(getStatusText(model));

        // The listener is set on every bind, so a recycled row opens the order it currently shows,
        // not the one it was created for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is dropped when Utils.isFastClick() returns true.
                if (Utils.isFastClick()) return;
                Map<String, Object> map = new HashMap<>();
                map.put("id", model.getId());
                // Only goodsType "1" picks the physical-goods details screen; any other value,
                // null included, picks the other one. Both screens receive the order id under
                // "id".
                if ("1".equals(model.getGoodsType())) {
                    UIManager.switcher(context, map, MallActualOrderDetailsActivity.class);
                } else {
                    UIManager.switcher(context, map, MallOrderDetailsActivity.class);
                }
            }
        });
        return convertView;
    }

    /**
     * The same labels as the order details screens: a paid order ("2") is labelled by its
     * sendStatus.
     */
    private String getStatusText(MallOrderListModel.MallOrderList model) {
        // A switch on a null String throws, so a missing status is mapped to "" first and then
        // reaches the default label "". For example, status "2" with sendStatus "1" yields "已发货",
        // while status "2" with a sendStatus outside "0" to "2" yields "".
        String status = model.getStatus() == null ? "" : model.getStatus();
        switch (status) {
            case "0":
                return "待支付";
            case "1":
                return "支付中";
            case "2":
                if ("0".equals(model.getSendStatus())) {
                    return "待发货";
                } else if ("1".equals(model.getSendStatus())) {
                    return "已发货";
                } else if ("2".equals(model.getSendStatus())) {
                    return "已完成";
                }
                return "";
            case "3":
                return "订单超时";
            case "4":
                return "已失效";
            default:
                return "";
        }
    }

    class ViewHolder {
        ImageView goods_img;
        TextView name_tv;
        TextView money_tv;
        TextView num_tv;
        TextView status_tv;
    }
}
