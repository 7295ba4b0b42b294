package com.hz.amk.update;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.widget.Button;

import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.update.model.UpdateAppBean;

/**
 * Offers a new version and downloads its APK with the system download manager (the finished
 * download is opened from its notification).
 */
public class UpdateAppManager {

    /**
     * Shows the update dialog for the bean's version and changes. A forced update (constraint)
     * cannot be closed; hideDialog hides the "以后再说" button.
     */
    public void showDialogFragment(final Context context, final UpdateAppBean bean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本V" + bean.getNewVersion())
                .setMessage(bean.getNewContent())
                .setCancelable(!bean.isConstraint())
                .setPositiveButton("立即更新", null);
        if (!bean.isHideDialog()) {
            builder.setNegativeButton("以后再说", null);
        }
        final AlertDialog dialog = builder.show();
        final Button updateBtn = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        updateBtn.setOnClickListener(v -> {
            download(context, bean);
            if (bean.isConstraint()) {
                // A forced update keeps the dialog up while the new version downloads.
                updateBtn.setEnabled(false);
                updateBtn.setText("正在下载...");
            } else {
                dialog.dismiss();
            }
        });
    }

    private void download(Context context, UpdateAppBean bean) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(bean.getNewApkUrl()));
        request.setTitle("新版本V" + bean.getNewVersion());
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS,
                "amk_" + bean.getNewVersion() + ".apk");
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        dm.enqueue(request);
        ToastManager.showToast(context, "正在下载新版本");
    }
}
