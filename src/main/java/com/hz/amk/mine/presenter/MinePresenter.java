/*
 * Loads the user's profile data and avatar URL, and uploads a new avatar image, reporting each
 * result to a MineView. The view's loading flag is shared state. setLoadingView sets it true on
 * each reply from getMineData and updateMyPic, and initLoadingView sets it false. getMineData and
 * getMineHeadPic send the common map plus the token, while updateMyPic builds a multipart body
 * instead. Non-200 replies show a toast, except in getMineHeadPic.
 */
package com.hz.amk.mine.presenter;

import android.content.Context;

import com.hz.amk.common.UrlConfig;
import com.hz.amk.common.base.BaseApplication;
import com.hz.amk.common.base.BasePresenter;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.net.MyObserver;
import com.hz.amk.common.net.NetWorks;
import com.hz.amk.common.utils.LogUtils;
import com.hz.amk.mine.impl.MineView;
import com.hz.amk.mine.model.MineModel;
import com.hz.amk.mine.model.UpdateMyPicModel;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 用户中心
 *
 */
public class MinePresenter extends BasePresenter {
    /**
     * Null until setMineView runs and again after detachView. Inside onNext, a call on a null view
     * is caught and printed.
     */
    private MineView mineView;

    public MinePresenter(Context context) {
        super(context);
    }

    public void setMineView(MineView mineView) {
        this.mineView = mineView;
    }

    @Override
    protected void detachView() {
        this.mineView = null;
    }

    public void getMineData(Context context) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token", BaseApplication.getInstance().getToken());
        NetWorks.getInstance().getMine(context, map, new MyObserver<MineModel>() {
            @Override
            public void onError(Throwable e) {
                // getMineData's onError is the only place that calls onNetLoadingFail;
                // setLoadingView is not reached when the request fails.
                ToastManager.showToast(context, "访问错误");
                // 更改网络数据访问状态
                mineView.onNetLoadingFail();
            }

            @Override
            public void onNext(MineModel response) {
                try {
                    // Runs before the code check, so every delivered reply, whether success or
                    // not, calls onGetDataLoading(true) on the view.
                    setLoadingView();
                    if (200 == response.getCode()) {
                        if (response != null) {
                            mineView.onGetMineData(response);
                        }
                    } else {
                        // A non-200 reply that carries no message shows nothing at all.
                        if (response != null && response.getMsg() != null) {
                            ToastManager.showToast(context, response.getMsg());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void getMineHeadPic(Context context) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token", BaseApplication.getInstance().getToken());

        // Failures are only logged, and non-200 codes are ignored, so in those cases the view is
        // not touched.
        NetWorks.getInstance().getMinePic(context, map, new MyObserver<UpdateMyPicModel>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.e(e);
            }

            @Override
            public void onNext(UpdateMyPicModel response) {
                try {
                    if (200 == response.getCode()) {
                        mineView.onUpdateMyPic(response.getUrl());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void updateMyPic(Context context, String imagePath) {
        File file = new File(imagePath);
        // The image is wrapped as a multipart part named file that carries the file's own name.
        // OkHttp reads the file contents when the request body is written, not at this line.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        // The token, the app version and the literal platform name android travel as separate text
        // parts beside the file. They take the place of the common parameter map used by the other
        // requests.
        RequestBody tokenBody = RequestBody.create(MediaType.parse("multipart/form-data"), BaseApplication.getInstance().getToken());
        RequestBody versionBody = RequestBody.create(MediaType.parse("multipart/form-data"), BaseApplication.getInstance().appVersion);
        RequestBody platformBody = RequestBody.create(MediaType.parse("multipart/form-data"), "android");

        NetWorks.getInstance().updateMyPic(context, body, tokenBody, versionBody, platformBody, new MyObserver<UpdateMyPicModel>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.e(e);
            }

            @Override
            public void onNext(UpdateMyPicModel response) {
                try {
                    setLoadingView();
                    if (200 == response.getCode()) {
                        // A success passes only the returned URL to the view, through the same
                        // callback that getMineHeadPic uses.
                        mineView.onUpdateMyPic(response.getUrl());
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
     * Sets the view's loading flag to false; it pairs with setLoadingView, which sets it true when
     * a reply arrives.
     */
    public void initLoadingView(){
        mineView.onGetDataLoading(false);
    }

    /**
     * 设置加载视图
     */
    public void setLoadingView(){
        mineView.onGetDataLoading(true);
    }
}
