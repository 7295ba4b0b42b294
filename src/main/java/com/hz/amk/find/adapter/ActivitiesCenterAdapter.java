/*
 * Shows each activity as a banner image in a list row, and opens a web page when an activity that
 * is still running is tapped. getView inflates a row or reuses one, keeping its image views in a
 * ViewHolder stored in the view tag, then loads the image with Glide. An over-sign of "1" shows an
 * overlay and an end marker, and the tap handler acts only when the over-sign is "0". On such a
 * tap it builds a map with the title and URL, adds the share fields when a share URL exists, and
 * passes the map to UIManager.switcher to start HtmlWebActivity.
 */
package com.hz.amk.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hz.amk.R;
import com.hz.amk.common.base.ListBaseAdapter;
import com.hz.amk.common.manager.UIManager;
import com.hz.amk.common.utils.StringUtils;
import com.hz.amk.find.model.ActivitiesCenterModel;
import com.hz.amk.home.view.HtmlWebActivity;

import java.util.HashMap;
import java.util.Map;

public class ActivitiesCenterAdapter extends ListBaseAdapter<ActivitiesCenterModel.ActivitiesCenter> {

    public ActivitiesCenterAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Declared final so the click listener built below can capture this row's item.
        final ActivitiesCenterModel.ActivitiesCenter model = getItem(position);
        ViewHolder viewHolder;
        // Only a new row is inflated and searched; a recycled row reuses the holder kept in its
        // tag, so findViewById runs once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_find_item, null);
            viewHolder = new ViewHolder();
            viewHolder.round_img = convertView.findViewById(R.id.round_img);
            viewHolder.trans_round_img = convertView.findViewById(R.id.trans_round_img);
            viewHolder.end_img = convertView.findViewById(R.id.end_img);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Glide.with(context).load(model.getWondefulImg())
                .asBitmap().placeholder(R.mipmap.no_banner)
                .into(viewHolder.round_img);
        // Visibility is set in both branches because a recycled row keeps whatever state the
        // previous item left; values other than "1" hide both marks.
        if (model.getOverSign().equals("1")) {
            viewHolder.end_img.setVisibility(View.VISIBLE);
            viewHolder.trans_round_img.setVisibility(View.VISIBLE);
        } else {
            viewHolder.end_img.setVisibility(View.GONE);
            viewHolder.trans_round_img.setVisibility(View.GONE);
        }

        // A fresh listener is attached on every bind so a recycled row always opens its current
        // item; an over-sign other than "0" makes the tap do nothing.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model.getOverSign().equals("0")) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("title", model.getTitle());
                    map.put("htmlUrl", model.getUrl());
                    // The share fields go into the map only when a share URL is non-empty;
                    // otherwise the map holds just the title and URL.
                    if (!StringUtils.isEmpty(model.getShareUrl())) {
                        map.put("shareTitle", model.getShareTitle());
                        map.put("shareSonTitle", model.getShareSonTitle());
                        map.put("shareUrl", model.getShareUrl());
                        map.put("shareImg", model.getShareImg());
                    }
                    UIManager.switcher(context, map, HtmlWebActivity.class);
                }
            }
        });
        return convertView;
    }

    /**
     * Holds the three image views found once per inflated row.
     */
    class ViewHolder {
        ImageView round_img, trans_round_img, end_img;
    }
}
