/*
 * Fetches the goods of one mall category and hands the reply to the attached MallTypeListView. The
 * view must be set through setMallTypeListView before a reply arrives, and detachView clears it.
 * The request map holds the common parameters plus the user token and the category key.
 */
package com.hz.amk.mall.presenter;

import android.content.Context;

import com.hz.amk.common.UrlConfig;
import com.hz.amk.common.base.BaseApplication;
import com.hz.amk.common.base.BasePresenter;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.net.MyObserver;
import com.hz.amk.common.net.NetWorks;
import com.hz.amk.home.model.HomeMallModel;
import com.hz.amk.mall.impl.MallTypeListView;

import java.util.Map;

/**
 * 分类商品列表
 */
public class MallTypeListPresenter extends BasePresenter {
    private MallTypeListView mallTypeListView;

    public MallTypeListPresenter(Context context) {
        super(context);
    }

    public void setMallTypeListView(MallTypeListView mallTypeListView) {
        this.mallTypeListView = mallTypeListView;
    }

    @Override
    protected void detachView() {
        this.mallTypeListView = null;
    }

    /**
     * @param id 分类的 keystr，作为 category 发送
     */
    public void getMallTypeData(Context context, String id) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token", BaseApplication.getInstance().getToken());
        map.put("category", id);
        // A transport failure shows a fixed error toast. A reply with code 200 goes to the view,
        // and any other code shows the server's msg.
        NetWorks.getInstance().getMallTypeList(context, map, new MyObserver<HomeMallModel>() {
            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, "访问错误");
            }

            @Override
            public void onNext(HomeMallModel response) {
                // If detachView has already cleared the view, the call below throws a
                // NullPointerException, which this catch prints.
                try {
                    if (200 == response.getCode()) {
                        mallTypeListView.onMallTypeData(response);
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
