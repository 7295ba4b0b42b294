/*
 * Lets the user reset the password of an account whose number arrives in the launching intent. The
 * user requests an SMS code, enters it with a new password, and ForgetPwdPresenter submits both.
 * The presenter calls back into onGetForgetPwd, and on code 200 the screen opens LoginPwdActivity
 * with the same number and closes itself. The code request, the reset request and the follow-up
 * login screen all use the phone field, so initView must set it before any click is handled.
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
import com.hz.amk.common.base.BaseModel;
import com.hz.amk.common.base.BasePresenterActivity;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.manager.UIManager;
import com.hz.amk.common.utils.StringUtils;
import com.hz.amk.common.utils.Utils;
import com.hz.amk.login.impl.ForgetPwdView;
import com.hz.amk.login.presenter.ForgetPwdPresenter;
import com.hz.amk.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码
 */
public class ForgetPwdActivity extends BasePresenterActivity<ForgetPwdPresenter> implements ForgetPwdView, CompoundButton.OnCheckedChangeListener {
    @Bind(R.id.phone_tv)
    TextView phoneTv;
    @Bind(R.id.code_edt)
    ClearEditText codeEdt;
    @Bind(R.id.get_code_btn)
    Button getCodeBtn;
    @Bind(R.id.pwd_edt)
    ClearEditText pwdEdt;
    @Bind(R.id.pwd_check_box)
    CheckBox pwdCheckBox;
    @Bind(R.id.login_btn)
    Button loginBtn;

    String phone = "";

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public ForgetPwdPresenter setPresenter() {
        return new ForgetPwdPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Registers this screen as the presenter's callback target so that onGetForgetPwd can be
        // reached.
        mPresenter.setForgetPwdView(this);
        titleManager.setLeftLayout(0, R.mipmap.l_close_img);
        titleManager.setTitleTxt("找回密码");
        Intent intent = getIntent();
        if (intent != null) {
            phone = intent.getStringExtra("phone");
        }
        phoneTv.setText(phone);
        pwdCheckBox.setOnCheckedChangeListener(this);

        // Both inputs feed the base class's watcher, whose flag arrives in onInputEmptyChanged and
        // toggles the submit button.
        watchEditText(codeEdt);
        watchEditText(pwdEdt);
    }

    @Override
    protected void onInputEmptyChanged(boolean empty) {
        loginBtn.setEnabled(empty);
    }

    @Override
    public void onGetForgetPwd(BaseModel baseModel) {
        // Any other code leaves the user on this screen with no message from this method.
        if (baseModel.getCode() == 200) {
            ToastManager.showToast(context, "设置新密码成功，请重新登录");
            Map<String, Object> param = new HashMap<>();
            param.put("phone", phone);
            // The number is forwarded so the login screen can show it without asking for it again.
            UIManager.switcher(context, param, LoginPwdActivity.class);
            finish();
        }
    }

    @OnClick({R.id.get_code_btn, R.id.login_btn})
    public void onViewClicked(View view) {
        // Returns early on rapid repeated taps, in addition to the debouncing listener the binder
        // attaches.
        if (Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.get_code_btn:
                mPresenter.sendCode(context, phone, "2", getCodeBtn);
                break;
            case R.id.login_btn:
                // The checks run in order, so an empty code is reported before an empty password
                // and only one toast shows per tap; unlike on the login screen, neither value is
                // trimmed.
                if (StringUtils.isEmpty(codeEdt.getText().toString())) {
                    ToastManager.showToast(context, "请输入短信验证码");
                } else if (StringUtils.isEmpty(pwdEdt.getText().toString())) {
                    ToastManager.showToast(context, "请设置新密码");
                } else {
                    mPresenter.getSetLoginPwd(context, phone, codeEdt.getText().toString(), pwdEdt.getText().toString());
                }
                break;
        }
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
