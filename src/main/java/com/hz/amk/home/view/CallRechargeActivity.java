/*
 * Phone top-up screen. It loads top-up goods from CallRechargePresenter into a three-column grid.
 * It looks up area text for an 11-character number in the input, and opens the checkout screen for
 * a tapped item. initView sets up the presenter first, then requests the goods, then fills in the
 * account number. A contact picked after READ_CONTACTS is granted replaces the number. getGoods,
 * getPhoneArea and onGetDataLoading are the presenter's callbacks into this screen.
 */
package com.hz.amk.home.view;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hz.amk.R;
import com.hz.amk.common.base.BaseApplication;
import com.hz.amk.common.base.BasePresenterActivity;
import com.hz.amk.common.manager.DialogManager;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.manager.UIManager;
import com.hz.amk.common.utils.AppUtils;
import com.hz.amk.common.utils.Utils;
import com.hz.amk.home.adapter.CallRechargeAdapter;
import com.hz.amk.home.impl.CallRechargeView;
import com.hz.amk.home.model.CallRechargeModel;
import com.hz.amk.home.presenter.CallRechargePresenter;
import com.hz.amk.mine.view.MineBillActivity;
import com.hz.amk.widget.ClearEditText;
import com.hz.amk.widget.marquee.util.OnItemClickListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class CallRechargeActivity extends BasePresenterActivity<CallRechargePresenter> implements CallRechargeView {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.et_phoneNumber)
    ClearEditText etPhoneNumber;
    @Bind(R.id.tv_phoneArea)
    TextView tvPhoneArea;
    @Bind(R.id.no_data_ll)
    LinearLayout noDataLl;
    private RxPermissions rxPermissions;

    private CallRechargeAdapter mCallRechargeAdapter;
    /**
     * onActivityResult ignores results that carry any other request code.
     */
    private int mRequestCode = 0x30; // 联系人列表回调请求码

    @Override
    public CallRechargePresenter setPresenter() {
        return new CallRechargePresenter(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_call_recharge;
    }

    @Override
    protected boolean enableLoading() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        // Registered before getCallRecharge so the presenter has a view to deliver the goods reply
        // to.
        mPresenter.setCallRechargeView(this);
        rxPermissions = new RxPermissions(this);
        titleManager.setTitleTxt("话费充值");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);
        // The loading view stays until onGetDataLoading(true) calls networkSuccess.
        appLoadingManager.initLoadingView();
        mPresenter.getCallRecharge();

        mCallRechargeAdapter = new CallRechargeAdapter(context);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mCallRechargeAdapter);

        mCallRechargeAdapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, Object object, int position) {
                // Adapter items are cast to CallRechargeModel.CallRecharge. The phone number is
                // passed on exactly as typed, with no length check at this point.
                CallRechargeModel.CallRecharge item = (CallRechargeModel.CallRecharge) object;
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("amt", item.getRealPrice());
                map.put("goodsId", item.getId());
                map.put("phone", etPhoneNumber.getText().toString());
                UIManager.switcher(context, map, CallRechargeCheckStandActivity.class);
            }
        });

        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // Only exactly 11 characters start a lookup. A 10-character input clears the area
                // text, so an area found for an earlier number is not left showing.
                if (str.length() == 11) {
                    mPresenter.queryTelephone(str);
                } else {
                    tvPhoneArea.setText("");
                }
            }
        });

        // Runs after the watcher is attached, so an 11-character account number starts the area
        // lookup at once.
        setEtPhoneText(BaseApplication.getInstance().getAccount());
    }

    @OnClick({R.id.tv_help, R.id.tv_bill, R.id.img_contact})
    public void onViewClicked(View view) {
        // A second guard on top of the binder's debouncing: a click that isFastClick flags is
        // dropped.
        if (Utils.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.tv_help:
                // onCancel runs AppUtils.goCallPhone and onConfirm runs AppUtils.goQQService, so
                // each dialog button picks one help route.
                DialogManager.showHintDialog(context, "请选择帮助方式", "电话咨询", "在线咨询", new DialogManager.IOnClickListener() {
                    @Override
                    public void onConfirm() {
                        AppUtils.goQQService(context);
                    }

                    @Override
                    public void onCancel() {
                        AppUtils.goCallPhone(context);
                    }
                });
                break;
            case R.id.tv_bill:
                UIManager.switcher(context, MineBillActivity.class);
                break;

            case R.id.img_contact:
                // requestEach emits one Permission for each requested permission; here that is
                // only READ_CONTACTS. If granted, the contact picker opens with mRequestCode. A
                // denial that may still be asked again shows one toast. A denial the system will
                // no longer ask about shows another, which points to the app's settings page by
                // the app name.
                rxPermissions.requestEach(Manifest.permission.READ_CONTACTS)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    AppUtils.goContact(context, mRequestCode);
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    ToastManager.showToast(context, "您拒绝访问通讯录权限，同意后方可读取您的通讯录");
                                } else {
                                    ToastManager.showToast(context, "您拒绝访问通讯录权限，请在设置-应用-" + rs.getString(R.string.app_name) + "-权限中打开通讯录权限");
                                }
                            }
                        });

                break;
        }
    }

    @Override
    public void getGoods(CallRechargeModel callRechargeModel) {
        // An empty list shows the no-data layout and leaves the adapter as it is, so items from an
        // earlier load would still be shown.
        if (callRechargeModel.getList().size() <= 0) {
            noDataLl.setVisibility(View.VISIBLE);
        } else {
            noDataLl.setVisibility(View.GONE);
            mCallRechargeAdapter.setDataList(callRechargeModel.getList());
        }
    }

    @Override
    public void getPhoneArea(String phone, String phoneArea) {
        try {
            // Applies the result only if the field still holds the number that was looked up, so a
            // late reply for an older number is dropped. A null area is shown as empty text.
            if (etPhoneNumber.getText().toString().equals(phone)) {
                tvPhoneArea.setText(phoneArea == null ? "" : phoneArea);
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onGetDataLoading(boolean flag) {
        // False is ignored here; only true ends the loading view.
        if (flag) {
            appLoadingManager.networkSuccess();
        }
    }

    private void setEtPhoneText(String phone) {
        etPhoneNumber.setText(phone);
        // Moves the cursor after the last character. A null phone leaves the field empty with the
        // cursor at 0.
        etPhoneNumber.setSelection(etPhoneNumber.getText().toString().length());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent means no contact came back, and the field is left unchanged.
        if (requestCode == mRequestCode && data != null) {
            Uri uri = data.getData();
            String phone = null;
            ContentResolver contentResolver = getContentResolver();
            Cursor cursor = null;
            if (uri != null) {
                // Asks the picked contact's uri for its name and number columns. With a null uri
                // no query runs and the cursor stays null.
                cursor = contentResolver.query(uri,
                        new String[]{
                                "display_name",
                                ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
            }
            if (cursor != null) {
                // If several rows come back, the number from the last row wins.
                while (cursor.moveToNext()) {
                    cursor.getString(cursor.getColumnIndex("display_name"));
                    // "data1" is the column name behind
                    // ContactsContract.CommonDataKinds.Phone.NUMBER.
                    phone = cursor.getString(cursor.getColumnIndex("data1"));
                }
                cursor.close();
            }
            if (phone != null) {
                // Dashes become spaces and then all spaces are removed. For example, "138-0013
                // 8000" becomes "13800138000", whose 11 characters then start the lookup through
                // the watcher.
                phone = phone.replaceAll("-", " ");
                phone = phone.replaceAll(" ", "");
            }

            // When no number was found, phone is still null and the field is cleared.
            setEtPhoneText(phone);
        }
    }
}
