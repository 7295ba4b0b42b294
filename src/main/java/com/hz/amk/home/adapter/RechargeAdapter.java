/*
 * Binds recharge options to grid cells, showing each option's face value, a sale price, an
 * optional tag and a highlight for the one chosen option. getView reuses cells through ViewHolder
 * and reads the highlight from the states map, which maps a position's string form to whether it
 * is selected. clearStates marks one position true and every other recorded position false.
 * getView records false for each unhighlighted position it draws, so clearStates can reach it
 * later.
 */
package com.hz.amk.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hz.amk.R;
import com.hz.amk.common.base.ListBaseAdapter;
import com.hz.amk.common.utils.StringUtils;
import com.hz.amk.home.model.HomeModel;

import java.util.HashMap;

public class RechargeAdapter extends ListBaseAdapter<HomeModel.HomeRecharge> {
    /**
     * Keys are positions as strings. A missing key and false both give the plain style, so only a
     * key that clearStates set to true gives the highlight.
     */
    private HashMap<String, Boolean> states = new HashMap<>();

    public RechargeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeModel.HomeRecharge item = getItem(position);
        ViewHolder vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_recharge_gv_item, null);
            vh = new ViewHolder();
            vh.money_tv = (TextView) convertView.findViewById(R.id.money_tv);
            vh.money1_tv = (TextView) convertView.findViewById(R.id.money1_tv);
            vh.price_tv = (TextView) convertView.findViewById(R.id.price_tv);
            vh.label_tv = (TextView) convertView.findViewById(R.id.label_tv);
            vh.recharge_rl = (RelativeLayout) convertView.findViewById(R.id.recharge_rl);
            // The holder is stored on the cell, so a recycled cell skips the findViewById lookups.
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        if (item.getVal() != null) {
            vh.money_tv.setText(StringUtils.formatDoubleTrimmed(Double.parseDouble(item.getVal())));
        }

        // The discount is shown only when it and the price are present, the discount is above zero
        // and it is no more than the price. For example, discount 8 with price 10 shows 售价8元,
        // while discount 12 or 0 against price 10 falls back to 售价10元. Both strings must parse as
        // doubles, because parseDouble throws on other text.
        if (item.getDiscountMoney() != null && item.getPrices() != null && Double.parseDouble(item.getDiscountMoney()) > 0 && Double.parseDouble(item.getDiscountMoney()) <= Double.parseDouble(item.getPrices())) {
            setViewDiscount(item.getDiscountMoney(), vh.price_tv);
        } else if (item.getPrices() != null) {
            setViewDiscount(item.getPrices(), vh.price_tv);
        }

        // Only labels "0" and "1" show a tag. Anything else, including null, clears and hides it,
        // so a recycled cell does not keep an earlier tag.
        if (item.getLabel() != null && item.getLabel().equals("0")) {
            vh.label_tv.setText("限时");
            vh.label_tv.setVisibility(View.VISIBLE);
        } else if (item.getLabel() != null && item.getLabel().equals("1")) {
            vh.label_tv.setText("人气");
            vh.label_tv.setVisibility(View.VISIBLE);
        } else {
            vh.label_tv.setText("");
            vh.label_tv.setVisibility(View.GONE);
        }

        // The null check comes first because unboxing a missing Boolean would throw a
        // NullPointerException.
        if (getStates(position) != null && getStates(position)) {
            vh.recharge_rl.setBackgroundResource(R.drawable.f45_rounded7_bg);
            vh.money_tv.setTextColor(context.getResources().getColor(R.color.white));
            vh.money1_tv.setTextColor(context.getResources().getColor(R.color.white));
            vh.price_tv.setTextColor(context.getResources().getColor(R.color.color_a9));
        } else {
            // Recording false here gives every drawn position a key, so a later clearStates call
            // resets it along with the rest.
            setStates(position);
            vh.recharge_rl.setBackgroundResource(R.drawable.white_rounded7_bg);
            vh.money_tv.setTextColor(context.getResources().getColor(R.color.color_5d));
            vh.money1_tv.setTextColor(context.getResources().getColor(R.color.color_5d));
            vh.price_tv.setTextColor(context.getResources().getColor(R.color.color_99));
        }
        return convertView;
    }

    public Boolean getStates(int position) {
        return states.get(String.valueOf(position));
    }

    public void setStates(int position) {
        states.put(String.valueOf(position), false);
    }

    /**
     * Resets every recorded position to false, then marks the given one true, so exactly that
     * position draws highlighted. Putting to existing keys while iterating keySet is not a
     * structural change, so the loop does not throw ConcurrentModificationException.
     */
    public void clearStates(int position) {
        for (String key : states.keySet()) {
            states.put(key, false);
        }
        states.put(String.valueOf(position), true);
    }

    /**
     * 设置折扣价 0结尾自动去掉，无折扣显示源价格、格式化价格
     *
     * @param discount
     */
    private void setViewDiscount(String discount, TextView price) {
        // Trailing zeros are trimmed from parts[1]: parts {"12","00"} or {"12","0"} give 售价12元,
        // {"12","50"} or {"12","5"} give 售价12.5元, and {"12","55"} give 售价12.55元.
        try {
            String str = "";
            String[] parts;
            parts = StringUtils.splitString(discount);
            if (parts[1].length() > 0) {
                String lastDigit = parts[1].substring(parts[1].length() - 1, parts[1].length());
                // An all-zero fraction drops the decimal point entirely. Otherwise a single
                // trailing zero is removed and the rest of the fraction is kept.
                if (parts[1].matches("0+"))
                    str = parts[0];
                else if (lastDigit.equals("0"))
                    str = parts[0] + "." + parts[1].substring(0, parts[1].length() - 1);
                else
                    str = parts[0] + "." + parts[1];
            }

            price.setText("售价" + str + "元");
        } catch (Exception e) {
            // Any failure, for example splitString returning fewer than two parts so that parts[1]
            // is out of range, falls back to showing the unformatted input string.
            e.printStackTrace();
            price.setText("售价" + discount + "元");
        }
    }

    /**
     * Caches the cell's child views. money1_tv only has its colour changed here and is never given
     * text.
     */
    class ViewHolder {
        TextView money_tv;
        TextView money1_tv;
        TextView price_tv;
        TextView label_tv;
        RelativeLayout recharge_rl;
    }
}
