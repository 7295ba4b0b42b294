/*
 * Fetches the notice list with only the common parameters and no token. A code 200 reply goes to a
 * NoticeView; otherwise it shows the server message, or a generic toast on a transport error.
 * setNoticeView must run before the reply arrives, and detachView clears the view.
 */
package com.hz.amk.mine.presenter;

import android.content.Context;

import com.hz.amk.common.UrlConfig;
import com.hz.amk.common.base.BasePresenter;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.net.MyObserver;
import com.hz.amk.common.net.NetWorks;
import com.hz.amk.mine.impl.NoticeView;
import com.hz.amk.mine.model.NoticeModel;

import java.util.Map;

/**
* 公告页面
*
* */
public class NoticePresenter extends BasePresenter {
    /**
     * While this is null, a reply's call on it throws inside onNext and is only printed.
     */
    private NoticeView noticeView;

    public NoticePresenter(Context context) {
        super(context);
    }

    public void setNoticeView(NoticeView noticeView) {
        this.noticeView = noticeView;
    }

    @Override
    protected void detachView() {
        this.noticeView = null;
    }

    /**
     * 获取公告列表
     *
     * @param context
     */
    public void getNoticeListData(Context context) {
        Map<String, String> map = UrlConfig.getCommonMap();
        // Uses the Context argument, which shadows the context field from BasePresenter, for both
        // the request and the toasts.
        NetWorks.getInstance().getNoticeList(context, map, new MyObserver<NoticeModel>() {
            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, "访问错误");
            }

            @Override
            public void onNext(NoticeModel response) {
                try {
                    if (200 == response.getCode()) {
                        noticeView.onGetNoticeData(response);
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
