/*
 * Supplies the rows of a vertical scrolling banner of oil prices. getView inflates an empty row,
 * and setItem fills it with the province in brackets, the oil type and kind, and a price split by
 * setViewDiscount into a whole part and a decimal tail. Tapping a row's container opens
 * ToDayOilPriceActivity with the province under "provinces". The tap is ignored when it comes too
 * soon after the previous one or when the province is empty.
 */
package com.hz.amk.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hz.amk.R;
import com.hz.amk.common.manager.UIManager;
import com.hz.amk.common.utils.StringUtils;
import com.hz.amk.common.utils.Utils;
import com.hz.amk.find.model.OilPriceBannerModel;
import com.hz.amk.find.view.ToDayOilPriceActivity;
import com.hz.amk.widget.VerticalBanner.BaseBannerAdapter;
import com.hz.amk.widget.VerticalBanner.VerticalBannerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindVerticalBannerAdapter extends BaseBannerAdapter<OilPriceBannerModel> {
    /**
     * Used to start the price screen on tap; inflation uses the banner view's own context instead.
     */
    private Context context;

    public FindVerticalBannerAdapter(Context context, List<OilPriceBannerModel> list) {
        super(list);
        this.context = context;
    }

    @Override
    public View getView(VerticalBannerView parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_find_vertical_item, null);
    }

    @Override
    public void setItem(View view, final OilPriceBannerModel data) {
        // No holder is kept, so every call looks up the views by id again.
        TextView provinces_tv = view.findViewById(R.id.provinces_tv);
        TextView oil_type_tv = view.findViewById(R.id.oil_type_tv);
        TextView oil_type1_tv = view.findViewById(R.id.oil_type1_tv);
        TextView price_tv = view.findViewById(R.id.price_tv);
        TextView price1_tv = view.findViewById(R.id.price1_tv);
        LinearLayout oil_ll = view.findViewById(R.id.oil_ll);
        provinces_tv.setText("[" + data.getProvinces() + "]");
        oil_type_tv.setText(data.getOilType());
        oil_type1_tv.setText(data.getOilKind());
        setViewDiscount(data.getPrice(), price_tv, price1_tv);
        oil_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isFastClick reports a tap too close to the last one, the tap is dropped and
                // the screen does not open twice.
                if (Utils.isFastClick()) {
                    return;
                }
                if (!StringUtils.isEmpty(data.getProvinces())) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("provinces", data.getProvinces());
                    UIManager.switcher(context, map, ToDayOilPriceActivity.class);
                }
            }
        });
    }

    /**
     * 设置金额大小样式
     *
     * @param cash
     * @param price_tv
     * @param price1_tv
     */
    private void setViewDiscount(String cash, TextView price_tv, TextView price1_tv) {
        // If splitString yields "7" and "35", the views show "7" and ".35/L". If the split throws,
        // for example when there is no second part to index, the raw string goes into the first
        // view and the second view is hidden.
        try {
            String[] prices = StringUtils.splitString(cash);
            price_tv.setText(prices[0]);
            // An empty decimal part leaves the second view's text as it was.
            if (prices[1].length() >= 1) {
                price1_tv.setText("." + prices[1] + "/L");
            }
        } catch (Exception e) {
            e.printStackTrace();
            price_tv.setText(cash);
            price1_tv.setVisibility(View.GONE);
        }//end try
    }//end setViewDiscount

}
