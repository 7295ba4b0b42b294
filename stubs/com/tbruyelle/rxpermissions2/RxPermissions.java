// Stand-in for RxPermissions 0.10 (RxJava 2): com.tbruyelle.rxpermissions2.RxPermissions
// (checks and asks for runtime permissions through the support library).
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 运行时权限申请：已授予的直接返回，其余向用户申请，每个权限按申请顺序发出一个 Permission
 */
public class RxPermissions {

    static final String TAG = "RxPermissions";

    private final FragmentActivity activity;
    private RxPermissionsFragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(final ObservableEmitter<Permission> emitter) {
                List<String> ask = new ArrayList<>();
                for (String name : permissions) {
                    if (!isGranted(name)) {
                        ask.add(name);
                    }
                }
                if (ask.isEmpty()) {
                    emit(emitter, permissions, new String[0], new int[0]);
                    return;
                }
                getFragment().request(ask.toArray(new String[0]), new RxPermissionsFragment.Callback() {
                    @Override
                    public void onResult(String[] asked, int[] grantResults) {
                        emit(emitter, permissions, asked, grantResults);
                    }
                });
            }
        });
    }

    private boolean isGranted(String name) {
        return ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 按申请顺序发出结果：本次问过的用用户的回答，其余看当前授权状态
     */
    private void emit(ObservableEmitter<Permission> emitter, String[] names, String[] asked, int[] grantResults) {
        for (String name : names) {
            boolean granted = isGranted(name);
            for (int i = 0; i < asked.length && i < grantResults.length; i++) {
                if (asked[i].equals(name)) {
                    granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                }
            }
            boolean rationale = !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, name);
            emitter.onNext(new Permission(name, granted, rationale));
        }
        emitter.onComplete();
    }

    private RxPermissionsFragment getFragment() {
        if (fragment == null) {
            FragmentManager manager = activity.getSupportFragmentManager();
            fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new RxPermissionsFragment();
                manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            }
        }
        return fragment;
    }
}
