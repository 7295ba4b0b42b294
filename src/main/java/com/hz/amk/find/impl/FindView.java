/*
 * Callbacks through which FindPresenter delivers news, notices and new-message results, switches
 * the loading display and reports a failed network call.
 */
package com.hz.amk.find.impl;

import com.hz.amk.find.model.NewsModel;
import com.hz.amk.mine.model.MessageCenterModel;
import com.hz.amk.mine.model.MessageNewModel;

public interface FindView {
    void onGetNewsData(NewsModel model);

    void onGetDataLoading(boolean isShow);

    void onNetLoadingFail();

    void onGetMessageCenterData(MessageCenterModel model);

    void onGetNewMessage(MessageNewModel model);
}
