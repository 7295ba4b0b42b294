/*
 * Renders coupons for selection with the same text rules as the plain coupon list, plus a check
 * icon and a usable or unusable background. Selection state sits in a position-keyed map: getView
 * records unseen positions as false, and clearStates marks one position true after resetting the
 * rest, so a row is selected through clearStates followed by a list refresh. Usability is
 * positional: rows below useSize are marked usable on their models and get the usable background,
 * so which coupons count as usable depends entirely on list order and useSize.
 */
package com.hz.amk.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hz.amk.R;
import com.hz.amk.common.base.ListBaseAdapter;
import com.hz.amk.common.utils.DateUtils;
import com.hz.amk.common.utils.StringUtils;
import com.hz.amk.mine.model.CouponsListModel;

import java.util.HashMap;

/**
 * 优惠券选择列表
 */
public class CouponsSelectListAdapter extends ListBaseAdapter<CouponsListModel.CouponsListData> {

    /**
     * Number of leading rows treated as usable; the default of 0 makes every row unusable until
     * setUseSize is called. E.g. useSize 2 in a list of 5 gives usable positions 0 and 1 and
     * unusable positions 2 to 4.
     */
    private int useSize;

    public void setUseSize(int useSize) {
        this.useSize = useSize;
    }

    /**
     * Keys are positions as decimal strings; a missing entry and false both mean unselected.
     */
    private HashMap<String, Boolean> states = new HashMap<>();

    public CouponsSelectListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CouponsListModel.CouponsListData model = getItem(position);

        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater
                    .from(context)
                    .inflate(
                            R.layout.activity_coupons_select_item, null);
            holder = new ViewHolder();
            holder.title_tv = (TextView) convertView
                    .findViewById(R.id.title_tv);
            holder.money_tv = (TextView) convertView
                    .findViewById(R.id.money_tv);
            holder.limit_tv = (TextView) convertView
                    .findViewById(R.id.limit_tv);
            holder.limit_money_tv = (TextView) convertView
                    .findViewById(R.id.limit_money_tv);
            holder.time_tv = (TextView) convertView
                    .findViewById(R.id.time_tv);
            holder.left_ll = (LinearLayout) convertView
                    .findViewById(R.id.left_ll);
            holder.select_img = (ImageView) convertView
                    .findViewById(R.id.select_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //选中
        if (getStates(position) != null && getStates(position)) {
            holder.select_img.setImageResource(R.mipmap.recharge_select_icon);
        } else {
            // A missing entry is stored as false so clearStates later resets it with the others;
            // trans_bg is shown where the check icon would be.
            setStates(position);
            holder.select_img.setImageResource(R.mipmap.trans_bg);
        }

        holder.title_tv.setText(model.getTitle());
        holder.money_tv.setText("￥" + StringUtils.formatDoubleTrimmed(model.getMoney()));

        // A non-empty goods name wins; otherwise redType "0", "1" or "2" picks a fixed label, and
        // null or any other value shows "--".
        if (!StringUtils.isEmpty(model.getGoodsName())) {
            holder.limit_tv.setText("仅限" + model.getGoodsName());
        } else {
            if (model.getRedType() != null && model.getRedType().equals("0")) {
                holder.limit_tv.setText("仅限加油连充使用");
            } else if (model.getRedType() != null && model.getRedType().equals("1")) {
                holder.limit_tv.setText("仅限即时充值使用");
            } else if (model.getRedType() != null && model.getRedType().equals("2")) {
                holder.limit_tv.setText("无限制");
            } else {
                holder.limit_tv.setText("--");
            }
        }

        // Zero or negative minAmount means no threshold; any positive amount is trimmed and placed
        // inside the spend text.
        if (model.getMinAmount() <= 0) {
            holder.limit_money_tv.setText("无门槛优惠券");
        } else {
            holder.limit_money_tv.setText("加油金额满" + StringUtils.formatDoubleTrimmed(model.getMinAmount()) + "元可用");
        }

        try {
            // The expiry value is treated as seconds and multiplied by 1000L into milliseconds;
            // any exception while formatting shows "--" instead of a date.
            holder.time_tv.setText("有效期至  " + DateUtils.formatDate(model.getOverTimeStr() * 1000L, "yyyy-MM-dd"));
        } catch (Exception e) {
            holder.time_tv.setText("有效期至  --");
            e.printStackTrace();
        }

        //可用
        if (position < useSize) {
            // The usable flag is written back to the model on every bind, so it is set only for
            // rows that have been displayed and follows the current useSize; e.g. after useSize
            // drops from 4 to 2, position 3 is marked unusable the next time it is bound.
            model.setUsable(true);
            holder.left_ll.setBackgroundResource(R.mipmap.c_use_bg);
        } else {//不可用
            model.setUsable(false);
            holder.left_ll.setBackgroundResource(R.mipmap.c_no_use_bg);
        }

        return convertView;
    }

    public Boolean getStates(int position) {

        return this.states.get(String.valueOf(position));

    }

    public void setStates(int position) {

        this.states.put(String.valueOf(position), false);

    }

    /**
     * All existing keys are set to false, then position is set to true even if it had no entry,
     * leaving at most one true; e.g. {0:true, 1:false} with clearStates(1) becomes {0:false,
     * 1:true}. The caller must refresh the list to redraw the icons.
     */
    public void clearStates(int position) {

        for (String key : this.states.keySet()) {
            states.put(key, false);
        }

        this.states.put(String.valueOf(position), true);

    }

    /**
     * When selected is true the title, money and limit texts are red and the selected background is
     * used; when false they are white on the unselected background.
     */
    private void setTextViewColor(boolean selected, TextView title_tv, TextView money_tv, TextView limit_tv, LinearLayout linearLayout) {
        // The background and all three text colours change together, so selected and unselected
        // styles never mix on one row; limit_money_tv and time_tv keep their colours in both
        // cases.
        if (selected) {
            linearLayout.setBackgroundResource(R.mipmap.coupons_list_img_bg);
            title_tv.setTextColor(context.getResources().getColor(R.color.oil_red2));
            money_tv.setTextColor(context.getResources().getColor(R.color.oil_red2));
            limit_tv.setTextColor(context.getResources().getColor(R.color.oil_red2));
        } else {
            linearLayout.setBackgroundResource(R.mipmap.coupons_list_un_img_bg);
            title_tv.setTextColor(context.getResources().getColor(R.color.white));
            money_tv.setTextColor(context.getResources().getColor(R.color.white));
            limit_tv.setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    /**
     * Child views of one inflated row, looked up once and stored as the row's tag.
     */
    class ViewHolder {
        TextView title_tv, money_tv, limit_tv, limit_money_tv, time_tv;
        LinearLayout left_ll;
        ImageView select_img;
    }
}
