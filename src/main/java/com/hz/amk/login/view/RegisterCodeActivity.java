/*
 * Shows the screen where a user types a four-digit SMS code for the phone number passed in the
 * launching intent. initView reads the number, asks the presenter to send a code, and copies each
 * keystroke of codeEdt into four display boxes via changeTextView. When the fourth character
 * arrives, the keyboard is hidden and the presenter checks the code. Its answer returns through
 * onGetCheckCode, which either shows an error toast or opens the password-setting screen with the
 * same phone.
 */
package com.hz.amk.login.view;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.hz.amk.R;
import com.hz.amk.common.base.BaseModel;
import com.hz.amk.common.base.BasePresenterActivity;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.manager.UIManager;
import com.hz.amk.common.utils.AppUtils;
import com.hz.amk.common.utils.StringUtils;
import com.hz.amk.login.impl.RegisterCodeView;
import com.hz.amk.login.presenter.RegisterCodePresenter;

import java.util.HashMap;
import java.util.Map;

public class RegisterCodeActivity extends BasePresenterActivity<RegisterCodePresenter> implements RegisterCodeView {

    /**
     * Phone number from the intent extra "phone". It stays null if the intent lacks that extra,
     * and it is reused for both the send and the check requests.
     */
    String phone = null;
    @Bind(R.id.text_tv1)
    TextView textTv1;
    @Bind(R.id.text_tv2)
    TextView textTv2;
    @Bind(R.id.text_tv3)
    TextView textTv3;
    @Bind(R.id.text_tv4)
    TextView textTv4;
    @Bind(R.id.code_edt)
    EditText codeEdt;
    @Bind(R.id.get_code_btn)
    Button getCodeBtn;
    @Bind(R.id.phone_tv)
    TextView phoneTv;

    @Override
    public RegisterCodePresenter setPresenter() {
        return new RegisterCodePresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Registers this activity with the presenter, the path by which results such as
        // onGetCheckCode reach it; it runs before any request below is made.
        mPresenter.setRegisterCodeView(this);
        titleManager.setLeftLayout(0, R.mipmap.l_close_img);
        // Focus plus the ALWAYS_VISIBLE soft input mode opens the keyboard on entry, so the user
        // can type the code at once.
        codeEdt.setFocusable(true);
        codeEdt.setFocusableInTouchMode(true);
        codeEdt.requestFocus();
        context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        codeEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Branches on the length of the text: 0 clears all boxes, and 1 to 4 put each
                // character in its own box. Lengths above 4 match no branch, so the boxes keep
                // their last state and no check is sent. Example: typing "12" reaches the length-2
                // branch and fills boxes "1" and "2".
                if (StringUtils.isEmpty(s.toString().trim()) && s.toString().trim().length() == 0) {
                    changeTextView(0, "", "", "", "");
                } else if (s.toString().length() == 1) {
                    changeTextView(1, s.toString().substring(0, 1), "", "", "");
                } else if (s.toString().length() == 2) {
                    changeTextView(2, s.toString().substring(0, 1), s.toString().substring(1, 2), "", "");
                } else if (s.toString().length() == 3) {
                    changeTextView(3, s.toString().substring(0, 1), s.toString().substring(1, 2), s.toString().substring(2, 3), "");
                } else if (s.toString().length() == 4) {
                    changeTextView(4, s.toString().substring(0, 1), s.toString().substring(1, 2), s.toString().substring(2, 3), s.toString().substring(3, 4));
                    // Once four characters are in, the keyboard is hidden and the trimmed text is
                    // checked together with phone. Deleting and retyping the fourth character
                    // sends another check.
                    AppUtils.hideKeyboard(context);
                    mPresenter.checkPhoneCode(context, phone, codeEdt.getText().toString().trim());
                }


            }
        });
        // The phone is read before the send request, because sendCode needs it.
        Intent intent = getIntent();
        if (intent != null) {
            phone = intent.getStringExtra("phone");
            phoneTv.setText(phone);
        }

        // No code is requested when the extra is missing or empty. The screen still opens, and a
        // later check carries that same phone value.
        if (!StringUtils.isEmpty(phone)) {
            mPresenter.sendCode(context, phone, "1", getCodeBtn);
        }
    }

    /**
     * length is the number of typed characters: box length gets the active background and the
     * rest the inactive one, while 0 leaves all inactive. Any other length only sets the text.
     * Example: "12" gives length 2 and boxes "1","2","","" with the second highlighted.
     */
    private void changeTextView(int length, String text1, String text2, String text3, String text4) {
        textTv1.setText(text1);
        textTv2.setText(text2);
        textTv3.setText(text3);
        textTv4.setText(text4);
        switch (length) {
            case 1:
                textTv1.setBackgroundResource(R.drawable.text_register_code_bg);
                textTv2.setBackgroundResource(R.drawable.text_un_register_code_bg);
                textTv3.setBackgroundResource(R.drawable.text_un_register_code_bg);
                textTv4.setBackgroundResource(R.drawable.text_un_register_code_bg);
                break;
            case 2:
                textTv1.setBackgroundResource(R.drawable.text_un_register_code_bg);
                textTv2.setBackgroundResource(R.drawable.text_register_code_bg);
                textTv3.setBackgroundResource(R.drawable.text_un_register_code_bg);
                textTv4.setBackgroundResource(R.drawable.text_un_register_code_bg);
                break;
            case 3:
                textTv1.setBackgroundResource(R.drawable.text_un_register_code_bg);
                textTv2.setBackgroundResource(R.drawable.text_un_register_code_bg);
                textTv3.setBackgroundResource(R.drawable.text_register_code_bg);
                textTv4.setBackgroundResource(R.drawable.text_un_register_code_bg);
                break;
            case 4:
                textTv1.setBackgroundResource(R.drawable.text_un_register_code_bg);
                textTv2.setBackgroundResource(R.drawable.text_un_register_code_bg);
                textTv3.setBackgroundResource(R.drawable.text_un_register_code_bg);
                textTv4.setBackgroundResource(R.drawable.text_register_code_bg);
                break;
            case 0:
                textTv1.setBackgroundResource(R.drawable.text_un_register_code_bg);
                textTv2.setBackgroundResource(R.drawable.text_un_register_code_bg);
                textTv3.setBackgroundResource(R.drawable.text_un_register_code_bg);
                textTv4.setBackgroundResource(R.drawable.text_un_register_code_bg);
                break;
        }


    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_register_code;
    }

    @Override
    public void onGetCheckCode(BaseModel model) {
        // Only server code 202 counts as a wrong code and keeps the user here. Every other code
        // forwards phone under the key "phone", the key RegisterSetPwdActivity reads from its
        // intent.
        if (model.getCode() == 202) {
            ToastManager.showToast(context, "验证码不正确");
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("phone", phone);
            UIManager.switcher(context, map, RegisterSetPwdActivity.class);
        }
    }
}
