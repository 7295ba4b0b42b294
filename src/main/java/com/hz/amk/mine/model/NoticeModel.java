package com.hz.amk.mine.model;

import com.hz.amk.common.base.BaseModel;
import com.hz.amk.find.model.NewsModel;

import java.util.List;

/**
 * 公告 list: each notice has the fields of a news item (title, createDateStr, HTML content).
 */
public class NoticeModel extends BaseModel {

    private List<NewsModel.News> list;

    public List<NewsModel.News> getList() {
        return list;
    }
}
