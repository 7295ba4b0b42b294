/*
 * Settings screen for the signed-in user. initView shows the stored account masked, or "--" when
 * it is empty, then requests user info through MineInfoPresenter. The response fills the inviter
 * id and is kept as the model for the QR-code row. Clicks are debounced by isFastClick and
 * dispatched by view id to app settings, the address list, logout or the QR-code screen.
 */
package com.hz.amk.mine.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hz.amk.R;
import com.hz.amk.common.base.BaseApplication;
import com.hz.amk.common.base.BaseModel;
import com.hz.amk.common.base.BasePresenterActivity;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.manager.UIManager;
import com.hz.amk.common.utils.StringUtils;
import com.hz.amk.common.utils.Utils;
import com.hz.amk.mine.impl.MineInfoView;
import com.hz.amk.mine.model.MineInfoModel;
import com.hz.amk.mine.presenter.MineInfoPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人中心
 */
public class MineCenterActivity extends BasePresenterActivity<MineInfoPresenter> implements MineInfoView {
    @Bind(R.id.phone_tv)
    TextView phoneTv;
    @Bind(R.id.invitation_tv)
    TextView invitationTv;

    /**
     * Set only when a response contains a user; the QR-code row does nothing while it is null.
     */
    MineInfoModel model;

    @Override
    public MineInfoPresenter setPresenter() {
        return new MineInfoPresenter(this);
    }

    /**
     * 页面
     */
    @Override
    protected void initView() {
        super.initView();
        mPresenter.setMineInfoView(this);
        titleManager.setTitleTxt("设置");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);
        String account = BaseApplication.getInstance().getAccount();
        // A non-empty account is shown masked by hideUserPhone. An empty one shows "--".
        if (!StringUtils.isEmpty(account)) {
            phoneTv.setText(StringUtils.hideUserPhone(account));
        } else {
            phoneTv.setText("--");
        }
        // Sent after setMineInfoView, so the response reaches onGetMineInfo on this screen.
        mPresenter.getMineInfo(context);
    }

    @OnClick({R.id.set_ll, R.id.address_edt, R.id.exit_btn, R.id.invitation_ll, R.id.my_img_code_ll})
    public void onViewClicked(View view) {
        if (Utils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.set_ll:
                //应用设置
                UIManager.switcher(context, AppSettingActivity.class);
                break;
            case R.id.address_edt:
                //常用地址
                UIManager.switcher(context, AddressListActivity.class);
                break;
            case R.id.invitation_ll:
                //邀请码
                break;
            case R.id.exit_btn:
                //退出登录
                BaseApplication.getInstance().exitLogin(context);
                // The screen closes right after the application's exitLogin call.
                finish();
                break;
            case R.id.my_img_code_ll:
                // The QR screen opens only with a loaded user and a non-empty qrcode, passed under
                // the key "qrcode"; otherwise the tap does nothing.
                if (model != null && model.getHykUser() != null) {
                    if (!StringUtils.isEmpty(model.getHykUser().getQrcode())) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("qrcode", model.getHykUser().getQrcode());
                        UIManager.switcher(context, map, MineImgCodeActivity.class);
                    }
                }
                break;
        }
    }

    /**
     * 获取用户信息
     *
     * @param model
     */
    @Override
    public void onGetMineInfo(MineInfoModel model) {
        if (model.getHykUser() != null) {
            this.model = model;
            // An empty inviter id leaves whatever text the view already shows.
            if (!StringUtils.isEmpty(model.getHykUser().getInviterId())) {
                invitationTv.setText(model.getHykUser().getInviterId());
            }
        }
    }

    /**
     * 修改用户信息
     *
     * @param model
     */
    @Override
    public void onGetUpdateMineInfo(BaseModel model) {
        // The toast is shown for any update callback; the model argument is not read.
        ToastManager.showToast(context, "修改成功");
    }

    /**
     * 声明布局加载层
     *
     * @return
     */
    protected int getLayoutRes() {
        return R.layout.activity_mine_center;
    }
}
