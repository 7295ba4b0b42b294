/*
 * Sends the getMine request and the add-oil-card request, and passes each successful reply to the
 * attached AddOilCardView. setAddOilCardView must run before a reply arrives, and detachView
 * clears it. Both methods build the common map plus the user token and send it through NetWorks. A
 * transport failure shows a fixed error toast; code 200 goes to the view, and any other code
 * toasts the server msg.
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
import com.hz.amk.mine.impl.AddOilCardView;
import com.hz.amk.mine.model.MineModel;

import java.util.Map;

/**
 * 添加油卡
 */
public class AddOilCardPresenter extends BasePresenter {
    private AddOilCardView addOilCardView;

    public AddOilCardPresenter(Context context) {
        super(context);
    }

    public void setAddOilCardView(AddOilCardView addOilCardView) {
        this.addOilCardView = addOilCardView;
    }

    @Override
    protected void detachView() {
        this.addOilCardView = null;
    }

    /**
     * Same getMine request as MinePresenter; the screen reads its sign.
     */
    public void getMineOilListData(Context context) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token", BaseApplication.getInstance().getToken());
        NetWorks.getInstance().getMine(context, map, new MyObserver<MineModel>() {
            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, "访问错误");
            }

            @Override
            public void onNext(MineModel response) {
                try {
                    if (200 == response.getCode()) {
                        // A view cleared by detachView makes this call throw a
                        // NullPointerException, which the catch below prints.
                        addOilCardView.onGetMineData(response);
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
     * 添加油卡
     *
     * @param name   持卡人
     * @param type   "1" 中石油，"2" 中石化
     * @param cardNo 卡号（无空格）
     * @param phone  手机号
     */
    public void getAddOilCardData(Context context, String name, String type, String cardNo, String phone) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token", BaseApplication.getInstance().getToken());
        map.put("name", name);
        // The request keys differ from the parameter names: type goes as "oilType" and cardNo as
        // "oliCardNo". For example, type "2" with cardNo "123" sends oilType=2 and oliCardNo=123.
        map.put("oilType", type);
        map.put("oliCardNo", cardNo);
        map.put("phone", phone);
        NetWorks.getInstance().getAddOilCard(context, map, new MyObserver<BaseModel>() {
            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, "访问错误");
            }

            @Override
            public void onNext(BaseModel response) {
                try {
                    if (200 == response.getCode()) {
                        // Success goes to onGetAddOilCard, a different callback from the one that
                        // gets the getMine reply.
                        addOilCardView.onGetAddOilCard(response);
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
