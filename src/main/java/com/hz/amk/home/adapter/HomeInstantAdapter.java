/*
 * Feeds a ListView-style AdapterView with at most the first two HomeModel.HomeRecharge items. Each
 * row shows a struck-through face value, a discount price and a button that opens RechargeActivity
 * with the item id. getView reuses convertView through a ViewHolder stored in its tag and parses
 * the amounts from strings. setViewDiscount drops trailing zero decimals from the price before it
 * is shown.
 */
package com.hz.amk.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.hz.amk.R;
import com.hz.amk.common.base.ListBaseAdapter;
import com.hz.amk.common.manager.UIManager;
import com.hz.amk.common.utils.StringUtils;
import com.hz.amk.home.model.HomeModel;
import com.hz.amk.home.view.RechargeActivity;

import java.util.HashMap;
import java.util.Map;

public class HomeInstantAdapter extends ListBaseAdapter<HomeModel.HomeRecharge> {

    public HomeInstantAdapter(Context context) {
        super(context);
    }

    /**
     * Caps the count at two: a list of 5 reports 2, a list of 1 reports 1, and a null or empty
     * list reports 0. getView is therefore asked for positions 0 and 1 at most.
     */
    @Override
    public int getCount() {
        if (getDatas() != null) {
            int count = getDatas().size();
            if (count > 0) {
                return count >= 2 ? 2 : count;
            }
        }
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so the layout params of the item layout's root are not
            // resolved against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_home_kj_item, null);
            holder.discount_money_tv = (TextView) convertView.findViewById(R.id.discount_money_tv);
            holder.money_tv = (TextView) convertView.findViewById(R.id.money_tv);
            holder.cut_tv = (TextView) convertView.findViewById(R.id.cut_tv);
            holder.go_btn = (Button) convertView.findViewById(R.id.go_btn);

            // Keeps the holder in the view's tag, so the else branch can skip the findViewById
            // lookups when a view is recycled.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only the first row shows cut_tv. Both branches set visibility because a recycled view
        // may carry the other state.
        if (position == 0) {
            holder.cut_tv.setVisibility(View.VISIBLE);
        } else {
            holder.cut_tv.setVisibility(View.GONE);
        }

        // val is parsed as a double, so a non-numeric value throws here. When val is null the text
        // is left untouched, and a recycled view keeps the old row's amount.
        if (getItem(position).getVal() != null) {
            holder.money_tv.setText(StringUtils.formatDoubleTrimmed(Double.parseDouble(getItem(position).getVal())) + "元");
            // Paint.setFlags replaces all paint flags rather than adding one, so any other flags
            // on this paint, anti-aliasing included, are cleared.
            holder.money_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        }
        // discountMoney is shown only when it is above zero and not above prices. For example, 25
        // against 30 shows 25, while 0 or 35 falls back to prices. If prices is null,
        // discount_money_tv is not set.
        if (getItem(position).getDiscountMoney() != null && getItem(position).getPrices() != null
                && Double.parseDouble(getItem(position).getDiscountMoney().trim()) > 0
                && Double.parseDouble(getItem(position).getDiscountMoney().trim())
                <= Double.parseDouble(getItem(position).getPrices().trim())) {
            holder.discount_money_tv.setText(setViewDiscount(getItem(position).getDiscountMoney()));
        } else if (getItem(position).getPrices() != null) {
            holder.discount_money_tv.setText(setViewDiscount(getItem(position).getPrices()));
        }

        // position is captured per getView call, so each button passes its own item's id under
        // "itemId" to RechargeActivity.
        holder.go_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("itemId", getItem(position).getId());
                UIManager.switcher(context, map, RechargeActivity.class);
            }
        });

        return convertView;
    }



    //判断是否显示小数位
    private String setViewDiscount(String dis) {
        // Treats strs[0] and strs[1] from StringUtils.splitString as the parts to rejoin with ".".
        // discount starts as strs[0], which is also what is returned when strs[1] is empty.
        String discount = "";
        try {
            String[] strs = StringUtils.splitString(dis);
            discount = strs[0];
            // A one-digit decimal part is dropped only when it is zero: {"20","0"} gives "20", and
            // {"20","5"} gives "20.5".
            if (strs[1].length() == 1) {
                if (strs[1].equals("0")) {
                    discount = strs[0];
                } else {
                    discount = strs[0] + "." + strs[1];
                }
            } else if (strs[1].length() > 1) {
                // Only one trailing zero is removed. {"20","50"} gives "20.5", {"20","00"} gives
                // "20", {"20","100"} gives "20.10", and {"20","55"} stays "20.55".
                String lastDigit= strs[1].substring(strs[1].length() - 1, strs[1].length());
                if (strs[1].equals("00")) {
                    discount = strs[0];
                } else if (lastDigit.equals("0")) {
                    discount = strs[0] + "." + strs[1].substring(0, strs[1].length()-1);
                } else {
                    discount = strs[0] + "." + strs[1];
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a split with fewer than two parts making strs[1] throw, returns
            // the input string unchanged.
            discount = dis;
        }
        return discount;
    }

    class ViewHolder {
        TextView discount_money_tv, money_tv, cut_tv;
        Button go_btn;
    }
}
