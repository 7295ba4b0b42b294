package com.hz.amk.widget.marquee.util;

import android.view.View;

/**
 * Click on one item: its view, its data and its 0-based position.
 */
public interface OnItemClickListener {
    void onItemClickListener(View mView, Object mData, int mPosition);
}
