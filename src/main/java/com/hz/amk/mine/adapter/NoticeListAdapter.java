/*
 * Reuses NewsListAdapter unchanged; the constructor only passes the context on.
 */
package com.hz.amk.mine.adapter;

import android.content.Context;

import com.hz.amk.find.adapter.NewsListAdapter;

/**
 * 公司公告列表：与资讯列表相同的行，点击打开公告详情
 */
public class NoticeListAdapter extends NewsListAdapter {

    public NoticeListAdapter(Context context) {
        super(context);
    }
}
