/*
 * Shows a centered description dialog with links to the user agreement and privacy policy pages,
 * which the user closes with its cancel button. onCreate raises the static
 * UrlConfig.isDescriptionShow flag and onDestroyView lowers it, so other code can tell whether the
 * dialog is on screen. onStart turns off outside-touch cancelling, sizes the window and turns the
 * back key into a jump to the home screen instead of a dismissal. Link clicks open HtmlWebActivity
 * through UIManager, while the cancel button stores first_description as false before dismissing.
 */
package com.hz.amk.login.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.hz.amk.R;
import com.hz.amk.common.UrlConfig;
import com.hz.amk.common.manager.UIManager;
import com.hz.amk.common.utils.SpUtils;
import com.hz.amk.home.view.HtmlWebActivity;

import java.util.HashMap;
import java.util.Map;

public class DescriptionDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Captured in onCreate and used as the context for the preference write and both navigations
     * in onClick.
     */
    private Activity mActivity;

    private Button cancel_btn;

    private TextView tv_yhxy;
    private TextView tv_yscz;
    private TextView tv_info;


    /**
     * Arguments are attached only when the bundle is non-null, so a null bundle leaves
     * getArguments() returning null.
     */
    public static DescriptionDialogFragment newInstance(Bundle bundle){
        DescriptionDialogFragment descriptionDialogFragment = new DescriptionDialogFragment();
        if(bundle != null){
            descriptionDialogFragment.setArguments(bundle);
        }
        return descriptionDialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the dialog exists and cleared in onDestroyView, so the flag stays true for
        // the whole time the view can be visible.
        UrlConfig.isDescriptionShow = true;
        // Drops the title bar and applies AlertDialogStyle; setStyle has to run before the dialog
        // is created, which is why it sits in onCreate rather than onStart.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialogStyle);
        mActivity = getActivity();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onStart() {
        super.onStart();
        getDialog().setCanceledOnTouchOutside(false);//点击对话框以外取消对话框无效
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back does not close the dialog: it sends the user to the home screen, and
                // returning true consumes the key so the dialog's own back handling never runs.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
                    return true;
                } else {
                    return false;
                }
            }
        });
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER_VERTICAL);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is 80% of the screen width in pixels, truncated to an int; on a 1080-pixel-wide
        // display that gives 864.
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
        window.setAttributes(lp);
    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_description_app, container);
    }

    @Override
    public void onViewCreated(View view, @android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {
        tv_yhxy = view.findViewById(R.id.tv_yhxy);
        tv_yscz = view.findViewById(R.id.tv_yscz);
        tv_info = view.findViewById(R.id.tv_info);
        cancel_btn = view.findViewById(R.id.cancel_btn);
        tv_yhxy.setOnClickListener(this);
        tv_yscz.setOnClickListener(this);
        cancel_btn.setOnClickListener(this);
        // getText keeps any styling in the string resource, which getString would drop.
        tv_info.setText(getResources().getText(R.string.description_info));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_btn:
                // Records first_description as false before dismissing; no other branch here
                // closes the dialog.
                SpUtils.put(mActivity, "first_description", false);
                dismiss();
                break;
            case R.id.tv_yhxy:
                // Both link cases build a title plus htmlUrl map for HtmlWebActivity and do not
                // dismiss, so the dialog is still there when the user comes back.
                Map<String, Object> map = new HashMap<>();
                map.put("title", "蓝鲸用户使用协议");
                map.put("htmlUrl", UrlConfig.REGISTER_AGREEMENT);
                UIManager.switcher(mActivity, map, HtmlWebActivity.class);
                break;
            case R.id.tv_yscz:
                Map<String, Object> map2 = new HashMap<>();
                map2.put("title", "隐私政策");
                map2.put("htmlUrl", UrlConfig.REGISTER_YSZC);
                UIManager.switcher(mActivity, map2, HtmlWebActivity.class);
                break;

        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // isDestroyed() is only checked above API 16; on older versions the show goes ahead and
        // relies on the catch below.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            if (manager.isDestroyed()) {
                return;
            }
        }
        // Exceptions from super.show, such as an IllegalStateException after the host has saved
        // its state, are printed and swallowed, so the dialog may simply not appear.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the assignment in onCreate; the flag also drops whenever the view is
        // destroyed for a configuration change.
        UrlConfig.isDescriptionShow = false;
        super.onDestroyView();
    }
}
