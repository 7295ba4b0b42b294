/*
 * Shows the user's fuel cards in a ListView, each row with the card number grouped in fours and a
 * brand icon and label picked from the oil type. The delete icon asks for confirmation and then
 * calls deleteOilCard on the hosting OilManagerActivity with the row position, and tapping a row
 * with a non-empty id opens OilDetailsActivity with the card's fields in a map. Both actions cast
 * context, so the adapter must be created with an OilManagerActivity.
 */
package com.hz.amk.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hz.amk.R;
import com.hz.amk.common.base.ListBaseAdapter;
import com.hz.amk.common.manager.DialogManager;
import com.hz.amk.common.manager.UIManager;
import com.hz.amk.common.utils.StringUtils;
import com.hz.amk.mine.model.MineModel;
import com.hz.amk.mine.view.OilDetailsActivity;
import com.hz.amk.mine.view.OilManagerActivity;

import java.util.HashMap;
import java.util.Map;

public class OilManagerAdapter extends ListBaseAdapter<MineModel.MineData> {

    public OilManagerAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final MineModel.MineData model=getItem(position);
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflated with a null parent; the holder is kept in the view's tag so recycled rows
            // reuse the lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_oil_list_item, null);
            holder = new ViewHolder();
            holder.no_tv = (TextView) convertView.findViewById(R.id.no_tv);
            holder.oil_type_tv = (TextView) convertView.findViewById(R.id.oil_type_tv);
            holder.oil_type_img = (ImageView) convertView.findViewById(R.id.oil_type_img);
            holder.delete_img = (ImageView) convertView.findViewById(R.id.delete_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Number, icon and label are all set on each call, so recycled rows never keep an old
        // card's values.
        holder.no_tv.setText(StringUtils.groupInFours(model.getOliCardNo()));
        // Calls equals on the type directly, so every item needs a non-null oil type; "1" gives
        // the first brand and any other value the second.
        if(model.getOilType().equals("1")) {
            holder.oil_type_img.setImageResource(R.mipmap.o_oil_sy_img);
            holder.oil_type_tv.setText("中石油 油卡");
        }else{
            holder.oil_type_img.setImageResource(R.mipmap.o_oil_sh_img);
            holder.oil_type_tv.setText("中石化 油卡");
        }

        // New listeners are set on every call so a recycled row acts on the current position and
        // model, not the one it showed before.
        holder.delete_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The context is cast to Activity for the dialog, and on confirm to
                // OilManagerActivity, which receives the row position; cancel does nothing.
                DialogManager.showHintDialog((Activity) context, "确定要删除这张卡片吗？", new DialogManager.IOnClickListener() {
                    @Override
                    public void onConfirm() {
                        // 删除
                        ((OilManagerActivity)context).deleteOilCard(position);

                    }

                    @Override
                    public void onCancel() {

                    }
                });


            }
        });

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Rows with an empty id do nothing when tapped; otherwise seven fields go into the
                // map under these keys for OilDetailsActivity to read.
                if(!StringUtils.isEmpty(model.getId())) {
                    Map<String,Object> map=new HashMap<>();
                    map.put("id",model.getId());
                    map.put("oliCardNo",model.getOliCardNo());
                    map.put("name",model.getName());
                    map.put("oilType",model.getOilType());
                    map.put("phone",model.getPhone());
                    map.put("money",model.getMoney());
                    map.put("surplusAdd",model.getSurplusAdd());
                    UIManager.switcher(context,map, OilDetailsActivity.class);
                }

            }
        });

        return convertView;
    }

    class ViewHolder {
        TextView no_tv;

        TextView oil_type_tv;

        ImageView oil_type_img;

        ImageView delete_img;
    }
}
