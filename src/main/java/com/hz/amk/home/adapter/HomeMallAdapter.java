/*
 * Shows HomeMallModel.Mall goods in a RecyclerView. Each row has an image loaded by Glide with a
 * placeholder, the goods name, the price split across an integer TextView and a decimal TextView,
 * and a struck-through original price. Tapping a row opens MallDetailsActivity with the goods id.
 * setMoney does the price split and falls back to showing the whole string when the split fails.
 */
package com.hz.amk.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hz.amk.R;
import com.hz.amk.common.base.RecyclerListBaseAdapter;
import com.hz.amk.common.manager.UIManager;
import com.hz.amk.common.utils.StringUtils;
import com.hz.amk.common.utils.Utils;
import com.hz.amk.home.model.HomeMallModel;
import com.hz.amk.mall.view.MallDetailsActivity;

import java.util.HashMap;
import java.util.Map;

public class HomeMallAdapter extends RecyclerListBaseAdapter<HomeMallModel.Mall> {

    public HomeMallAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.fragment_mall_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        ViewHolder viewHolder = (ViewHolder) holder;
        //显示商品图
        Glide.with(context).load(getItem(position).getViewpic()).asBitmap().placeholder(R.mipmap.no_square_banner).into(viewHolder.goods_img);
        //价格整数部分和小数部分分开显示
        setMoney(StringUtils.formatDouble(getItem(position).getPrices()), viewHolder.price_tv, viewHolder.price1_tv);
        // Concatenating with "" turns a null name into the text "null" instead of throwing.
        viewHolder.name_tv.setText("" + getItem(position).getGoodsName());
        // The original price is formatted by StringUtils.formatDouble and prefixed with the yen
        // sign.
        viewHolder.price_value_tv.setText("￥" + StringUtils.formatDouble(getItem(position).getMoney()));
        viewHolder.price_value_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        // setFlags on the line above replaced every paint flag, including anti-aliasing, so
        // anti-aliasing is turned back on here.
        viewHolder.price_value_tv.getPaint().setAntiAlias(true);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When Utils.isFastClick() returns true the tap is dropped, so quick repeated taps
                // do not start MallDetailsActivity again.
                if (Utils.isFastClick())
                    return;
                Map<String, Object> map = new HashMap<String, Object>();
                // The details screen receives the goods id under the key "id".
                map.put("id", getItem(position).getId());
                UIManager.switcher(context, map, MallDetailsActivity.class);
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name_tv,
                price_tv,    //价格整数部分
                price1_tv,        //价格小数部分
                price_value_tv; //处理好的原价
        ImageView goods_img;

        public ViewHolder(View view) {
            super(view);
            name_tv = (TextView) view.findViewById(R.id.name_tv);
            price_tv = (TextView) view.findViewById(R.id.price_tv);
            price1_tv = (TextView) view.findViewById(R.id.price1_tv);
            price_value_tv = (TextView) view.findViewById(R.id.price_value_tv);
            goods_img = (ImageView) view.findViewById(R.id.goods_img);
        }
    }

    //把价格整数部分和小数部分拆开,小数部分前面加上.
    private String setMoney(String dis, TextView money_tv, TextView price1_tv) {
        // For strs {"12","50"} it sets "12" and ".50" and shows price1_tv. If splitting fails or
        // gives fewer than two parts, the whole string goes into money_tv and price1_tv becomes
        // GONE. It returns the input only in that failure case and an empty string otherwise.
        String discount = "";
        try {
            String[] strs = StringUtils.splitString(dis);
            money_tv.setText(strs[0]);
            price1_tv.setText("." + strs[1]);
            // Set VISIBLE explicitly because a recycled holder may have hidden it after an earlier
            // failed split.
            price1_tv.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            money_tv.setText(dis);
            price1_tv.setVisibility(View.GONE);
            discount = dis;
            e.printStackTrace();
        }
        return discount;
    }
}
