/*
 * Loads the user's message list and sends two kinds of update request: one for all messages and
 * one for a single message by id. Results go to an attached MessageListView. Every request adds
 * the current token to the common parameter map and sends it through the NetWorks singleton, using
 * the context inherited from BasePresenter. Code 200 replies go to the view, and anything else,
 * including transport errors, shows a toast. Both update calls report to the same
 * onGetUpdateMessage callback, so the view cannot tell them apart by callback.
 */
package com.hz.amk.mine.presenter;

import android.content.Context;

import com.hz.amk.common.UrlConfig;
import com.hz.amk.common.base.BaseApplication;
import com.hz.amk.common.base.BaseModel;
import com.hz.amk.common.base.BasePresenter;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.net.MyObserver;
import com.hz.amk.common.net.NetWorks;
import com.hz.amk.mine.impl.MessageListView;
import com.hz.amk.mine.model.MessageListModel;

import java.util.Map;

/**
 * 消息列表
 *
 */
public class MessageListPresenter extends BasePresenter {
    /**
     * Set by setMessageListView and cleared by detachView. While it is null, a reply's call on it
     * throws inside onNext and is caught and printed there.
     */
    private MessageListView messageListView;

    public MessageListPresenter(Context context) {
        super(context);
    }

    public void setMessageListView(MessageListView messageListView) {
        this.messageListView = messageListView;
    }

    @Override
    protected void detachView() {
        this.messageListView = null;
    }

    /**
     * Takes no Context parameter, so both the request and the toasts use the context field from
     * BasePresenter.
     */
    public void getMessageListData() {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token", BaseApplication.getInstance().getToken());
        NetWorks.getInstance().getMessageList(context, map, new MyObserver<MessageListModel>() {
            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, "访问错误");
            }

            @Override
            public void onNext(MessageListModel response) {
                try {
                    if (200 == response.getCode()) {
                        messageListView.onGetMessageData(response);
                    } else {
                        ToastManager.showToast(context, response.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends only the common parameters plus the token, with no id, in contrast to
     * getUpdateOneMessageData.
     */
    public void getUpdateMessageData() {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token", BaseApplication.getInstance().getToken());
        NetWorks.getInstance().getUpdateMessage(context, map, new MyObserver<BaseModel>() {
            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, "访问错误");
            }

            @Override
            public void onNext(BaseModel response) {
                try {
                    if (200 == response.getCode()) {
                        messageListView.onGetUpdateMessage(response);
                    } else {
                        ToastManager.showToast(context, response.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The id is put into the map exactly as given and sent together with the token and the common
     * parameters. A success reuses onGetUpdateMessage with the bare BaseModel.
     */
    public void getUpdateOneMessageData(String id) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("id", id);
        map.put("token", BaseApplication.getInstance().getToken());
        NetWorks.getInstance().getUpdateOneMessage(context, map, new MyObserver<BaseModel>() {
            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, "访问错误");
            }

            @Override
            public void onNext(BaseModel response) {
                try {
                    if (200 == response.getCode()) {
                        messageListView.onGetUpdateMessage(response);
                    } else {
                        ToastManager.showToast(context, response.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
