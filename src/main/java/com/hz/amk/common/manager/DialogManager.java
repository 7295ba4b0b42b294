package com.hz.amk.common.manager;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hz.amk.R;
import com.hz.amk.common.utils.ImageLoadUtils;
import com.hz.amk.common.utils.StringUtils;

/**
 * The app's dialogs. showXxx shows the dialog at once; getXxx builds it and the caller shows it.
 */
public class DialogManager {

    /**
     * Confirm / cancel dialog with the buttons "取消" and "确定".
     */
    public static void showHintDialog(Context context, String msg, IOnClickListener listener) {
        showHintDialog(context, msg, "取消", "确定", listener);
    }

    /**
     * Two-button dialog: the cancelText button calls onCancel, the confirmText button onConfirm.
     * Closing it with back calls neither.
     */
    public static void showHintDialog(Context context, String msg, String cancelText, String confirmText,
                                      final IOnClickListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setNegativeButton(cancelText, (dialog, which) -> listener.onCancel())
                .setPositiveButton(confirmText, (dialog, which) -> listener.onConfirm())
                .show();
    }

    /**
     * One-button ("确定") dialog. With a listener it can only be closed by that button.
     */
    public static void showSureHintDialog(Context context, String msg, final ISureOnClickListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setCancelable(listener == null)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (listener != null) {
                        listener.onConfirm();
                    }
                })
                .show();
    }

    /**
     * Choice of map app for navigation: the first item calls amapListener, the second baiduListener.
     */
    public static Dialog getAppMapDialog(Context context, final View.OnClickListener amapListener,
                                         final View.OnClickListener baiduListener) {
        return new AlertDialog.Builder(context)
                .setItems(new String[]{"高德地图", "百度地图"}, (dialog, which) -> {
                    View view = ((AlertDialog) dialog).getListView();
                    if (which == 0) {
                        amapListener.onClick(view);
                    } else {
                        baiduListener.onClick(view);
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    /**
     * Confirmation of a virtual goods purchase; the confirm button calls listener.
     */
    public static Dialog getBuyMallDialog(Context context, String goodsName, String buyNum, String unitPrice,
                                          String totalPrice, View.OnClickListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle("确认购买")
                .setMessage("商品名称：" + goodsName + "\n购买数量：" + buyNum + "\n商品单价：￥" + unitPrice
                        + "\n合计金额：￥" + totalPrice)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定购买", buttonClick(listener))
                .create();
    }

    /**
     * Free fuel card rules: layout dialog_free_oil_rule with the list oil_lv and the close area close_ll.
     */
    public static Dialog getFreeOilRuleDialog(Context context) {
        return layoutDialog(context, R.layout.dialog_free_oil_rule);
    }

    /**
     * Asks before calling customer service; the call button calls listener.
     */
    public static Dialog getServiceCallDialog(Context context, View.OnClickListener listener) {
        return new AlertDialog.Builder(context)
                .setMessage("拨打客服电话\n" + context.getString(R.string.call_number))
                .setNegativeButton("取消", null)
                .setPositiveButton("呼叫", buttonClick(listener))
                .create();
    }

    /**
     * Shows the fuel card to add (type 1 PetroChina, 2 Sinopec); the confirm button calls listener.
     */
    public static Dialog getAddOilCardDialog(Context context, String name, int type, String cardNo, String phone,
                                             View.OnClickListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle("请确认油卡信息")
                .setMessage("持卡人：" + name + "\n油卡类型：" + (type == 1 ? "中国石油" : "中国石化")
                        + "\n卡号：" + StringUtils.groupInFours(cardNo) + "\n手机号：" + phone)
                .setNegativeButton("取消", null)
                .setPositiveButton("确认添加", buttonClick(listener))
                .create();
    }

    /**
     * Pop-up ad image; a tap on the image closes the dialog and calls listener.
     */
    public static Dialog getHomePopDialog(Context context, String imgUrl, final View.OnClickListener listener) {
        final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        ImageLoadUtils.load(context, imageView, imgUrl);
        imageView.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onClick(v);
        });
        int width = context.getResources().getDisplayMetrics().widthPixels * 4 / 5;
        dialog.setContentView(imageView, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * Monthly fuel plan: layout dialog_add_oil_plan with the list listView and the close area close_ll.
     */
    public static Dialog getAddOilPlanDialog(Context context) {
        return layoutDialog(context, R.layout.dialog_add_oil_plan);
    }

    private static Dialog layoutDialog(Context context, int layoutRes) {
        Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(layoutRes);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    private static DialogInterface.OnClickListener buttonClick(final View.OnClickListener listener) {
        return (dialog, which) -> listener.onClick(((AlertDialog) dialog).getButton(which));
    }

    public interface IOnClickListener {
        void onConfirm();

        void onCancel();
    }

    public interface ISureOnClickListener {
        void onConfirm();
    }
}
