/*
 * Shows a code image. initView sets the title bar and reads the "qrcode" extra, which starts as an
 * empty string. It then has Glide load the bitmap from the service root, then "/hykweb", then that
 * extra, with a placeholder shown until the load finishes.
 */
package com.hz.amk.mine.view;

import android.content.Intent;
import android.widget.ImageView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.hz.amk.R;
import com.hz.amk.common.ServiceConfig;
import com.hz.amk.common.base.BaseActivity;

public class MineImgCodeActivity extends BaseActivity{

    @Bind(R.id.mine_code_img)
    ImageView mineCodeImg;
    String qrcode = "";

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_mine_img_code;
    }

    @Override
    protected void initView() {
        super.initView();
        titleManager.setTitleTxt("我的二维码");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);

        Intent intent = getIntent();
        if(intent != null){
            qrcode = intent.getStringExtra("qrcode");
        }

        Glide.with(context).load(ServiceConfig.getRootUrl() + "/hykweb"+qrcode).asBitmap().
                placeholder(R.mipmap.no_square_banner).into(mineCodeImg);
    }
}
