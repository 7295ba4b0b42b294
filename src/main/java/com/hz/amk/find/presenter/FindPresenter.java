/*
 * Drives the find screen by fetching the first page of news, the latest notices and the
 * new-message state, and passes each result to the FindView set by setFindView. Every request
 * starts from UrlConfig's common parameters: the news request adds currPage 1, and the message
 * request adds the user's token. A reply with code 200 goes to the matching view callback, other
 * codes show the server's message as a toast, and network errors show a generic toast. The loading
 * display runs through onGetDataLoading: initLoadingView passes false, and a successful news reply
 * passes true.
 */
package com.hz.amk.find.presenter;

import android.content.Context;

import com.hz.amk.common.UrlConfig;
import com.hz.amk.common.base.BaseApplication;
import com.hz.amk.common.base.BasePresenter;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.net.MyObserver;
import com.hz.amk.common.net.NetWorks;
import com.hz.amk.find.impl.FindView;
import com.hz.amk.find.model.NewsModel;
import com.hz.amk.mine.model.MessageCenterModel;
import com.hz.amk.mine.model.MessageNewModel;

import java.util.Map;

public class FindPresenter extends BasePresenter {
    private FindView findView;

    public FindPresenter(Context context) {
        super(context);
    }

    @Override
    protected void detachView() {
        findView = null;
    }

    public void setFindView(FindView findView) {
        this.findView = findView;
    }

    public void getAllNews(final Context context) {
        Map<String, String> map = UrlConfig.getCommonMap();
        // Only page 1 is requested here.
        map.put("currPage", 1 + "");
        NetWorks.getInstance().getAllNews(context, map, new MyObserver<NewsModel>() {
            @Override
            public void onNext(NewsModel newsModel) {
                try {
                    if (200 == newsModel.getCode()) {
                        if (newsModel != null) {
                            findView.onGetNewsData(newsModel);
                        }
                        // Sent with true after the news is delivered, so the view leaves the state
                        // that initLoadingView set with false.
                        findView.onGetDataLoading(true);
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
                // Only the news request reports a network failure to the view; the notice and
                // message requests just show the toast.
                findView.onNetLoadingFail();
            }
        });
    }

    public void getMessageCenterData(final Context context) {
        Map<String, String> map = UrlConfig.getCommonMap();
        NetWorks.getInstance().getNewNotice(context, map, new MyObserver<MessageCenterModel>() {
            @Override
            public void onNext(MessageCenterModel messageCenterModel) {
                // Exceptions while handling the reply are caught and printed, including the case
                // where detachView has already cleared findView.
                try {
                    if (200 == messageCenterModel.getCode()) {
                        findView.onGetMessageCenterData(messageCenterModel);
                    } else {
                        ToastManager.showToast(context, messageCenterModel.getMsg());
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


    public void getNewMessage(final Context context) {
        Map<String, String> map = UrlConfig.getCommonMap();
        // Only this request carries the user token, which is read from BaseApplication at the
        // moment of the call.
        map.put("token", BaseApplication.getInstance().getToken());

        NetWorks.getInstance().getNewMessage(context, map, new MyObserver<MessageNewModel>() {
            @Override
            public void onNext(MessageNewModel model) {
                try {
                    if (200 == model.getCode()) {
                        findView.onGetNewMessage(model);
                    } else {
                        ToastManager.showToast(context, model.getMsg());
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

    /**
     * Uses findView without a null check, so setFindView must have been called first.
     */
    public void initLoadingView() {
        findView.onGetDataLoading(false);
    }
}
