/*
 * Contact screen with three actions. The QQ and email rows copy a string resource to the clipboard
 * and confirm with a toast. The call row asks for the CALL_PHONE permission at click time. If
 * granted, it shows a dialog whose button dials the configured number. If denied, it shows one of
 * two hints. rxPermissions is created in initView and must exist before any click is handled.
 */
package com.hz.amk.mine.view;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import butterknife.OnClick;

import com.hz.amk.R;
import com.hz.amk.common.base.BaseActivity;
import com.hz.amk.common.manager.DialogManager;
import com.hz.amk.common.manager.ToastManager;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class ServiceCenterActivity extends BaseActivity {

    /**
     * Assigned in initView. The call branch of onViewClicked dereferences it, so clicks must not
     * arrive before initView runs.
     */
    RxPermissions rxPermissions;

    @Override
    protected void initView() {
        super.initView();
        titleManager.setTitleTxt("联系我们");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);

        rxPermissions = new RxPermissions(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_service_center;
    }

    @OnClick({R.id.call_ll, R.id.qq_ll, R.id.email_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qq_ll:
                copyToClipboard(context, rs.getString(R.string.call_qq));
                ToastManager.showToast(context, "QQ群复制成功");
                break;
            case R.id.email_ll:
                //邮箱
                copyToClipboard(context, rs.getString(R.string.call_email));
                ToastManager.showToast(context, "邮箱复制成功");
                break;
            case R.id.call_ll:
                // requestEach emits one Permission per requested permission, so with a single
                // permission accept runs once per click.
                rxPermissions.requestEach(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {


                        if (permission.granted) {
                            // Being granted only opens the confirmation dialog. The call is placed
                            // only when the dialog's button is pressed.
                            DialogManager.getServiceCallDialog(context, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Dashes are stripped from the number before it becomes a tel:
                                    // URI. For example, "12-34" becomes "tel:1234". ACTION_CALL
                                    // dials directly, which is why the permission is requested
                                    // first.
                                    Intent intent = new Intent();
                                    // 意图
                                    intent.setAction(Intent.ACTION_CALL);
                                    // 呼叫Uri
                                    intent.setData(Uri.parse(
                                            "tel:" + rs.getString(R.string.call_number).replace("-", "")));
                                    // 启动意图
                                    startActivity(intent);
                                }
                            }).show();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // The user denied but can still be asked again, so a short hint is
                            // enough.
                            DialogManager.showSureHintDialog(context,
                                    "您拒绝访问电话权限，同意后方可联系客服", null);
                        } else {
                            // The system will no longer show the request, so the hint points to
                            // the app's permission settings instead.
                            DialogManager.showSureHintDialog(context,
                                    "您拒绝访问电话权限，请在设置-应用-"
                                            + rs.getString(R.string.app_name) + "-权限中打开电话权限", null);
                        }

                    }
                });
                break;
        }
    }

    /**
     * Replaces the current clipboard contents with the given plain text, using the android.content
     * ClipboardManager setText method.
     */
    public void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(text);
    }
}
