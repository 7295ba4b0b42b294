// Stand-in for RxPermissions 0.10 (RxJava 2): com.tbruyelle.rxpermissions2.Permission.
package com.tbruyelle.rxpermissions2;

/**
 * 一个运行时权限的申请结果
 */
public class Permission {
    public final String name;
    public final boolean granted;
    /** 被拒绝但系统仍可再次询问（未勾选“不再询问”） */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
