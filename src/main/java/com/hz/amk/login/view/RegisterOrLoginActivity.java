/*
 * Lets the user enter a phone number, then chooses between password login and SMS-code
 * registration. The login button asks the presenter to check the number, and onGetCheckPhone
 * routes to LoginPwdActivity or RegisterCodeActivity by the returned code. The other clickable
 * texts open the user agreement or privacy policy in HtmlWebActivity, or go straight to password
 * login.
 */
package com.hz.amk.login.view;

import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.hz.amk.R;
import com.hz.amk.common.UrlConfig;
import com.hz.amk.common.base.BaseModel;
import com.hz.amk.common.base.BasePresenterActivity;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.manager.UIManager;
import com.hz.amk.common.utils.StringUtils;
import com.hz.amk.common.utils.Utils;
import com.hz.amk.home.view.HtmlWebActivity;
import com.hz.amk.login.impl.RegisterOrLoginView;
import com.hz.amk.login.presenter.RegisterOrLoginPresenter;
import com.hz.amk.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * description 注册或登录
 */
public class RegisterOrLoginActivity extends BasePresenterActivity<RegisterOrLoginPresenter> implements RegisterOrLoginView {
    @Bind(R.id.phone_edt)
    ClearEditText phoneEdt;
    @Bind(R.id.login_btn)
    Button loginBtn;

    @Override
    public RegisterOrLoginPresenter setPresenter() {
        return new RegisterOrLoginPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        titleManager.setLeftLayout(0, R.mipmap.l_close_img);
        mPresenter.setRegisterOrLoginView(this);
        // The base class watches phoneEdt and reports its state through onInputEmptyChanged, which
        // drives the login button.
        watchEditText(phoneEdt);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_register_login;
    }

    /**
     * loginBtn's enabled state is set directly to the flag that the base watcher passes in.
     */
    @Override
    protected void onInputEmptyChanged(boolean isEmpty) {
        loginBtn.setEnabled(isEmpty);
    }

    @Override
    public void onGetCheckPhone(BaseModel model) {
        // Code 402 sends the number to password login. Every other code goes to the registration
        // code screen. Both branches read the number again from phoneEdt rather than keeping the
        // value that was checked.
        if (model.getCode() == 402) {
            Map<String, Object> map = new HashMap<>();
            map.put("phone", phoneEdt.getText().toString().trim());
            UIManager.switcher(context, map, LoginPwdActivity.class);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("phone", phoneEdt.getText().toString().trim());
            UIManager.switcher(context, map, RegisterCodeActivity.class);
        }
    }

    @OnClick({R.id.login_btn, R.id.oil_register_agreement_tv, R.id.oil_register_yszc_tv, R.id.pwd_login_tv})
    public void onViewClicked(View view) {
        // A rapid repeat click is ignored before any branch runs, so a double tap cannot send two
        // checks or open two screens.
        if (Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.login_btn:
                if (StringUtils.isEmpty(phoneEdt.getText().toString().trim())) {
                    ToastManager.showToast(context, "请输入正确的手机号码");
                } else {
                    // A number is accepted only when its trimmed length is exactly 11. Example: "
                    // 13800000000 " trims to 11 characters and is checked, while 10 characters
                    // shows the toast.
                    if (phoneEdt.getText().toString().trim().length() == 11) {
                        //当前方法需要返回结果 为注册 还是登录界面
                        mPresenter.checkPhone(context, phoneEdt.getText().toString().trim());
                    } else {
                        ToastManager.showToast(context, "请输入正确的手机号码");
                    }

                }
                break;
            // Both document links build a map with the keys title and htmlUrl, and HtmlWebActivity
            // is opened with that map.
            case R.id.oil_register_agreement_tv:
                Map<String, Object> map = new HashMap<>();
                map.put("title", "迈艾卡用户使用协议");
                map.put("htmlUrl", UrlConfig.REGISTER_AGREEMENT);
                UIManager.switcher(context, map, HtmlWebActivity.class);
                break;
            case R.id.oil_register_yszc_tv:
                Map<String, Object> map2 = new HashMap<>();
                map2.put("title", "隐私政策");
                map2.put("htmlUrl", UrlConfig.REGISTER_YSZC);
                UIManager.switcher(context, map2, HtmlWebActivity.class);
                break;
            // Applies the same emptiness and length rules as login_btn, but opens LoginPwdActivity
            // without asking the server.
            case R.id.pwd_login_tv:
                if (StringUtils.isEmpty(phoneEdt.getText().toString().trim())) {
                    ToastManager.showToast(context, "请输入正确的手机号码");
                } else {
                    if (phoneEdt.getText().toString().trim().length() == 11) {
                        //直接进入密码登录页
                        Map<String, Object> map3 = new HashMap<>();
                        map3.put("phone", phoneEdt.getText().toString());
                        UIManager.switcher(context, map3, LoginPwdActivity.class);
                    } else {
                        ToastManager.showToast(context, "请输入正确的手机号码");
                    }
                }
                break;
        }
    }
}
