/*
 * Shows each news item as a row with title and date and opens NoticeDetailsActivity on tap. Rows
 * are recycled: a ViewHolder kept in the view's tag caches the two TextViews, so findViewById runs
 * only when a row is first inflated. The click hands the item's title, date and HTML content to
 * UIManager as a map of extras.
 */
package com.hz.amk.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hz.amk.R;
import com.hz.amk.common.base.ListBaseAdapter;
import com.hz.amk.common.manager.UIManager;
import com.hz.amk.common.utils.Utils;
import com.hz.amk.find.model.NewsModel;
import com.hz.amk.mine.view.NoticeDetailsActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 行业资讯列表：标题与日期，点击打开详情
 */
public class NewsListAdapter extends ListBaseAdapter<NewsModel.News> {

    public NewsListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final NewsModel.News model = getItem(position);
        ViewHolder holder;
        // A null convertView means there is no row to recycle, so inflate one and cache its views
        // in the tag; otherwise reuse the cached holder.
        if (convertView == null) {
            // With a null parent the layout_width and layout_height of the item's root are not
            // applied, so the list supplies default row params.
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_news_list_item, null);
            holder = new ViewHolder();
            holder.title_tv = convertView.findViewById(R.id.title_tv);
            holder.time_tv = convertView.findViewById(R.id.time_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.title_tv.setText(model.getTitle());
        holder.time_tv.setText(model.getCreateDateStr());

        // The listener is set again on every bind, so a recycled row opens the item now at this
        // position, not the one it first showed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shared 500 ms debounce: a second tap within that window, on this or any other
                // view using Utils.isFastClick, is dropped.
                if (Utils.isFastClick()) return;
                // Same extras as IndustryConsultAdapter: the detail page needs no request.
                Map<String, Object> map = new HashMap<>();
                // Keys must match the extras NoticeDetailsActivity reads.
                map.put("title", model.getTitle());
                map.put("time", model.getCreateDateStr());
                map.put("content", model.getContent());
                UIManager.switcher(context, map, NoticeDetailsActivity.class);
            }
        });
        return convertView;
    }

    /**
     * Non-static inner class holding only the two cached views.
     */
    class ViewHolder {
        TextView title_tv;
        TextView time_tv;
    }
}
