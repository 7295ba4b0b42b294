/*
 * Callbacks for a QR-code payment screen, delivering the generated code and the order's details
 * along with loading and failure signals.
 */
package com.hz.amk.home.impl;

import com.hz.amk.home.model.PayQrCodeModel;
import com.hz.amk.mine.model.OrderDetailsModel;

public interface RechargePSJView {

    //生成二维码
    void onPayQrCode(PayQrCodeModel item);

    //商城订单详情
    void onGetOrderDetailsData(OrderDetailsModel orderDetailsModel);

    //开始请求网络
    void onGetDataLoading(boolean flag);

    //网络加载失败
    void onNetLoadingFail();
}
