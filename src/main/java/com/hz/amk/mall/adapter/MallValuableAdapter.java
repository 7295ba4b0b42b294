/*
 * Adapts MallGvModel.MallGv items for a list or grid, showing each item's picture and name.
 * getView reuses recycled views through a ViewHolder stored as the view tag. Tapping an item opens
 * MallDetailsActivity with its id, except on a fast repeated tap or when the id is empty.
 */
package com.hz.amk.mall.adapter;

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
import com.hz.amk.common.utils.StringUtils;
import com.hz.amk.common.utils.Utils;
import com.hz.amk.mall.model.MallGvModel;
import com.hz.amk.mall.view.MallDetailsActivity;

import java.util.HashMap;
import java.util.Map;

public class MallValuableAdapter extends ListBaseAdapter<MallGvModel.MallGv> {
	public MallValuableAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		// A view is inflated only when none is recycled; the tag keeps the holder so later calls
		// skip findViewById.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_valuable_gv_item, null);
			vh = new ViewHolder();
			vh.goods_name_tv = (TextView) convertView.findViewById(R.id.goods_name_tv);
			vh.goods_img = (ImageView) convertView.findViewById(R.id.goods_img);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		Glide.with(context).load(getItem(position).getViewpic()).asBitmap().placeholder(R.mipmap.no_square_banner).into(vh.goods_img);
		vh.goods_name_tv.setText(getItem(position).getGoodsName() + "");
		// The listener is replaced on every call, so a recycled view always acts on the position
		// it currently shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (Utils.isFastClick()) {
					return;
				}
				// Items without an id do nothing, so the details screen never opens without one.
				if (StringUtils.isEmpty(getItem(position).getId())) return;
					Map<String, Object> params = new HashMap<>();
					params.put("id", getItem(position).getId());
					UIManager.switcher(context, params, MallDetailsActivity.class);
			}
		});

		return convertView;
	}

	class ViewHolder {
		TextView goods_name_tv;
		ImageView goods_img;
	}

}
