/*
 * Builds one TextView per text for MarqueeView, which reads getData and getViews by the same
 * index, so both lists must keep the same length and order.
 */
package com.hz.amk.widget.marquee;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes one single-line TextView per text for a MarqueeView.
 */
public class SimpleMF<E extends CharSequence> {
    private Context mContext;
    private List<E> data = new ArrayList<>();
    private List<TextView> views = new ArrayList<>();

    public SimpleMF(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<E> data) {
        // A null list becomes empty and gives no views; views is cleared first so each call
        // replaces every TextView of an earlier list.
        this.data = data == null ? new ArrayList<E>() : data;
        views.clear();
        for (E text : this.data) {
            TextView textView = new TextView(mContext);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setText(text);
            views.add(textView);
        }
    }

    List<E> getData() {
        return data;
    }

    List<TextView> getViews() {
        return views;
    }
}
