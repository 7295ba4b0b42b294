package com.hz.amk.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hz.amk.R;
import com.hz.amk.common.base.ListBaseAdapter;
import com.hz.amk.common.manager.UIManager;
import com.hz.amk.common.utils.Utils;
import com.hz.amk.mine.model.NoticeModel;
import com.hz.amk.mine.view.NoticeDetailsActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 公司公告列表：标题与日期，点击打开公告详情
 */
public class NoticeListAdapter extends ListBaseAdapter<NoticeModel.Notice> {

    public NoticeListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final NoticeModel.Notice model = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            // Same row layout as the news list.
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

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) return;
                Map<String, Object> map = new HashMap<>();
                map.put("title", model.getTitle());
                map.put("time", model.getCreateDateStr());
                map.put("content", model.getContent());
                UIManager.switcher(context, map, NoticeDetailsActivity.class);
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView title_tv;
        TextView time_tv;
    }
}
