/*
 * Fetches a given page of news for a paged list and hands it to the NewsListView set through
 * setNewsListView. The request adds currPage to the common parameters. A reply with code 200
 * delivers the model, other codes show the server's message as a toast, and network errors show a
 * generic toast. Unlike the news call in FindPresenter, this one reports neither loading state nor
 * failure to the view.
 */
package com.hz.amk.find.presenter;

import android.content.Context;

import com.hz.amk.common.UrlConfig;
import com.hz.amk.common.base.BasePresenter;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.net.MyObserver;
import com.hz.amk.common.net.NetWorks;
import com.hz.amk.find.impl.NewsListView;
import com.hz.amk.find.model.NewsModel;

import java.util.Map;

public class NewsListPresenter extends BasePresenter {
    private NewsListView newsListView;

    public NewsListPresenter(Context context) {
        super(context);
    }

    @Override
    protected void detachView() {
        newsListView = null;
    }

    public void setNewsListView(NewsListView newsListView) {
        this.newsListView = newsListView;
    }

    public void getAllNews(final Context context, int currPage) {
        Map<String, String> map = UrlConfig.getCommonMap();
        // The page number is converted to a string, so 3 becomes "3".
        map.put("currPage", currPage + "");
        NetWorks.getInstance().getAllNews(context, map, new MyObserver<NewsModel>() {
            @Override
            public void onNext(NewsModel newsModel) {
                // Exceptions while handling the reply are caught and printed, for example when
                // detachView has already cleared the view.
                try {
                    if (200 == newsModel.getCode()) {
                        if (newsModel != null) {
                            newsListView.onGetNewsData(newsModel);
                        }
                    } else {
                        if (newsModel != null && newsModel.getMsg() != null) {
                            ToastManager.showToast(context, newsModel.getMsg());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, "访问错误");
            }
        });
    }
}
