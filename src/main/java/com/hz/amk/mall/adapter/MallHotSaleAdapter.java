/*
 * Fills the hot-sale list. Each row shows the good's image, name, subtitle, current price, a
 * struck-through second price and its category, and opens MallDetailsActivity with the good's id
 * when tapped. getView caches the row's views in a holder on first inflation and sets every text
 * on each bind, so reused rows show only the current good's data.
 */
package com.hz.amk.mall.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hz.amk.R;
import com.hz.amk.common.base.ListBaseAdapter;
import com.hz.amk.common.manager.UIManager;
import com.hz.amk.common.utils.StringUtils;
import com.hz.amk.common.utils.Utils;
import com.hz.amk.mall.model.MallGvModel;
import com.hz.amk.mall.view.MallDetailsActivity;

import java.util.HashMap;
import java.util.Map;

/**
 *  @描述 :热门销售
 *  
 */

public class MallHotSaleAdapter extends ListBaseAdapter<MallGvModel.MallGv> {

    public MallHotSaleAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.activity_hot_sale_lv_item, null);
            holder = new ViewHolder();
            holder.goods_name_tv = view.findViewById(R.id.goods_name_tv);
            holder.goods_name1_tv = view.findViewById(R.id.goods_name1_tv);
            holder.goods_prices_tv = view.findViewById(R.id.goods_prices_tv);
            holder.goods_money_tv = view.findViewById(R.id.goods_money_tv);
            holder.goods_type_tv = view.findViewById(R.id.goods_type_tv);
            holder.goods_img = view.findViewById(R.id.goods_img);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        Glide.with(context).load(getItem(position).getViewpic()).asBitmap().placeholder(R.mipmap.no_square_banner).into(holder.goods_img);

        // An empty name or subtitle sets blank text rather than leaving the view alone, so a
        // reused row cannot keep the previous good's text.
        if (!StringUtils.isEmpty(getItem(position).getGoodsName())){
            holder.goods_name_tv.setText("" + getItem(position).getGoodsName());
        } else {
            holder.goods_name_tv.setText("");
        }
        if (!StringUtils.isEmpty(getItem(position).getGoodsTitle())){
            holder.goods_name1_tv.setText("" + getItem(position).getGoodsTitle());
        } else {
            holder.goods_name1_tv.setText("");
        }
        // The current price has no currency sign; only the struck-through price from getMoney gets
        // ￥.
        holder.goods_prices_tv.setText(StringUtils.formatDouble(getItem(position).getPrices()));

        // The strike-through comes from setFlags, which replaces every paint flag, so
        // anti-aliasing has to be switched back on after it. Both steps run on every bind.
        holder.goods_money_tv.setText("￥" + StringUtils.formatDouble(getItem(position).getMoney()));

        //给textView添加中线
        holder.goods_money_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        //抗锯齿
        holder.goods_money_tv.getPaint().setAntiAlias(true);

        // An empty category clears the type text.
        if (!StringUtils.isEmpty(getItem(position).getCategoryStr()))
            holder.goods_type_tv.setText(getItem(position).getCategoryStr());
        else
            holder.goods_type_tv.setText("");


        // The listener is replaced on each bind and looks the good up by position when tapped. An
        // empty id leaves the tap with no effect.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) return;
                if (!StringUtils.isEmpty(getItem(position).getId())) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", getItem(position).getId());
                    UIManager.switcher(context, map, MallDetailsActivity.class);
                }
            }
        });


        return view;
    }

    class ViewHolder {
        TextView goods_name_tv, goods_name1_tv, goods_prices_tv, goods_money_tv, goods_type_tv;
        ImageView goods_img;

    }
}
