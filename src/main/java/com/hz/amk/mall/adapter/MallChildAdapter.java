/*
 * Lists mall sub-categories, each with a name and an icon picked by matching the name against
 * fixed category words. Tapping a row with a non-empty key opens MallTypeListActivity for that
 * category, passing the key as id and the name as name.
 */
package com.hz.amk.mall.adapter;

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
import com.hz.amk.mall.model.MallTypeModel;
import com.hz.amk.mall.view.MallTypeListActivity;

import java.util.HashMap;
import java.util.Map;

/**
 *  @描述 :商城子分类
 *  
 */

public class MallChildAdapter extends ListBaseAdapter<MallTypeModel.MallType> {

    public MallChildAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final MallTypeModel.MallType model = getItem(position);
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.activity_mall_child_item, null);
            holder = new ViewHolder();
            holder.child_name = view.findViewById(R.id.child_name);
            holder.child_img = view.findViewById(R.id.child_img);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if (model.getValuestr()!=null) holder.child_name.setText(model.getValuestr());

        //根据名称设置对应图片
        if (model.getValuestr() == null){
            holder.child_img.setBackgroundResource(R.mipmap.m_other_img);
        }else if (model.getValuestr().equals("汽车用品")){
            holder.child_img.setBackgroundResource(R.mipmap.m_car_img);
        }else if (model.getValuestr().contains("车载")){
            holder.child_img.setBackgroundResource(R.mipmap.m_carsm_img);
        }else if (model.getValuestr().equals("电子产品")){
            holder.child_img.setBackgroundResource(R.mipmap.m_dzcp_img);
        }else if (model.getValuestr().contains("家居")){
            holder.child_img.setBackgroundResource(R.mipmap.m_juyp_img);
        }else {
            holder.child_img.setBackgroundResource(R.mipmap.m_other_img);
        }


        // model is fixed when the row is bound and the listener is replaced on each bind, so a
        // reused row opens the category it now shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) return;
                // Rows without a key ignore taps.
                if (!StringUtils.isEmpty(model.getKeystr())) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", model.getKeystr());
                    map.put("name", model.getValuestr());
                    UIManager.switcher(context, map, MallTypeListActivity.class);
                }
            }
        });


        return view;
    }

    class ViewHolder {
        ImageView child_img;
        TextView child_name;

    }
}
