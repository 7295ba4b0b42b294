/*
 * Profile screen for the current account. initView writes the account through
 * StringUtils.hideUserPhone into two labels, or blanks both when there is no account, and loads
 * the avatar from the "picUrl" extra sent by MineFragment. onViewClicked handles three targets by
 * id: the password row opens ForgetPwdActivity with the account under "phone", the address row
 * opens the address list, and the exit button signs out.
 */
package com.hz.amk.mine.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hz.amk.R;
import com.hz.amk.common.base.BaseActivity;
import com.hz.amk.common.base.BaseApplication;
import com.hz.amk.common.manager.UIManager;
import com.hz.amk.common.utils.ImageLoadUtils;
import com.hz.amk.common.utils.StringUtils;
import com.hz.amk.common.utils.Utils;
import com.hz.amk.login.view.ForgetPwdActivity;
import com.hz.amk.widget.CircleImageView;

import java.util.HashMap;
import java.util.Map;

public class MineUseInfoActivity extends BaseActivity{

    @Bind(R.id.user_phone_tv)
    TextView userPhoneTv;
    @Bind(R.id.phone_tv)
    TextView phoneTv;
    @Bind(R.id.circleImageView)
    CircleImageView circleImageView;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_mine_user_info;
    }

    @Override
    protected void initView() {
        super.initView();
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);
        titleManager.setTitleTxt("个人资料");

        String account = BaseApplication.getInstance().getAccount();
        if(!StringUtils.isEmpty(account)){
            userPhoneTv.setText(StringUtils.hideUserPhone(account));
            phoneTv.setText(StringUtils.hideUserPhone(account));
        }else{
            userPhoneTv.setText("");
            phoneTv.setText("");
        }

        Intent intent = getIntent();
        if(intent != null){
            // picUrl is null when MineFragment had no avatar yet. It is passed on together with
            // the default image id.
            String picUrl = intent.getStringExtra("picUrl");
            ImageLoadUtils.load(context, circleImageView, picUrl, R.mipmap.m_user_img);
        }
    }

    @OnClick({R.id.login_pwd_ll,R.id.exit_btn,R.id.address_ll})
    public void onViewClicked(View view) {
        if(Utils.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.login_pwd_ll:
                String account = BaseApplication.getInstance().getAccount();

                // With no stored account the tap does nothing, since ForgetPwdActivity would
                // receive no phone.
                if(!StringUtils.isEmpty(account)) {

                    Map<String, Object> map = new HashMap<>();
                    map.put("phone", account);
                    UIManager.switcher(context, map, ForgetPwdActivity.class);
                }
                break;
            case R.id.address_ll:
                UIManager.switcher(context, AddressListActivity.class);
                break;
            case R.id.exit_btn:
                // Ends the session through BaseApplication, then finishes so this screen, which
                // still shows the old account, closes.
                BaseApplication.getInstance().exitLogin(context);
                finish();
                break;
            default:
                break;

        }
    }
}
