/*
 * Final registration step: the user picks a password, and may add an invitation code, for the
 * phone passed in the intent. The confirm click sends phone, password and invitation code to the
 * presenter, whose result arrives in onGetRegister. Codes 401 and 403 keep the user here with a
 * toast, and any other code stores the session and opens MainActivity. A checkbox toggles whether
 * the password is shown.
 */
package com.hz.amk.login.view;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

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
import com.hz.amk.login.impl.RegisterSetPwdView;
import com.hz.amk.login.model.LoginModel;
import com.hz.amk.login.presenter.RegisterSetPwdPresenter;
import com.hz.amk.widget.ClearEditText;

public class RegisterSetPwdActivity extends BasePresenterActivity<RegisterSetPwdPresenter> implements RegisterSetPwdView, CompoundButton.OnCheckedChangeListener {
    /**
     * Stays null if the intent has no "phone" extra, and is then passed as is to goRegister.
     */
    String phone = null;
    @Bind(R.id.pwd_edt)
    ClearEditText pwdEdt;
    @Bind(R.id.pwd_check_box)
    CheckBox pwdCheckBox;
    @Bind(R.id.invitation_edt)
    ClearEditText invitationEdt;
    @Bind(R.id.sure_btn)
    Button sureBtn;

    @Override
    public RegisterSetPwdPresenter setPresenter() {
        return new RegisterSetPwdPresenter(this);
    }

    @Override
    protected void onInputEmptyChanged(boolean isEmpty) {
        sureBtn.setEnabled(isEmpty);
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter.setRegisterSetPwdView(this);
        titleManager.setLeftLayout(0, R.mipmap.l_close_img);
        Intent intent = getIntent();
        if (intent != null) {
            phone = intent.getStringExtra("phone");
        }
        // Only the password field is watched, so the invitation code plays no part in enabling the
        // button.
        watchEditText(pwdEdt);
        pwdCheckBox.setOnCheckedChangeListener(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_register_set_pwd;
    }

    @OnClick(R.id.sure_btn)
    public void onViewClicked() {
        if (Utils.isFastClick()) {
            return;
        }
        // An empty trimmed password sends nothing and shows no message.
        if (StringUtils.isEmpty(pwdEdt.getText().toString().trim())) {
            return;
        } else {
            // An empty invitation field is passed to the presenter as an empty string.
            mPresenter.goRegister(context, phone, pwdEdt.getText().toString().trim(), invitationEdt.getText().toString().trim());
        }

    }

    @Override
    public void onGetRegister(LoginModel model) {
        if (model.getCode() == 401) {
            ToastManager.showToast(context, "密码过于简单，应大于8位，包含字母与数字");
        } else if (model.getCode() == 403) {
            ToastManager.showToast(context, "邀请码错误");
        } else {
            // The returned token is stored via setToken and the phone under "account" before
            // MainActivity opens. finish() then removes this screen.
            BaseApplication.getInstance().setToken(model.getToken());
            SpUtils.put(context, "account", model.getPhone());
            UIManager.switcher(context, MainActivity.class);
            finish();
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            pwdEdt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            pwdEdt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Changing the transformation method can move the cursor, so it is put back after the last
        // character.
        pwdEdt.setSelection(pwdEdt.getText().length());
    }
}
