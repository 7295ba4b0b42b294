package com.hz.amk.common.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the ListView/GridView adapters: holds the item list; subclasses write getView.
 */
public abstract class ListBaseAdapter<T> extends BaseAdapter {

    protected Context context;
    private List<T> datas = new ArrayList<>();

    public ListBaseAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<T> getDatas() {
        return datas;
    }

    /**
     * Replaces the items (null clears them) and refreshes the list.
     */
    public void setDatas(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : new ArrayList<>(datas);
        notifyDataSetChanged();
    }

    /**
     * Appends the items (a next page) and refreshes the list.
     */
    public void addDatas(List<T> datas) {
        if (datas != null) {
            this.datas.addAll(datas);
        }
        notifyDataSetChanged();
    }
}
