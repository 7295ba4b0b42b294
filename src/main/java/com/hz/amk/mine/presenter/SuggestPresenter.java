/*
 * Sends user feedback in two independent requests. getUpLoadImg posts an image as text and hands a
 * code-200 SuggestModel to the view's onUploadImgData. getSuggest posts the feedback text with an
 * image path and hands a code-200 BaseModel to onSuggestData. Nothing here chains them, so
 * uploading first and passing the path to getSuggest is the caller's job. Both requests add the
 * login token and toast the server message on other codes, or a fixed message on network failure.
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
import com.hz.amk.mine.impl.SuggestView;
import com.hz.amk.mine.model.SuggestModel;

import java.util.Map;

/**
 * 意见反馈：上传图片与提交内容
 */
public class SuggestPresenter extends BasePresenter {
    /**
     * Shared by both callbacks; null before setSuggestView and after detachView.
     */
    private SuggestView suggestView;

    public SuggestPresenter(Context context) {
        super(context);
    }

    public void setSuggestView(SuggestView suggestView) {
        this.suggestView = suggestView;
    }

    @Override
    protected void detachView() {
        this.suggestView = null;
    }

    /**
     * 上传图片
     *
     * @param img 图片的 Base64 文本，作为表单字段 img 发送
     */
    public void getUpLoadImg(Context context, String img) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token", BaseApplication.getInstance().getToken());
        // The whole encoded image is a single map value, with no size check or compression here.
        map.put("img", img);
        NetWorks.getInstance().getUpLoadImg(context, map, new MyObserver<SuggestModel>() {
            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, "访问错误");
            }

            @Override
            public void onNext(SuggestModel response) {
                try {
                    if (200 == response.getCode()) {
                        suggestView.onUploadImgData(response);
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
     * 提交反馈
     *
     * @param content 反馈内容
     * @param imgUrl  已上传图片的路径，可为空
     */
    public void getSuggest(Context context, String content, String imgUrl) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token", BaseApplication.getInstance().getToken());
        map.put("content", content);
        // imgUrl is put as given, with no check for empty or null.
        map.put("imgUrl", imgUrl);
        NetWorks.getInstance().getSuggest(context, map, new MyObserver<BaseModel>() {
            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, "访问错误");
            }

            @Override
            public void onNext(BaseModel response) {
                // Exceptions from either view callback are printed and swallowed, which also
                // absorbs a reply that arrives after detachView.
                try {
                    if (200 == response.getCode()) {
                        suggestView.onSuggestData(response);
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
