/*
 * Completes registration for the phone number passed in the "phone" extra. On start it shows the
 * number and asks the presenter to send an SMS code to it. On submit it sends the code, the
 * password and an optional referral code to goRegister. The presenter reports back through
 * onGetRegister, which shows errors for codes 401 and 403 and otherwise stores the token and
 * account and opens MainActivity.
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
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.manager.UIManager;
import com.hz.amk.common.utils.SpUtils;
import com.hz.amk.common.utils.StringUtils;
import com.hz.amk.common.utils.Utils;
import com.hz.amk.login.impl.RegisterView;
import com.hz.amk.login.model.LoginModel;
import com.hz.amk.login.presenter.RegisterPresenter;
import com.hz.amk.widget.ClearEditText;

public class RegisterActivity extends BasePresenterActivity<RegisterPresenter> implements RegisterView, CompoundButton.OnCheckedChangeListener {


    @Bind(R.id.phone_tv)
    TextView phoneTv;
    @Bind(R.id.code_edt)
    ClearEditText codeEdt;
    @Bind(R.id.pwd_edt)
    ClearEditText pwdEdt;
    @Bind(R.id.pwd_check_box)
    CheckBox pwdCheckBox;
    @Bind(R.id.recom_edt)
    ClearEditText recomEdt;
    @Bind(R.id.login_btn)
    Button loginBtn;
    @Bind(R.id.get_code_btn)
    Button getCodeBtn;
    /**
     * Starts as "", but getStringExtra returns null when the extra is absent, so phone can end up
     * null.
     */
    String phone = "";

    @Override
    public RegisterPresenter setPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_register;
    }


    @Override
    protected void initView() {
        super.initView();
        mPresenter.setRegisterView(this);
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);
        Intent intent = getIntent();
        if (intent != null) {
            phone = intent.getStringExtra("phone");
        }
        phoneTv.setText(phone);
        pwdCheckBox.setOnCheckedChangeListener(this);
        watchEditText(codeEdt);
        watchEditText(pwdEdt);
        // A code is requested as soon as the screen opens, with the same "1" type as the resend
        // button.
        mPresenter.sendCode(context,phone,"1",getCodeBtn);
    }

    @Override
    protected void onInputEmptyChanged(boolean empty) {
        loginBtn.setEnabled(empty);
    }

    @OnClick({R.id.get_code_btn, R.id.login_btn})
    public void onViewClicked(View v) {

        // Repeated fast clicks are dropped here, on top of the binder's debouncing.
        if (Utils.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.get_code_btn:
                mPresenter.sendCode(context,phone,"1",getCodeBtn);
                break;
            case R.id.login_btn:
                // The code is checked before the password; the referral code is trimmed and may be
                // sent empty.
                if (StringUtils.isEmpty(codeEdt.getText().toString())) {
                    ToastManager.showToast(context, "请输入短信验证码");
                } else if (StringUtils.isEmpty(pwdEdt.getText().toString())) {
                    ToastManager.showToast(context, "请设置密码");
                } else
                    mPresenter.goRegister(context, phone,codeEdt.getText().toString(),pwdEdt.getText().toString(),recomEdt.getText().toString().trim());
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            pwdEdt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            pwdEdt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Changing the transformation method moves the cursor, so it is put back at the end of the
        // text.
        pwdEdt.setSelection(pwdEdt.getText().length());
    }

    @Override
    public void onGetRegister(LoginModel model) {
        // Only 401 and 403 are errors; any other code counts as success and replaces the stored
        // token and "account" value before the screen closes.
        if (model.getCode() == 401) {
            ToastManager.showToast(context, "密码过于简单，应大于8位，包含字母与数字");
        } else if (model.getCode() == 403) {
            ToastManager.showToast(context, "邀请码错误");
        } else {
            BaseApplication.getInstance().setToken(model.getToken());
            SpUtils.put(context, "account", model.getPhone());
            UIManager.switcher(context, MainActivity.class);
            finish();
        }
    }
}
