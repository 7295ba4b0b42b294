/*
 * Binds recharge packages to grid cells with the package name, an optional tag, a discount figure
 * and a highlight for the chosen package. It works like the plain recharge grid: getView reuses
 * cells through ViewHolder, and the states map of position strings to booleans drives the
 * highlight. clearStates selects one position, and getView records false for each unhighlighted
 * position it draws.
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

public class RechargePackageAdapter extends ListBaseAdapter<HomeModel.HomeRecharge> {
    private HashMap<String, Boolean> states = new HashMap<>();

    public RechargePackageAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeModel.HomeRecharge item = getItem(position);
        ViewHolder vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_recharge_package_gv_item, null);
            vh = new ViewHolder();
            vh.label_tv = (TextView) convertView.findViewById(R.id.label_tv);
            vh.discount_tv = (TextView) convertView.findViewById(R.id.discount_tv);
            vh.discount1_tv = (TextView) convertView.findViewById(R.id.discount1_tv);
            vh.name_tv = (TextView) convertView.findViewById(R.id.name_tv);
            vh.recharge_rl = (RelativeLayout) convertView.findViewById(R.id.recharge_rl);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        if (item.getGoodsName() != null) {
            vh.name_tv.setText(item.getGoodsName());
        }

        // Values other than "0", "1" and "2", and a missing label, hide the tag.
        switch (String.valueOf(item.getLabel())) {
            case "0":
                vh.label_tv.setText("限时");
                vh.label_tv.setVisibility(View.VISIBLE);
                break;
            case "1":
                vh.label_tv.setText("人气");
                vh.label_tv.setVisibility(View.VISIBLE);
                break;
            case "2":
                vh.label_tv.setText("专享");
                vh.label_tv.setVisibility(View.VISIBLE);
                break;
            default:
                vh.label_tv.setText("");
                vh.label_tv.setVisibility(View.GONE);
                break;
        }

        // The activity discount wins when present and above zero. For example, activity discount
        // "0" with discount "9.5" shows the formatted 9.5. The fallback parses getDiscount with no
        // null check, so that value must be a numeric string whenever the activity discount does
        // not apply.
        if (item.getActivityDiscount() != null && Double.parseDouble(item.getActivityDiscount()) > 0) {
            vh.discount_tv.setText((StringUtils.formatDoubleTrimmed(Double.parseDouble(item.getActivityDiscount()))));
        } else {
            vh.discount_tv.setText((StringUtils.formatDoubleTrimmed(Double.parseDouble(item.getDiscount()))));
        }

        // Checked for null first, so a position never drawn before does not throw when its Boolean
        // is unboxed.
        if (getStates(position) != null && getStates(position)) {
            vh.recharge_rl.setBackgroundResource(R.drawable.f45_rounded7_bg);
            vh.discount_tv.setTextColor(context.getResources().getColor(R.color.white));
            vh.discount1_tv.setTextColor(context.getResources().getColor(R.color.white));
            vh.name_tv.setTextColor(context.getResources().getColor(R.color.color_a9));
        } else {
            // Registers the position with false, so a later clearStates call resets it too.
            setStates(position);
            vh.recharge_rl.setBackgroundResource(R.drawable.white_rounded7_bg);
            vh.discount_tv.setTextColor(context.getResources().getColor(R.color.color_5d));
            vh.discount1_tv.setTextColor(context.getResources().getColor(R.color.color_5d));
            vh.name_tv.setTextColor(context.getResources().getColor(R.color.color_99));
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
     * Leaves exactly the given position true. Putting to existing keys during the keySet loop is
     * not a structural change, so the iteration does not fail.
     */
    public void clearStates(int position) {
        for (String key : states.keySet()) {
            states.put(key, false);
        }
        states.put(String.valueOf(position), true);
    }

    /**
     * discount1_tv only takes the state colours. No text is set on it here.
     */
    class ViewHolder {
        TextView label_tv;
        TextView discount_tv;
        TextView discount1_tv;
        TextView name_tv;
        RelativeLayout recharge_rl;
    }
}
