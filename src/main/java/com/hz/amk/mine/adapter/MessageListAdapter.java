/*
 * Binds message items to list rows and tracks which row is expanded. getView fills title, time and
 * the same content text into two views, greys the text for read-status "1" and blacks it for "0",
 * then shows either content_tv or content1_tv and the matching arrow image depending on the row's
 * entry in states. clearStates is the toggle that rewrites those entries so at most one row is
 * marked expanded, and getView reads them the next time rows are drawn.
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
import com.hz.amk.mine.model.MessageListModel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class MessageListAdapter extends ListBaseAdapter<MessageListModel.MessageList> {

    /**
     * Expanded flags keyed by the row position as a string, not by message identity; nothing here
     * clears the map, so after setDatas an entry follows the position, not the message that was
     * there.
     */
    private HashMap<String, Boolean> states = new HashMap<String, Boolean>();

    public MessageListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final MessageListModel.MessageList model = getItem(position);
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflates without a parent; the holder is stored as the view's tag so recycled rows
            // skip the findViewById lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_msg_item, null);
            holder = new ViewHolder();
            holder.title_tv = (TextView) convertView.findViewById(R.id.title_tv);
            holder.time_tv = (TextView) convertView.findViewById(R.id.time_tv);
            holder.content_tv = (TextView) convertView.findViewById(R.id.content_tv);
            holder.content1_tv = (TextView) convertView.findViewById(R.id.content1_tv);
            holder.top_img = (ImageView) convertView.findViewById(R.id.top_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.title_tv.setText(model.getTitle());
        holder.time_tv.setText(model.getCreateDateStr());
        holder.content_tv.setText(model.getContent());
        // Both content views get identical text; only which one is visible differs between the
        // collapsed and expanded states.
        holder.content1_tv.setText(model.getContent());
        holder.top_img.setBackgroundResource(R.mipmap.img_up_bottom);

        holder.content_tv.setVisibility(View.VISIBLE);
        holder.content1_tv.setVisibility(View.GONE);

        // A status other than "0" or "1" leaves the text colours from whatever message last used
        // this recycled row.
        if (model.getMessStatus() != null) {
            if (model.getMessStatus().equals("0")) {
                holder.title_tv.setTextColor(context.getResources().getColor(R.color.text_color_black));
                holder.content_tv.setTextColor(context.getResources().getColor(R.color.text_color_black));
                holder.content1_tv.setTextColor(context.getResources().getColor(R.color.text_color_black));
                holder.time_tv.setTextColor(context.getResources().getColor(R.color.text_color_black));
            } else if (model.getMessStatus() != null && model.getMessStatus().equals("1")) {
                holder.title_tv.setTextColor(context.getResources().getColor(R.color.text_color_light_gray));
                holder.content_tv.setTextColor(context.getResources().getColor(R.color.text_color_light_gray));
                holder.content1_tv.setTextColor(context.getResources().getColor(R.color.text_color_light_gray));
                holder.time_tv.setTextColor(context.getResources().getColor(R.color.text_color_light_gray));
            }
        }

        // The null check comes first because a row shown for the first time has no entry, and
        // unboxing a null Boolean would throw.
        if (getStates(position) != null && getStates(position)) {

            holder.top_img.setBackgroundResource(R.mipmap.img_top);
            holder.content_tv.setVisibility(View.GONE);
            holder.content1_tv.setVisibility(View.VISIBLE);
        } else {
            // Records an explicit false so clearStates can later read this position without
            // getting null.
            setStates(position);
            holder.top_img.setBackgroundResource(R.mipmap.img_up_bottom);
            holder.content_tv.setVisibility(View.VISIBLE);
            holder.content1_tv.setVisibility(View.GONE);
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
     * Accordion toggle: if the row is expanded it is collapsed, otherwise every row is collapsed
     * and this one expanded. Example: {0=false, 1=true}, clearStates(0) gives {0=true, 1=false};
     * calling it again gives {0=false, 1=false}. It expects an entry for the position, which
     * getView writes on first display.
     */
    public void clearStates(int position) {

        if (getStates(position)) {
            states.put(String.valueOf(position), false);
        } else {
            Iterator it = states.keySet().iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                states.put(key, false);
            }
            states.put(String.valueOf(position), true);
        }
    }

    @Override
    public void setDatas(List<MessageListModel.MessageList> datas) {
        super.setDatas(datas);
    }

    class ViewHolder {
        TextView title_tv;
        TextView time_tv;
        TextView content_tv;
        TextView content1_tv;
        ImageView top_img;
    }
}
