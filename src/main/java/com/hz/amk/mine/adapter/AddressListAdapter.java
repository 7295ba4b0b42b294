/*
 * Binds each address entry to a reused row view, masking the phone number, flagging the default
 * address, and optionally showing a selection icon whose state lives in a position-keyed map.
 * getView fills the row and records any position it has not seen as false. clearStates is the only
 * method that sets a position to true, and it clears every other known key first, so callers pick
 * a row by calling clearStates and then refreshing the list. The modify link passes the row's
 * fields to AddressAddActivity with isModify set to "1".
 */
package com.hz.amk.mine.adapter;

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
import com.hz.amk.mine.model.AddressListModel;
import com.hz.amk.mine.view.AddressAddActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的地址列表
 */
public class AddressListAdapter extends ListBaseAdapter<AddressListModel.AddressListData> {

    /**
     * Fixed at construction; when false the icon is hidden on every row and getView never touches
     * the states map.
     */
    boolean isSelect;//是否显示选择图标
    /**
     * Keys are positions written as decimal strings, e.g. position 3 is "3"; a position with no
     * entry counts as unselected.
     */
    private HashMap<String, Boolean> states = new HashMap<String, Boolean>();


    public AddressListAdapter(Context context,boolean isSelect) {
        super(context);
        this.isSelect = isSelect;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Final so the click listener below captures this row's item and not whatever a recycled
        // view shows later.
        final AddressListModel.AddressListData model = getItem(position);
        ViewHolder holder;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // child views are looked up once and kept in the tag; later binds reuse the tag and skip
        // findViewById.
        if (convertView == null) {
            convertView = LayoutInflater
                    .from(context)
                    .inflate(
                            R.layout.activity_address_list_item, null);
            holder = new ViewHolder();
            holder.name_tv = (TextView) convertView
                    .findViewById(R.id.name_tv);
            holder.default_tv = (TextView) convertView
                    .findViewById(R.id.default_tv);
            holder.phone_tv = (TextView) convertView
                    .findViewById(R.id.phone_tv);
            holder.address_tv = (TextView) convertView
                    .findViewById(R.id.address_tv);
            holder.modify_tv = (TextView) convertView
                    .findViewById(R.id.modify_tv);
            holder.img = (ImageView) convertView
                    .findViewById(R.id.img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.name_tv.setText(model.getName());
        holder.phone_tv.setText(StringUtils.hideUserPhone(model.getPhone()));
        if(model.getIsDefault().equals("1")){//默认
            holder.default_tv.setVisibility(View.VISIBLE);
            // Only default rows, where default_tv is made visible, get ten leading spaces before
            // the address; non-default rows show the address unpadded.
            holder.address_tv.setText("          " + model.getAddress());
        }else {//非默认
            holder.default_tv.setVisibility(View.GONE);
            holder.address_tv.setText(model.getAddress());
        }

        if (isSelect) {
            // Both a missing entry and false count as unselected; the missing case is stored as
            // false so the position joins the keys that clearStates resets.
            if (getStates(position) == null || getStates(position) != true) {
                setStates(position);
                holder.img.setImageResource(R.mipmap.recharge_un_select_icon);
                holder.img.setVisibility(View.VISIBLE);
            }
            else {
                holder.img.setImageResource(R.mipmap.recharge_select_icon);
                holder.img.setVisibility(View.VISIBLE);
            }
        } else {
            holder.img.setVisibility(View.GONE);
        }

        // A new listener is set on every bind and replaces the one from the row's previous item,
        // so a recycled view opens the address it currently shows.
        holder.modify_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is dropped whenever Utils.isFastClick reports a fast click, so repeated
                // taps do not open the edit screen again.
                if (Utils.isFastClick()) {
                    return;
                }

                Map<String, Object> map = new HashMap<String, Object>();
                map.put("isModify", "1");
                map.put("id", model.getId());
                map.put("name", model.getName());
                map.put("phone", model.getPhone());
                map.put("address", model.getAddress());
                map.put("isDefault", model.getIsDefault());
                UIManager.switcher(context, map, AddressAddActivity.class);
            }
        });

        return convertView;
    }

    public Boolean getStates(int position) {

        return this.states.get(String.valueOf(position));

    }

    public void setStates(int position) {

        this.states.put(String.valueOf( position), false);

    }

    /**
     * Every key already in the map is set to false, then position is set to true even if it had no
     * entry, so at most one position is true; e.g. {0:false, 1:true, 2:false} with clearStates(2)
     * becomes {0:false, 1:false, 2:true}. The list is not redrawn here.
     */
    public void clearStates(int position) {

        for (String key : this.states.keySet()) {
            states.put(key, false);
        }

        this.states.put(String.valueOf(position), true);
    }

    class ViewHolder {
        TextView name_tv,default_tv,phone_tv,address_tv,modify_tv;
        ImageView img;
    }
}
