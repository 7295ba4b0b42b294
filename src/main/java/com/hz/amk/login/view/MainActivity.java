/*
 * Hosts the app's four bottom tabs in one container: each tab fragment is added the first time its
 * tab is chosen, and afterwards it is only shown while the others are hidden. initView creates and
 * shows the home fragment, wires the indicator to this activity, requests permissions and asks the
 * presenter for the app version. The presenter answers through onGetAppVersion, which compares
 * dotted version strings and opens an update dialog. mFragments holds every fragment added so far,
 * and hideOthersFragment relies on it to hide all but the chosen one. Back must be pressed twice
 * within two seconds to exit, and onNewIntent switches to the tab index that startMainWithTab puts
 * in the intent.
 */
package com.hz.amk.login.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import butterknife.Bind;

import com.hz.amk.R;
import com.hz.amk.common.UrlConfig;
import com.hz.amk.common.base.BaseApplication;
import com.hz.amk.common.base.BasePresenterActivity;
import com.hz.amk.common.manager.PhotoCameraManager;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.manager.UIManager;
import com.hz.amk.common.utils.AppUtils;
import com.hz.amk.common.utils.SpUtils;
import com.hz.amk.find.view.FindFragment;
import com.hz.amk.home.view.HomeFragment;
import com.hz.amk.login.dialog.DescriptionDialogFragment;
import com.hz.amk.mall.view.WelfareFragment;
import com.hz.amk.mine.impl.AppSettingView;
import com.hz.amk.mine.model.AppSettingModel;
import com.hz.amk.mine.presenter.AppSettingPresenter;
import com.hz.amk.mine.view.MineFragment;
import com.hz.amk.update.UpdateAppManager;
import com.hz.amk.update.model.UpdateAppBean;
import com.hz.amk.widget.FragmentIndicator;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BasePresenterActivity<AppSettingPresenter> implements FragmentIndicator.FragmentIndicatorInterface, FragmentIndicator.OnIndicateListener, AppSettingView {


    @Bind(R.id.indicator)
    FragmentIndicator indicator;
    HomeFragment homeFragment;
    WelfareFragment welfareFragment;
    FindFragment findFragment;
    MineFragment mineFragment;

    /**
     * Every tab fragment already added to the container, in the order added; hideOthersFragment
     * walks this list to show one fragment and hide the rest.
     */
    private List<Fragment> mFragments;
    private FragmentManager fragmentManager;
    /**
     * Replaced by a fresh transaction on every tab switch, because a committed transaction cannot
     * be committed again.
     */
    private FragmentTransaction fragmentTransaction;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always show the toast, since the current time minus 0 is far above 2000.
     */
    private long exitTime = 0;
    UpdateAppManager updateAppManager;
    UpdateAppBean updateAppBean;
    /**
     * Read from the stored "first_description" flag, which defaults to true when nothing has been
     * stored.
     */
    private boolean isFirstEntry;

    @Override
    public AppSettingPresenter setPresenter() {
        return new AppSettingPresenter(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    public boolean hasLogin() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();

        // Registers this activity as the receiver of presenter results such as onGetAppVersion.
        mPresenter.setAppSettingView(this);

        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();

        //是否是初次进入程序(默认为true)
        isFirstEntry = (boolean) SpUtils.get(this, "first_description", true);

        // Only the home fragment is created up front and added with isAdd true; the other three
        // tabs are created lazily in onIndicate.
        mFragments = new ArrayList<>();
        homeFragment = new HomeFragment();
        mFragments.add(homeFragment);
        hideOthersFragment(homeFragment, true);
        indicator.setFragmentIndicatorInterface(this);
        indicator.setOnIndicateListener(this);
        // Selects index 0, the same numbering onIndicate uses, so the indicator matches the home
        // fragment just shown.
        indicator.setIndicator(0);
        setRxPermissions();

        //版本更新
        updateAppManager = new UpdateAppManager();
        updateAppBean = new UpdateAppBean();

        // The answer arrives asynchronously in onGetAppVersion, which may open the update dialog.
        mPresenter.getAppVersion();

        // The description dialog appears only while the stored first-entry flag is still true and
        // UrlConfig.isDescriptionShow is false.
        if (isFirstEntry&&!UrlConfig.isDescriptionShow) {
            DescriptionDialogFragment descriptionDialogFragment = DescriptionDialogFragment.newInstance(null);
            descriptionDialogFragment.show(getSupportFragmentManager(), "dialog");
        }
    }

    @Override
    public void onIndicate(View v, int which) {
        // Index 0 is home, 1 welfare, 2 find and 3 mine; any other index does nothing.
        switch (which) {
            case 0:
                hideOthersFragment(homeFragment, false);
                break;
            case 1:
                // On the first selection the fragment is appended to mFragments before
                // hideOthersFragment runs, so the loop there marks it shown and hides the others;
                // later selections only toggle visibility.
                if (welfareFragment == null) {
                    welfareFragment = new WelfareFragment();
                    mFragments.add(welfareFragment);
                    hideOthersFragment(welfareFragment, true);
                } else {
                    hideOthersFragment(welfareFragment, false);
                }
                break;
            case 2:
                if (findFragment == null) {
                    findFragment = new FindFragment();
                    mFragments.add(findFragment);
                    hideOthersFragment(findFragment, true);
                } else {
                    hideOthersFragment(findFragment, false);
                }
                break;
            case 3:
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    mFragments.add(mineFragment);
                    hideOthersFragment(mineFragment, true);
                } else {
                    hideOthersFragment(mineFragment, false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void goLogin() {
        // Opens the password login screen.
        UIManager.switcher(context, LoginPwdActivity.class);
    }

    /**
     * 显示某一个fragment，且隐藏其他的fragment
     */
    private void hideOthersFragment(Fragment showFragment, boolean isAdd) {
        // 重置一个 Fragment 事物
        fragmentTransaction = fragmentManager.beginTransaction();
        // isAdd must be true only on a fragment's first display; adding the same instance to the
        // FragmentManager a second time throws an IllegalStateException.
        if (isAdd) {
            // 将 Fragment 对象加入 Fragment 事物
            fragmentTransaction.add(R.id.fragment1, showFragment);
        }
        // Example: with home, welfare and find added, choosing find shows find and hides home and
        // welfare, all in one commit.
        for (Fragment fragment : mFragments) {
            // This is an identity check, because Fragment keeps Object's equals.
            if (showFragment.equals(fragment)) {
                fragmentTransaction.show(fragment);
            } else {
                fragmentTransaction.hide(fragment);
            }
        }
        // 提交 Fragment 事物
        fragmentTransaction.commit();
    }

    /**
     * 启动 MainActivity 并切换到指定的标签页
     */
    public static void startMainWithTab(Context context, int targetTab) {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP removes any activities above an existing MainActivity in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("targetTab", targetTab);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // A missing extra yields 0, the home tab, and the indicator is asked to click that
            // index.
            int targetTab = intent.getIntExtra("targetTab", 0);
            indicator.clickBottomLy(targetTab);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down action of the back key is handled; returning true consumes it, so the
        // default back handling never finishes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            //判断两次点击的时间间隔（默认设置为2秒）
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastManager.showToast(context, "再按一次退出应用");
                exitTime = System.currentTimeMillis();
            } else {
                BaseApplication.getInstance().exitApp();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 请求存储与电话状态权限
     */
    @SuppressLint("CheckResult")
    private void setRxPermissions() {
        RxPermissions rxPermission = new RxPermissions(this);

        // Each of the three permissions reaches accept separately; the three branches mean
        // granted, denied but askable again, and denied with never ask again.
        rxPermission.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // `permission.name` is granted !
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied permission without ask never again
                        } else {
                            // Denied permission with ask never again
                        }
                    }
                });
    }

    @Override
    public void onGetAppVersion(AppSettingModel appSettingModel) {
        // Without a model or app section, no version check happens.
        if (appSettingModel == null || appSettingModel.getApp() == null)
            return;
        try {
            // Dots are stripped and the digits parsed as one number, so "1.2.3" becomes 123 and is
            // compared numerically with the other two versions.
            int serVersion = Integer.parseInt(appSettingModel.getApp().getVersion().replace(".", ""));
            int minVersion = Integer.parseInt(appSettingModel.getApp().getMinVersion().replace(".", ""));
            int localVersion = Integer.parseInt(AppUtils.getVersionName(context).replace(".", ""));
            //强制更新 用户必须升级版本
            if (localVersion < minVersion) {
                setUpdateBean(appSettingModel, true);
            }
            //有新版本 由 updateSign 决定是否强制更新
            else if (localVersion >= minVersion && localVersion < serVersion) {
                if (appSettingModel.getApp().getUpdateSign().equals("0")) {
                    setUpdateBean(appSettingModel, false);
                } else if (appSettingModel.getApp().getUpdateSign().equals("1")) {
                    setUpdateBean(appSettingModel, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setUpdateBean(AppSettingModel appSettingModel, boolean forceUpdate) {
        // Any channel other than "mak" downloads from UrlConfig.APK_CHANNEL plus the channel name
        // plus ".apk"; for channel "abc" that is APK_CHANNEL + "abc.apk". The "mak" channel uses
        // the URL sent by the server.
        if (!BaseApplication.getInstance().channelName.equals("mak")) {
            String apkUrl = UrlConfig.APK_CHANNEL + BaseApplication.getInstance().channelName + ".apk";
            updateAppBean.setNewApkUrl(apkUrl);
        } else {
            updateAppBean.setNewApkUrl(appSettingModel.getApp().getUrl());
        }
        updateAppBean.setNewVersion(appSettingModel.getApp().getVersion());
        updateAppBean.setNewContent(appSettingModel.getApp().getMsg());
        // Both flags follow forceUpdate, so a forced update hides the dialog's dismiss option and
        // requires the upgrade.
        updateAppBean.setHideDialog(forceUpdate);
        updateAppBean.setConstraint(forceUpdate);
        updateAppManager.showDialogFragment(context, updateAppBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every OK result, whatever the requestCode, is treated as a picked picture: its URI is
        // resolved to a file path and handed to the mine fragment.
        if (resultCode == RESULT_OK) {
            String picturePath = PhotoCameraManager.getRealPathFromUri(context, data.getData());
            mineFragment.setPic(picturePath);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
