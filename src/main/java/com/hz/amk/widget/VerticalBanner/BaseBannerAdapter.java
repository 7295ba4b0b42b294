package com.hz.amk.widget.VerticalBanner;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a VerticalBannerView: getView makes a row view, setItem shows one item in it.
 * An empty or null list shows nothing.
 */
public abstract class BaseBannerAdapter<T> {
    private List<T> datas;

    public BaseBannerAdapter(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(VerticalBannerView parent);

    public abstract void setItem(View view, T data);
}
