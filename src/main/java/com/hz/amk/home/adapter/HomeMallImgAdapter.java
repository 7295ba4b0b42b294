/*
 * Shows a row of circular goods images from HomeMallModel.Mall items, each loaded with Glide and a
 * placeholder. When the list has two or more items, every item except the last gets a right margin
 * of -10 px, so neighbouring images overlap. A single item, and the last item, keep zero margins.
 */
package com.hz.amk.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.hz.amk.R;
import com.hz.amk.common.base.RecyclerListBaseAdapter;
import com.hz.amk.home.model.HomeMallModel;
import com.hz.amk.widget.CircleImageView;

public class HomeMallImgAdapter extends RecyclerListBaseAdapter<HomeMallModel.Mall> {


    public HomeMallImgAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.fragment_mall_img_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Builds new params from the current ones so the margins can be changed and applied again.
        // With 3 items, positions 0 and 1 get a right margin of -10 and position 2 gets 0.
        // setMargins takes pixels.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                viewHolder.mall_img_rl.getLayoutParams()); //取mall_img_rl当前的布局参数

        if(getDataList() != null && getDataList().size() > 1){
            if (position == getDataList().size()-1){
                params.setMargins(0, 0, 0, 0);
            }else{
                params.setMargins(0, 0, -10, 0);//通过自定义坐标来改置控件的位置
            }
        }else {
            // The reset matters for recycled holders that may still carry the -10 margin from
            // another position.
            params.setMargins(0, 0, 0, 0);
        }


        viewHolder.mall_img_rl.setLayoutParams(params);            //params:使修改后布局参数生效

        Glide.with(context).load(getItem(position).getViewpic()).asBitmap().placeholder(R.mipmap.no_square_banner).into(viewHolder.mall_img);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView mall_img;
        RelativeLayout mall_img_rl;

        public ViewHolder(View view) {
            super(view);
            mall_img = (CircleImageView) view.findViewById(R.id.mall_img);
            mall_img_rl = (RelativeLayout) view.findViewById(R.id.mall_img_rl);
        }
    }
}
