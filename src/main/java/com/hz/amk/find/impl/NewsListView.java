/*
 * Callback that receives a page of news fetched by NewsListPresenter.
 */
package com.hz.amk.find.impl;

import com.hz.amk.find.model.NewsModel;

public interface NewsListView {
    void onGetNewsData(NewsModel model);
}
