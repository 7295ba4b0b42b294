/*
 * Loads the user's delivery addresses and hands the reply to the attached AddressListView.
 * setAddressListView must be called before the reply arrives, and detachView clears it.
 */
package com.hz.amk.mine.presenter;

import android.content.Context;

import com.hz.amk.common.UrlConfig;
import com.hz.amk.common.base.BaseApplication;
import com.hz.amk.common.base.BasePresenter;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.net.MyObserver;
import com.hz.amk.common.net.NetWorks;
import com.hz.amk.mine.impl.AddressListView;
import com.hz.amk.mine.model.AddressListModel;

import java.util.Map;

/**
 * 收货地址列表
 */
public class AddressListPresenter extends BasePresenter {
    private AddressListView addressListView;

    public AddressListPresenter(Context context) {
        super(context);
    }

    public void setAddressListView(AddressListView addressListView) {
        this.addressListView = addressListView;
    }

    @Override
    protected void detachView() {
        this.addressListView = null;
    }

    public void getAddressListData(Context context) {
        Map<String, String> map = UrlConfig.getCommonMap();
        // The request carries only the common parameters and the token, with no paging or filter
        // keys.
        map.put("token", BaseApplication.getInstance().getToken());
        NetWorks.getInstance().getAddressList(context, map, new MyObserver<AddressListModel>() {
            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, "访问错误");
            }

            @Override
            public void onNext(AddressListModel response) {
                // Code 200 passes the whole model to onGetAddressData, and any other code toasts
                // the server msg. An exception, such as one thrown by a cleared view, is printed.
                try {
                    if (200 == response.getCode()) {
                        addressListView.onGetAddressData(response);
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
