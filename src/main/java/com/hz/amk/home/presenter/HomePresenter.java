/*
 * Loads the home screen's data: banner, loop, popup, direct-recharge list, mall list and a
 * recharge list by type. Each request has its own NetWorks call and an observer that hands a
 * 200-code model to the attached HomeView. The requests are independent and may finish in any
 * order. Only the two recharge requests touch the loading state: initLoadingView passes false and
 * their replies pass true. Failures mostly toast a fixed message, and detachView clears the view.
 */
package com.hz.amk.home.presenter;

import android.content.Context;

import com.hz.amk.common.UrlConfig;
import com.hz.amk.common.base.BaseApplication;
import com.hz.amk.common.base.BasePresenter;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.net.MyObserver;
import com.hz.amk.common.net.NetWorks;
import com.hz.amk.home.impl.HomeView;
import com.hz.amk.home.model.HomeAppPop;
import com.hz.amk.home.model.HomeBannerModel;
import com.hz.amk.home.model.HomeLoopModel;
import com.hz.amk.home.model.HomeMallModel;
import com.hz.amk.home.model.HomeModel;

import java.util.Map;

public class HomePresenter extends BasePresenter {

    private HomeView homeView;

    public HomePresenter(Context context) {
        super(context);
    }

    /**
     * Must be called before any request or initLoadingView, because the onNext callbacks use
     * homeView without a null check.
     */
    public void setHomeView(HomeView homeView) {
        this.homeView = homeView;
    }

    @Override
    protected void detachView() {
        homeView = null;
    }

    /**
     * 获取首页Banner
     */
    public void getHomeBanner(final Context context) {

        // The Context parameter shadows the inherited one, so the observer toasts through the
        // caller's context. The banner, loop, home recharge and mall requests send no token.
        Map<String, String> map = UrlConfig.getCommonMap();
        NetWorks.getInstance().getHomeBanner(context, map, new MyObserver<HomeBannerModel>() {
            @Override
            public void onError(Throwable ex) {
                // A network failure only toasts a fixed message; the view gets no call.
                ToastManager.showToast(context,"访问错误");
            }

            @Override
            public void onNext(HomeBannerModel homeBannerModel) {
                try {
                    // Code 200 delivers the model; any other code toasts the server message when
                    // there is one and stays silent when the message is null.
                    if (200 == homeBannerModel.getCode()) {
                        if (homeBannerModel != null){
                            homeView.onGetHomeBannerData(homeBannerModel);
                        }
                    } else {
                        if (homeBannerModel != null && homeBannerModel.getMsg() != null){
                            ToastManager.showToast(context, homeBannerModel.getMsg());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取首页Loop数据
     */
    public void getHomeLoop(final Context context) {

        Map<String, String> map = UrlConfig.getCommonMap();
        NetWorks.getInstance().getHomeLoop(context, map, new MyObserver<HomeLoopModel>() {
            @Override
            public void onError(Throwable ex) {
                ToastManager.showToast(context,"访问错误");
            }

            @Override
            public void onNext(HomeLoopModel model) {
                try {
                    // Same handling as the banner request.
                    if (200 == model.getCode()) {
                        if (model != null){
                            homeView.onGetHomeLoopData(model);
                        }
                    } else {
                        if (model != null && model.getMsg() != null){
                            ToastManager.showToast(context, model.getMsg());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 主页的弹窗
     * @param context
     */
    public void getHomeAppPopImg(final Context context) {
        Map<String, String> map = UrlConfig.getCommonMap();
        // The popup request, unlike the banner and loop ones, carries the user token.
        map.put("token",BaseApplication.getInstance().getToken());
        NetWorks.getInstance().getHomeAppPopImg(context, map, new MyObserver<HomeAppPop>() {
            // A failure to load the popup is ignored: no toast and no view call.
            @Override
            public void onError(Throwable ex) {

            }

            @Override
            public void onNext(HomeAppPop homeAppPop) {
                try {
                    // A non-200 code is dropped as well: the view is not called and nothing is
                    // toasted.
                    if (200 == homeAppPop.getCode()) {
                        if (homeAppPop != null){
                            homeView.onGetHomeAppPop(homeAppPop);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 首页直充数据
     * @param context
     */
    public void getHomeRecharge(final Context context) {

        Map<String, String> map = UrlConfig.getCommonMap();
        NetWorks.getInstance().getHomeRecharge(context, map, new MyObserver<HomeModel>() {
            @Override
            public void onError(Throwable ex) {
                // Network failure both toasts and calls onNetLoadingFail, the only request in this
                // class that reports failure to the view; a detached view is skipped.
                ToastManager.showToast(context,"访问错误");
                if (homeView != null)
                    homeView.onNetLoadingFail();
            }

            @Override
            public void onNext(HomeModel homeModel) {
                try {
                    // Called before the code check, so success and server errors both end loading.
                    // Network errors end it in onError, with the retry view.
                    homeView.onGetDataLoading(true);
                    if (200 == homeModel.getCode()) {
                        if (homeModel != null){
                            homeView.onGetHomeRechargeData(homeModel);
                        }
                    } else {
                        if (homeModel != null && homeModel.getMsg() != null){
                            ToastManager.showToast(context, homeModel.getMsg());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 首页商城数据
     * @param context
     */
    public void getHomeMallList(final Context context) {

        // The mall list follows the same pattern as banner and loop: no token, a fixed error toast
        // and no loading-state change.
        Map<String, String> map = UrlConfig.getCommonMap();
        NetWorks.getInstance().getHomeMallList(context, map, new MyObserver<HomeMallModel>() {
            @Override
            public void onError(Throwable ex) {
                ToastManager.showToast(context,"访问错误");
            }

            @Override
            public void onNext(HomeMallModel homeMallModel) {
                try {
                    if (200 == homeMallModel.getCode()) {
                        if (homeMallModel != null){
                            homeView.onGetHomeMallData(homeMallModel);
                        }
                    } else {
                        if (homeMallModel != null && homeMallModel.getMsg() != null){
                            ToastManager.showToast(context, homeMallModel.getMsg());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 按类型获取充值列表
     * @param context
     */
    public void getRechargeListData(final Context context, String type) {
        // Only this request and the popup one add the token; type is passed as given, and from is
        // always "1".
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("type", type);
        map.put("from", "1");
        map.put("token",BaseApplication.getInstance().getToken());
        NetWorks.getInstance().getRechargeList(context, map, new MyObserver<HomeModel>() {
            @Override
            public void onError(Throwable ex) {
                // Unlike getHomeRecharge, a failure here only toasts: neither onNetLoadingFail nor
                // onGetDataLoading is called, so the loading state stays as it was.
                ToastManager.showToast(context,"访问错误");
            }

            @Override
            public void onNext(HomeModel homeModel) {
                try {
                    // Loading is ended before the code check, so it stops on success and on a
                    // server error alike.
                    homeView.onGetDataLoading(true);
                    if (200 == homeModel.getCode()) {
                        if (homeModel != null){
                            // Results go to onGetRechargeList, kept apart from
                            // onGetHomeRechargeData though both carry a HomeModel.
                            homeView.onGetRechargeList(homeModel);
                        }
                    } else {
                        if (homeModel != null && homeModel.getMsg() != null){
                            ToastManager.showToast(context, homeModel.getMsg());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Starts the loading state with false; requires homeView to be set, since it is not
     * null-checked.
     */
    public void initLoadingView() {
        homeView.onGetDataLoading(false);
    }
}
