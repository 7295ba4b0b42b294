/*
 * Shows the account panel of the Mine tab (the account, balance, coupon count, pending-goods count
 * and avatar) and routes taps on its rows to other screens. updateView is the single refresh path,
 * run on resume, on lazy load while visible, and on pull-to-refresh. When signed in, it fills the
 * name and asks MinePresenter for the data and the head picture. The presenter reaches back
 * through the MineView callbacks after initView has passed this fragment to setMineView. picUrl
 * holds the last avatar URL and is handed on to the profile screen.
 */
package com.hz.amk.mine.view;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hz.amk.R;
import com.hz.amk.common.UrlConfig;
import com.hz.amk.common.base.BaseApplication;
import com.hz.amk.common.base.BasePresenterFragment;
import com.hz.amk.common.manager.AppLoadingManager;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.manager.UIManager;
import com.hz.amk.common.utils.ImageLoadUtils;
import com.hz.amk.common.utils.StringUtils;
import com.hz.amk.common.utils.Utils;
import com.hz.amk.home.view.HtmlWebActivity;
import com.hz.amk.login.view.RegisterOrLoginActivity;
import com.hz.amk.mine.impl.MineView;
import com.hz.amk.mine.model.MineModel;
import com.hz.amk.mine.presenter.MinePresenter;
import com.hz.amk.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class MineFragment extends BasePresenterFragment<MinePresenter> implements MineView{
    @Bind(R.id.refresh)
    SmartRefreshLayout refresh;
    @Bind(R.id.mine_name_tv)
    TextView mineNameTv;
    @Bind(R.id.mine_s_rl)
    RelativeLayout mineSRl;
    @Bind(R.id.mine_s_tv)
    TextView mineSTv;
    @Bind(R.id.mine_balance_tv)
    TextView mineBalanceTv;
    @Bind(R.id.mine_coupons_tv)
    TextView mineCouponsTv;
    @Bind(R.id.mine_wait_tv)
    TextView mineWaitTv;
    @Bind(R.id.mine_mall_order_ll)
    LinearLayout mineMallOrderLl;
    @Bind(R.id.mine_oil_order_ll)
    LinearLayout mineOilOrderLl;
    @Bind(R.id.mine_oil_plan_ll)
    LinearLayout mineOilPlanLl;
    @Bind(R.id.mine_oil_manager_ll)
    LinearLayout mineOilManagerLl;
    @Bind(R.id.mine_set_ll)
    LinearLayout mineSetLl;
    @Bind(R.id.mine_call_us_ll)
    LinearLayout mineCallUsLl;
    @Bind(R.id.img_mime_avatar)
    CircleImageView imgMimeAvatar;
    /**
     * Null until onUpdateMyPic first runs. The profile screen receives that null if the user opens
     * it earlier.
     */
    private String picUrl;

    @Override
    protected boolean enableLoading() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_new_mine;
    }

    @Override
    protected MinePresenter setPresenter() {
        return new MinePresenter(context);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-reads the login state each time the fragment comes back to the foreground, so a
        // sign-in or sign-out done on another screen shows up here.
        updateView();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Loads only when a context exists and the fragment is currently visible, so a hidden page
        // does not call the presenter.
        if(context != null && isVisible) {
            updateView();
        }
    }

    @Override
    protected void initView() {
        super.initView();

        mPresenter.setMineView(this);
        mPresenter.initLoadingView();

        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                updateView();

                // finishRefresh(2000) ends the header animation after 2000 ms whether or not the
                // presenter's requests have returned, because updateView reports no completion.
                refreshlayout.finishRefresh(2000);
            }
        });
    }

    private void updateView(){
        // Signed in: shows the mineSRl panel, sets the name label, and issues both presenter
        // requests. Signed out: hides the panel and shows the sign-in label. The balance, coupon
        // and wait labels are not reset in this branch.
        if(BaseApplication.getInstance().isLogin()) {

            mineSRl.setVisibility(View.VISIBLE);
            String account = BaseApplication.getInstance().getAccount();
            if(!StringUtils.isEmpty(account)){
                mineNameTv.setText(StringUtils.hideUserPhone(account));
            }else{
                mineNameTv.setText("");
            }

            mPresenter.getMineData(context);
            mPresenter.getMineHeadPic(context);
        }else{
            mineSRl.setVisibility(View.GONE);
            mineNameTv.setText("登录/注册");
        }
    }

    @OnClick({R.id.mine_balance_ll, R.id.coupons_ll, R.id.mine_mall_order_ll, R.id.mine_set_ll,
            R.id.mine_call_us_ll, R.id.mine_mall_wait_tv, R.id.mine_oil_manager_ll, R.id.mine_oil_order_ll,
            R.id.mine_use_ll,R.id.mine_oil_plan_ll,R.id.img_mime_avatar})
    public void onViewClicked(View view) {
        // Returns before anything else when Utils.isFastClick() is true, so a rejected tap neither
        // opens a screen nor asks for a permission.
        if(Utils.isFastClick()){
            return;
        }

        // Every listed id requires a session, so a signed-out user is sent to the login screen
        // whatever was tapped, the avatar included.
        if(!BaseApplication.getInstance().isLogin()) {

            UIManager.switcher(context, RegisterOrLoginActivity.class);

        }else {

            switch (view.getId()) {

                case R.id.mine_balance_ll:
                    UIManager.switcher(context, MineBalanceActivity.class);
                    break;
                case R.id.coupons_ll:
                    UIManager.switcher(context, CouponsListActivity.class);
                    break;
                case R.id.mine_mall_order_ll:
                case R.id.mine_mall_wait_tv:
                    UIManager.switcher(context, MallOrderListActivity.class);
                    break;
                case R.id.mine_oil_plan_ll:
                    // The web screen receives its title and page address as the "title" and
                    // "htmlUrl" entries of the map passed to UIManager.switcher.
                    Map<String, Object> map = new HashMap<>();
                    map.put("title", "加油计划");
                    map.put("htmlUrl", UrlConfig.ADD_OIL_PLAN);
                    UIManager.switcher(context, map, HtmlWebActivity.class);
                    break;
                case R.id.mine_oil_manager_ll:
                    UIManager.switcher(context, OilManagerActivity.class);
                    break;
                case R.id.mine_oil_order_ll:
                    UIManager.switcher(context, OilOrderListActivity.class);
                    break;
                case R.id.mine_set_ll:
                    UIManager.switcher(context, MineCenterActivity.class);
                    break;
                case R.id.mine_call_us_ll:
                    UIManager.switcher(context, ServiceCenterActivity.class);
                    break;
                case R.id.mine_use_ll:
                    Map<String, Object> map2 = new HashMap<>();
                    // Passes the cached avatar URL so the profile screen can show it without
                    // another request. The value may still be null.
                    map2.put("picUrl", picUrl);
                    UIManager.switcher(context, map2, MineUseInfoActivity.class);
                    break;
                case R.id.img_mime_avatar:
                    // requestEach emits one Permission per requested name, so accept runs once
                    // here. When granted, it opens the gallery. When denied with the rationale
                    // flag set, it asks the user to allow access. When denied without it (the
                    // system will no longer prompt), it points the user to the settings page,
                    // using the app name read from rs.
                    RxPermissions rxPermissions = new RxPermissions(context);
                    rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) throws Exception {

                                    if (permission.granted) {
                                        //打开相册选择图片
                                        goPhotoAlbum();
                                    } else if (permission.shouldShowRequestPermissionRationale) {
                                        ToastManager.showToast(context, "您拒绝访问存储权限，同意后方可上传图片");
                                    } else {
                                        ToastManager.showToast(context, "您拒绝访问存储权限，请在设置-应用-" + rs.getString(R.string.app_name) + "-权限中打开存储权限");
                                    }
                                }
                            });
                    break;
                default:
                    break;

            }
        }

    }

    @Override
    public void onGetDataLoading(boolean isShow) {
        if(isShow){
            // Only true reaches loadingManager.networkSuccess(); false is ignored.
            loadingManager.networkSuccess();
        }
    }

    @Override
    public void onGetMineData(MineModel mineModel) {
        // A null model leaves all three labels unchanged. The coupon count is concatenated with ""
        // to make a String; an int passed straight to setText would be read as a string resource
        // id.
        if(mineModel != null) {
            mineBalanceTv.setText(StringUtils.formatDouble(mineModel.getAccountBalance()));
            mineCouponsTv.setText(""+mineModel.getCountRedPackage());
            // An empty goods count keeps the previous text instead of blanking the label.
            if(!StringUtils.isEmpty(mineModel.getGoodsNum())){
                mineWaitTv.setText(mineModel.getGoodsNum());
            }
        }
    }

    @Override
    public void onNetLoadingFail() {
        // The retry re-issues the same two requests as updateView, but only while still signed in;
        // otherwise confirming does nothing.
        loadingManager.networkFail(new  AppLoadingManager.IOnClickListener() {

            @Override
            public void onConfirm() {
                if(BaseApplication.getInstance().isLogin()) {
                    mPresenter.getMineData(context);
                    mPresenter.getMineHeadPic(context);
                }
            }
        });
    }

    @Override
    public void onUpdateMyPic(String picUrl) {
        // Caches the URL before loading so a later mine_use_ll tap can pass it on. The mipmap is
        // the default image for the load.
        this.picUrl = picUrl;
        ImageLoadUtils.load(context, imgMimeAvatar, picUrl, R.mipmap.m_user_img);
    }

    private void goPhotoAlbum(){
        Intent intent = new Intent();

        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 2);
    }

    public void setPic(String picPath){
        // Shows the loading view first, then hands picPath to the presenter's updateMyPic.
        mPresenter.initLoadingView();
        mPresenter.updateMyPic(context, picPath);
    }
}
