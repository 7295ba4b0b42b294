/*
 * Supplies rows to a vertically scrolling message banner. getView inflates an empty row from the
 * banner's own context, and setItem fills a row with the message text and sets what a tap does.
 * Rows of type 0 show an arrow and, when their id is not "0", open a notice page in
 * HtmlNoWebActivity. The stored context is used only to start that screen.
 */
package com.hz.amk.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hz.amk.R;
import com.hz.amk.common.UrlConfig;
import com.hz.amk.common.manager.UIManager;
import com.hz.amk.home.model.HomeVerticalLoopModel;
import com.hz.amk.home.view.HtmlNoWebActivity;
import com.hz.amk.widget.VerticalBanner.BaseBannerAdapter;
import com.hz.amk.widget.VerticalBanner.VerticalBannerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VerticalBannerAdapter extends BaseBannerAdapter<HomeVerticalLoopModel> {
    private Context context;

    public VerticalBannerAdapter(Context context, List<HomeVerticalLoopModel> mDatas) {
        super(mDatas);
        this.context = context;
    }

    @Override
    public View getView(VerticalBannerView mBannerView) {
        return LayoutInflater.from(mBannerView.getContext()).inflate(R.layout.fragment_home_banner_vertical_item, null);
    }

    @Override
    public void setItem(View view, final HomeVerticalLoopModel data) {
        TextView mv = (TextView) view.findViewById(R.id.mv);
        ImageView right_img = (ImageView) view.findViewById(R.id.right_img);
        LinearLayout home_msg_ll = (LinearLayout) view.findViewById(R.id.home_msg_ll);
        // Only type 0 gets the arrow, which matches the only type the tap handler acts on.
        if (data.getType() == 0) {
            right_img.setVisibility(View.VISIBLE);
        } else {
            right_img.setVisibility(View.GONE);
        }

        // setOnClickListener replaces any earlier listener, so the row acts on the data passed in
        // this call.
        home_msg_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!data.getId().equals("0") && data.getType() == 0) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("title", "官方公告");
                    // The page address is the NOTICE_ID prefix with the notice id appended, and
                    // the title travels in the same map.
                    map.put("htmlUrl", UrlConfig.NOTICE_ID + data.getId());
                    UIManager.switcher(context, map, HtmlNoWebActivity.class);
                }
            }
        });


        mv.setText(data.getContent());
    }
}
