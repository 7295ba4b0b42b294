/*
 * Creates, edits and deletes delivery addresses, each through its own request that reports success
 * to a matching AddressAddView callback. Every method starts from the common map plus the user
 * token. Add sends name, phone, address and isDefault; modify sends the same plus the address id;
 * delete sends only the id. The view must be set before a reply arrives and is cleared by
 * detachView.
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
import com.hz.amk.mine.impl.AddressAddView;

import java.util.Map;

/**
 * 新增、修改、删除收货地址
 */
public class AddressAddPresenter extends BasePresenter {
    private AddressAddView addressAddView;

    public AddressAddPresenter(Context context) {
        super(context);
    }

    public void setAddressAddView(AddressAddView addressAddView) {
        this.addressAddView = addressAddView;
    }

    @Override
    protected void detachView() {
        this.addressAddView = null;
    }

    /**
     * 新增地址
     *
     * @param isDefault "1" 默认地址，"0" 否
     */
    public void getAddressAddData(Context context, String name, String phone, String address, String isDefault) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token", BaseApplication.getInstance().getToken());
        map.put("name", name);
        map.put("phone", phone);
        map.put("address", address);
        map.put("isDefault", isDefault);
        // A transport failure shows a fixed error toast. Code 200 goes to onGetAddressAdd, and any
        // other code toasts the server msg.
        NetWorks.getInstance().getAddressAdd(context, map, new MyObserver<BaseModel>() {
            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, "访问错误");
            }

            @Override
            public void onNext(BaseModel response) {
                // If the view has been cleared, the call throws a NullPointerException that this
                // catch prints, so the reply is dropped.
                try {
                    if (200 == response.getCode()) {
                        addressAddView.onGetAddressAdd(response);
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
     * 修改地址
     *
     * @param id 地址ID
     */
    public void getAddressModifyData(Context context, String id, String name, String phone, String address, String isDefault) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token", BaseApplication.getInstance().getToken());
        // The id tells the server which stored address to change; apart from it, this request
        // carries the same fields as an add.
        map.put("id", id);
        map.put("name", name);
        map.put("phone", phone);
        map.put("address", address);
        map.put("isDefault", isDefault);
        NetWorks.getInstance().getAddressModify(context, map, new MyObserver<BaseModel>() {
            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, "访问错误");
            }

            @Override
            public void onNext(BaseModel response) {
                try {
                    if (200 == response.getCode()) {
                        // Edits report to onGetAddressModify, not onGetAddressAdd.
                        addressAddView.onGetAddressModify(response);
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
     * 删除地址
     *
     * @param id 地址ID
     */
    public void getAddressDelete(Context context, String id) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token", BaseApplication.getInstance().getToken());
        // Only the id and token are added; a delete sends no name, phone or address.
        map.put("id", id);
        NetWorks.getInstance().getAddressDelete(context, map, new MyObserver<BaseModel>() {
            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, "访问错误");
            }

            @Override
            public void onNext(BaseModel response) {
                try {
                    if (200 == response.getCode()) {
                        // Deletions report to onGetAddressDelete. Failures take the same toast
                        // path as the other two requests.
                        addressAddView.onGetAddressDelete(response);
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
