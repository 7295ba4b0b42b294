/*
 * Logs in with a password for a number passed in the launching intent. LoginPresenter performs the
 * login, and onGetLoginData stores the returned token and account in BaseApplication before
 * opening MainActivity and closing this screen. A title-bar action opens ForgetPwdActivity with
 * the same number, and a checkbox switches the password between hidden and plain text. initView
 * sets the phone field, and both the login request and the reset screen reuse it.
 */
package com.hz.amk.login.view;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hz.amk.R;
import com.hz.amk.common.base.BaseApplication;
import com.hz.amk.common.base.BasePresenterActivity;
import com.hz.amk.common.manager.TitleManager;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.manager.UIManager;
import com.hz.amk.common.utils.AppUtils;
import com.hz.amk.common.utils.StringUtils;
import com.hz.amk.common.utils.Utils;
import com.hz.amk.login.impl.LoginView;
import com.hz.amk.login.model.LoginModel;
import com.hz.amk.login.presenter.LoginPresenter;
import com.hz.amk.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录页
 */
public class LoginPwdActivity extends BasePresenterActivity<LoginPresenter> implements LoginView, CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.login_btn)
    Button loginBtn;
    @Bind(R.id.pwd_edt)
    ClearEditText pwdEdt;
    @Bind(R.id.pwd_check_box)
    CheckBox pwdCheckBox;
    @Bind(R.id.phone_tv)
    TextView phoneTv;

    /**
     * initView replaces this with the intent's phone extra, which is null if the extra is absent.
     */
    String phone = "";

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_login_pwd;
    }

    @Override
    public LoginPresenter setPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Registers this screen as the presenter's callback target so that onGetLoginData can be
        // reached.
        mPresenter.setLoginView(this);
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);
        Intent intent = getIntent();
        if (intent != null) {
            phone = intent.getStringExtra("phone");
        }
        phoneTv.setText(phone);
        pwdCheckBox.setOnCheckedChangeListener(this);
        // The right title action reads phone only when tapped, so it uses the value set just
        // above.
        titleManager.setRightLayout("找回密码", 0, new TitleManager.RightLayoutListener() {
            @Override
            public void rightOnListener() {
                if (Utils.isFastClick()) {
                    return;
                }
                Map<String, Object> param = new HashMap<>();
                param.put("phone", phone);
                UIManager.switcher(context, param, ForgetPwdActivity.class);
            }
        });
        // Only the password field is watched; its state reaches onInputEmptyChanged, which toggles
        // the login button.
        watchEditText(pwdEdt);
    }

    @Override
    protected void onInputEmptyChanged(boolean empty) {
        loginBtn.setEnabled(empty);
    }

    @OnClick({R.id.login_btn})
    public void onViewClicked(View view) {
        if (Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.login_btn:
                // The password is trimmed both for the empty check and for the request, so a value
                // of only spaces counts as empty and surrounding spaces are never sent.
                if (StringUtils.isEmpty(pwdEdt.getText().toString().trim())) {
                    ToastManager.showToast(context, "请正确输入登录密码");
                } else {
                    mPresenter.goLogin(context, phone, pwdEdt.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void onGetLoginData(LoginModel loginModel) {
        AppUtils.hideKeyboard(context);//隐藏键盘
        // The token is stored through setToken, and the account comes from the response rather
        // than from the entered number.
        BaseApplication.getInstance().setToken(loginModel.getToken());//保存token和账号
        BaseApplication.getInstance().setAccount(loginModel.getPhone());
        // finish removes this screen, so pressing back from MainActivity does not return to the
        // login page.
        UIManager.switcher(context, MainActivity.class);
        finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            pwdEdt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码
        } else {
            pwdEdt.setTransformationMethod(PasswordTransformationMethod.getInstance());//不显示密码
        }
        pwdEdt.setSelection(pwdEdt.getText().length());//切换后将EditText光标置于末尾
    }
}
