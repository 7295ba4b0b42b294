/*
 * Serves both adding and editing a delivery address, depending on the "isModify" intent extra. In
 * edit mode, "1" fills the inputs from intent extras and shows the delete row. The confirm button
 * checks the inputs, then calls the presenter's add or modify request; the delete row asks for
 * confirmation before deleting. Each presenter callback shows a toast and closes the screen.
 */
package com.hz.amk.mine.view;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.hz.amk.R;
import com.hz.amk.common.base.BaseModel;
import com.hz.amk.common.base.BasePresenterActivity;
import com.hz.amk.common.manager.DialogManager;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.utils.AppUtils;
import com.hz.amk.common.utils.StringUtils;
import com.hz.amk.common.utils.Utils;
import com.hz.amk.mine.impl.AddressAddView;
import com.hz.amk.mine.presenter.AddressAddPresenter;
import com.hz.amk.widget.ClearEditText;

public class AddressAddActivity extends BasePresenterActivity<AddressAddPresenter> implements AddressAddView {

    @Bind(R.id.name_edt)
    ClearEditText nameEdt;
    @Bind(R.id.phone_edt)
    ClearEditText phoneEdt;
    @Bind(R.id.address_edt)
    ClearEditText addressEdt;
    @Bind(R.id.check_box)
    CheckBox checkBox;
    @Bind(R.id.delete_ll)
    LinearLayout deleteLl;
    @Bind(R.id.sure_btn)
    Button sureBtn;

    /**
     * Read from the intent in initView and again in onViewClicked; the launching intent must
     * supply it, because a null value makes the equals calls throw.
     */
    String isModify;

    /**
     * Set only in edit mode; it stays null when adding, so the delete branch does nothing.
     */
    String id = null;
    String name = null;
    String phone = null;
    String address = null;
    String isDefault = null;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_add_address;
    }

    @Override
    public AddressAddPresenter setPresenter() {
        return new AddressAddPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter.setAddressAddView(this);

        Intent intent = getIntent();
        if (intent != null) {
            isModify = intent.getStringExtra("isModify");
            // Edit mode expects the "isDefault" extra as well, since it is compared with equals
            // below.
            if (isModify.equals("1")) {
                id = intent.getStringExtra("id");
                name = intent.getStringExtra("name");
                phone = intent.getStringExtra("phone");
                address = intent.getStringExtra("address");
                isDefault = intent.getStringExtra("isDefault");

                nameEdt.setText(name);
                phoneEdt.setText(phone);
                addressEdt.setText(address);
                // Puts each caret at the end of its prefilled text.
                nameEdt.setSelection(nameEdt.getText().length());
                phoneEdt.setSelection(phoneEdt.getText().length());
                addressEdt.setSelection(addressEdt.getText().length());
                checkBox.setChecked(isDefault.equals("1"));
                deleteLl.setVisibility(View.VISIBLE);
            } else {
                deleteLl.setVisibility(View.GONE);
            }
        }

        titleManager.setLeftLayout(0, R.mipmap.back_left_img);

        // These lines test for "0", so any other value gets the edit wording and the visible
        // delete row, overriding the visibility set above.
        titleManager.setTitleTxt(isModify.equals("0") ? "添加新地址" : "编辑地址");
        sureBtn.setText(isModify.equals("0") ? "添加新地址" : "编辑地址");
        deleteLl.setVisibility(isModify.equals("0") ? View.GONE : View.VISIBLE);

    }

    /**
     * Checks name, phone and address in that order, toasting and stopping at the first failure,
     * then sends the checkbox as "1" or "0".
     */
    private void addOrModifyAddress(boolean isModify) {
        if (StringUtils.isEmpty(nameEdt.getText().toString().trim())) {
            ToastManager.showToast(context, "请输入收货人");
            return;
        }

        // The trimmed phone number must be exactly 11 characters.
        if (StringUtils.isEmpty(phoneEdt.getText().toString().trim()) || phoneEdt.getText().toString().trim().length() != 11) {
            ToastManager.showToast(context, "请输入正确的手机号码");
            return;
        }

        if (StringUtils.isEmpty(addressEdt.getText().toString().trim())) {
            ToastManager.showToast(context, "请输入收货地址");
            return;
        }

        if (!isModify) {
            mPresenter.getAddressAddData(context, nameEdt.getText().toString().trim(), phoneEdt.getText().toString().trim(), addressEdt.getText().toString().trim(), checkBox.isChecked() ? "1" : "0");
        } else {
            mPresenter.getAddressModifyData(context, id, nameEdt.getText().toString().trim(), phoneEdt.getText().toString().trim(), addressEdt.getText().toString().trim(), checkBox.isChecked() ? "1" : "0");
        }


    }

    @OnClick({R.id.delete_ll, R.id.sure_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete_ll:
                // Deletion needs an id from edit mode; cancelling the dialog does nothing.
                if (!StringUtils.isEmpty(id)) {
                    DialogManager.showHintDialog(context, "确定删除地址吗？", new DialogManager.IOnClickListener() {
                        @Override
                        public void onConfirm() {
                            mPresenter.getAddressDelete(context, id);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                break;
            case R.id.sure_btn:
                // Skips rapid repeat taps, and hides the keyboard before any validation toast
                // appears.
                if (Utils.isFastClick()) return;

                AppUtils.hideKeyboard(context);

                // "0" means add; any other value sends a modify request with the stored id.
                if (isModify.equals("0")) {
                    addOrModifyAddress(false);
                } else {
                    addOrModifyAddress(true);
                }

                break;
        }
    }

    @Override
    public void onGetAddressAdd(BaseModel baseModel) {
        ToastManager.showToast(context, "添加成功");
        finish();
    }

    @Override
    public void onGetAddressModify(BaseModel baseModel) {
        ToastManager.showToast(context, "修改成功");
        finish();
    }

    @Override
    public void onGetAddressDelete(BaseModel baseModel) {
        ToastManager.showToast(context, "删除成功");
        finish();
    }

}
