/*
 * Binds each HomeMallModel.Mall to a RecyclerView card showing a picture, the name, the current
 * price split across two text views, and a struck-through second price. onCreateViewHolder
 * inflates the card and hands it to ViewHolder, which looks up its views once. onBindViewHolder
 * fills them and passes the price split to setMoney. Tapping a card opens MallDetailsActivity with
 * the item's id, unless Utils.isFastClick reports a repeated tap.
 */
package com.hz.amk.mall.adapter;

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

public class MallTypeAdapter extends RecyclerListBaseAdapter<HomeMallModel.Mall> {
	public MallTypeAdapter(Context context) {
		super(context);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_mall_type_item, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		super.onBindViewHolder(holder, position);
		ViewHolder viewHolder = (ViewHolder) holder;
		// The placeholder image shows while the picture loads and stays if loading fails.
		Glide.with(context).load(getItem(position).getViewpic()).asBitmap().placeholder(R.mipmap.no_square_banner).into(viewHolder.goods_img);
		// The return value of setMoney is ignored here; only its effect on the two views matters.
		setMoney(StringUtils.formatDouble(getItem(position).getPrices()), viewHolder.price_tv, viewHolder.price1_tv);
		viewHolder.name_tv.setText(getItem(position).getGoodsName() + "");
		viewHolder.price_value_tv.setText("￥" + StringUtils.formatDouble(getItem(position).getMoney()));
		// setFlags replaces every paint flag with strike-through alone, which clears
		// anti-aliasing, so the next line has to turn it back on and must stay after this one.
		viewHolder.price_value_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中间横线
		viewHolder.price_value_tv.getPaint().setAntiAlias(true);// 抗锯齿
		viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (Utils.isFastClick()) {
					return;
				}
				Map<String, Object> params = new HashMap<>();
				// getItem(position) runs when the card is tapped, using the position captured at
				// bind time, not when the listener is created.
				params.put("id", getItem(position).getId());
				UIManager.switcher(context, params, MallDetailsActivity.class);

			}
		});

	}

	class ViewHolder extends RecyclerView.ViewHolder {
		TextView name_tv;
		TextView price_tv, price1_tv;
		ImageView goods_img;
		TextView price_value_tv;

		public ViewHolder(View view) {
			super(view);
			name_tv = (TextView) view.findViewById(R.id.name_tv);
			price_tv = (TextView) view.findViewById(R.id.price_tv);
			price1_tv = (TextView) view.findViewById(R.id.price1_tv);
			price_value_tv = (TextView) view.findViewById(R.id.price_value_tv);
			goods_img = (ImageView) view.findViewById(R.id.goods_img);
		}
	}

	/**
	 * Splits the formatted price with StringUtils.splitString, putting part 0 in the first view
	 * and "." plus part 1 in the second. If anything throws, for example when the split yields
	 * fewer than two parts so arrays[1] fails, the whole string goes in the first view and the
	 * second is hidden. Returns floatStr on failure and "" on success.
	 */
	private String setMoney(String floatStr, TextView textview, TextView textview2) {
		try {
			String[] arrays = StringUtils.splitString(floatStr);
			textview.setText(arrays[0]);
			textview2.setText("." + arrays[1]);
			textview2.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			textview.setText(floatStr);
			textview2.setVisibility(View.GONE);
			e.printStackTrace();
			return floatStr;
		}

		return "";
	}
}
