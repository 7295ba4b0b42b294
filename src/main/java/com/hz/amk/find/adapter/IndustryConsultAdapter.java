/*
 * Lists up to four news headlines, each followed by its creation date in a smaller grey style, and
 * opens a detail screen on tap. getCount caps the number of rows. getView reuses rows through a
 * ViewHolder and builds the styled text with the shared TextStyle. A tap passes the title, date
 * and content in a map to UIManager.switcher for NoticeDetailsActivity.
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
import com.hz.amk.common.utils.TextStyleUtils;
import com.hz.amk.find.model.NewsModel;
import com.hz.amk.mine.view.NoticeDetailsActivity;

import java.util.HashMap;
import java.util.Map;

public class IndustryConsultAdapter extends ListBaseAdapter<NewsModel.News> {

    /**
     * Field initializers run after super(context), so context is already set here. This one
     * styler, grey at size 12, is shared by every row and is cleared before each use.
     */
    TextStyleUtils.TextStyle ts = new TextStyleUtils.TextStyle(context.getResources().getColor(R.color.color_99), 12);

    public IndustryConsultAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        int count = 0;
        if (getDatas() != null) {
            count = getDatas().size();
            if (count > 0) {
                return count >= 4 ? 4 : count;
            }
        }
        return count;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final NewsModel.News model = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_find_consult_item, null);
            viewHolder = new ViewHolder();
            viewHolder.consult_title_tv = convertView.findViewById(R.id.consult_title_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // The leading space keeps the date apart from the title; only the date part takes the grey
        // colour and the smaller size.
        viewHolder.consult_title_tv.setText(
                ts.clear()
                        .span(model.getTitle())
                        .spanColorAndSize(" " + model.getCreateDateStr())
                        .getText());

        // Attached on every bind so a recycled row opens its current news item.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        TextView consult_title_tv;
    }
}
