/*
 * Fetches the message-center summary and the new-message data from the server, and hands each
 * successful result to an attached MessageCenterView. Each request builds the common parameter map
 * and sends it through the NetWorks singleton. The reply comes back in a MyObserver callback. A
 * reply with code 200 goes to the view, while any other code or a transport error becomes a toast.
 * setMessageCenterView must run before a reply arrives, and detachView clears the view.
 */
package com.hz.amk.mine.presenter;

import android.content.Context;

import com.hz.amk.common.UrlConfig;
import com.hz.amk.common.base.BaseApplication;
import com.hz.amk.common.base.BasePresenter;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.net.MyObserver;
import com.hz.amk.common.net.NetWorks;
import com.hz.amk.mine.impl.MessageCenterView;
import com.hz.amk.mine.model.MessageCenterModel;
import com.hz.amk.mine.model.MessageNewModel;

import java.util.Map;

public class MessageCenterPresenter extends BasePresenter {
    /**
     * Null until setMessageCenterView runs, and again after detachView. A reply that arrives then
     * throws NullPointerException inside onNext, which the catch block prints and swallows.
     */
    private MessageCenterView messageCenterView;

    public MessageCenterPresenter(Context context) {
        super(context);
    }

    public void setMessageCenterView(MessageCenterView messageCenterView) {
        this.messageCenterView = messageCenterView;
    }

    @Override
    protected void detachView() {
        this.messageCenterView = null;
    }

    /**
     * Sends only the common parameters, with no token added. The Context argument shadows the
     * inherited field and is used for both the request and the toasts.
     */
    public void getMessageCenterData(Context context) {
        Map<String, String> map = UrlConfig.getCommonMap();
        NetWorks.getInstance().getNewNotice(context, map, new MyObserver<MessageCenterModel>() {
            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, "访问错误");
            }

            @Override
            public void onNext(MessageCenterModel response) {
                try {
                    if (200 == response.getCode()) {
                        messageCenterView.onGetMessageCenterData(response);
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
     * Unlike getMessageCenterData, this adds the current token from BaseApplication before
     * sending.
     */
    public void getNewMessage(Context context) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token", BaseApplication.getInstance().getToken());
        NetWorks.getInstance().getNewMessage(context, map, new MyObserver<MessageNewModel>() {
            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, "访问错误");
            }

            @Override
            public void onNext(MessageNewModel response) {
                try {
                    if (200 == response.getCode()) {
                        messageCenterView.onGetNewMessage(response);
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
