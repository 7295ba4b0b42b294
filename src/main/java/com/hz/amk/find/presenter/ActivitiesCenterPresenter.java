/*
 * Requests one page of activities and forwards it to the attached view. setActivitiesCenterView
 * must be called before getActivitiesList, and detachView clears the view. The request starts from
 * UrlConfig's common parameters with currPage added. A reply with code 200 goes to
 * onGetActivitiesData, any other code shows the server's message as a toast, and a network error
 * shows a generic toast.
 */
package com.hz.amk.find.presenter;

import android.content.Context;

import com.hz.amk.common.UrlConfig;
import com.hz.amk.common.base.BasePresenter;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.net.MyObserver;
import com.hz.amk.common.net.NetWorks;
import com.hz.amk.find.impl.ActivitiesCenterView;
import com.hz.amk.find.model.ActivitiesCenterModel;

import java.util.Map;

public class ActivitiesCenterPresenter extends BasePresenter {

    ActivitiesCenterView activitiesCenterView;

    public ActivitiesCenterPresenter(Context context) {
        super(context);
    }

    public void setActivitiesCenterView(ActivitiesCenterView activitiesCenterView) {
        this.activitiesCenterView = activitiesCenterView;
    }

    public void getActivitiesList(final Context context, int currPage) {
        Map<String, String> map = UrlConfig.getCommonMap();
        // The page number is sent as a string, so 2 becomes "2".
        map.put("currPage", currPage + "");
        NetWorks.getInstance().getActivitiesList(context, map, new MyObserver<ActivitiesCenterModel>() {
            @Override
            public void onNext(ActivitiesCenterModel activitiesCenterModel) {
                // Any exception while handling the reply is caught and printed instead of crashing
                // the callback, for example when detachView has cleared the view before the reply
                // arrives.
                try {
                    if (200 == activitiesCenterModel.getCode()) {
                        if (activitiesCenterModel != null) {
                            activitiesCenterView.onGetActivitiesData(activitiesCenterModel);
                        }
                    } else {
                        if (activitiesCenterModel != null && activitiesCenterModel.getMsg() != null) {
                            ToastManager.showToast(context, activitiesCenterModel.getMsg());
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

    @Override
    protected void detachView() {
        activitiesCenterView = null;
    }
}
