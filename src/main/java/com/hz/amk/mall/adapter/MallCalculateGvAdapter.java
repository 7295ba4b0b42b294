/*
 * Fills a grid of goods. getView reuses the row's cached holder, loads the good's image with a
 * placeholder, and shows a ￥-prefixed price and the name. A tap opens MallDetailsActivity with the
 * good's id, but only when the id is not empty.
 */
package com.hz.amk.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class MallCalculateGvAdapter extends ListBaseAdapter<MallGvModel.MallGv> {

    public MallCalculateGvAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        // New rows are inflated once and their views cached in the tag; reused rows take the
        // holder back from it.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.activity_calculate_gv_item, null);
            holder = new ViewHolder();
            holder.mall_ll = view.findViewById(R.id.mall_ll);
            holder.goods_name_tv = view.findViewById(R.id.goods_name_tv);
            holder.goods_prices_tv = view.findViewById(R.id.goods_prices_tv);
            holder.goods_img = view.findViewById(R.id.goods_img);
            holder.good_look_img = view.findViewById(R.id.good_look_img);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The placeholder shows until Glide finishes loading the image.
        Glide.with(context).load(getItem(position).getViewpic()).asBitmap().placeholder(R.mipmap.no_square_banner).into(holder.goods_img);

        holder.goods_prices_tv.setText("￥" + StringUtils.formatDouble(getItem(position).getPrices()));

        holder.goods_name_tv.setText("" + getItem(position).getGoodsName());


        // A new listener is set on every bind and reads getItem(position) at tap time, so a reused
        // row opens the good at the position it was last bound to.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) return;
                // An empty id means no details page opens and the tap does nothing.
                if (!StringUtils.isEmpty(getItem(position).getId())){
                    Map<String,Object> map = new HashMap<>();
                    map.put("id",getItem(position).getId());
                    UIManager.switcher(context,map, MallDetailsActivity.class);
                }
            }
        });

        return view;
    }

    class ViewHolder {
        LinearLayout mall_ll;
        TextView goods_name_tv,goods_prices_tv;
        ImageView goods_img,good_look_img;

    }
}
