/*
 * Runs the feedback screen, where the user types text and may pick one gallery image. The image is
 * previewed, Base64-encoded and uploaded through the presenter, and onUploadImgData stores the
 * returned server path in serviceImgUrl. The submit button sends the text together with that path,
 * so an image counts only once its upload has answered. A reply to the submission shows a
 * thank-you toast and closes the activity. initView must run before any click, because it
 * registers this view with the presenter and creates the permission helper.
 */
package com.hz.amk.mine.view;

import android.Manifest;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hz.amk.R;
import com.hz.amk.common.base.BaseModel;
import com.hz.amk.common.base.BasePresenterActivity;
import com.hz.amk.common.manager.PhotoCameraManager;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.utils.StringUtils;
import com.hz.amk.mine.impl.SuggestView;
import com.hz.amk.mine.model.SuggestModel;
import com.hz.amk.mine.presenter.SuggestPresenter;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

/**
 * 意见反馈
 */

public class SuggestActivity extends BasePresenterActivity<SuggestPresenter> implements SuggestView {

    @Bind(R.id.suggest_edt)
    EditText suggestEdt;
    @Bind(R.id.camera_img)
    ImageView cameraImg;

    RxPermissions rxPermissions;
    private File file;
    String serviceImgUrl="";

    @Override
    public SuggestPresenter setPresenter() {
        return new SuggestPresenter(SuggestActivity.this);
    }


    @Override
    protected void initView() {
        super.initView();
        // Registers this activity as the presenter's callback target, which lets onUploadImgData
        // and onSuggestData reach it.
        mPresenter.setSuggestView(this);

        titleManager.setTitleTxt("意见反馈");
        titleManager.setLeftLayout(0,R.mipmap.back_left_img);
        rxPermissions = new RxPermissions(context);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_suggest;
    }

    @OnClick({R.id.camera_img, R.id.sure_btn})
    public void onViewClicked(View view) {
        int id=view.getId();
        if(id==R.id.camera_img){
            rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                @Override
                public void accept(Permission permission) throws Exception {
                    if (permission.granted) {
                        goPhotoAlbum();       //跳转到相册
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        ToastManager.showToast(context, "您拒绝访问存储权限，同意后方可上传图片");
                    } else {
                        ToastManager.showToast(context, "您拒绝访问存储权限，请在设置-应用-"+rs.getString(R.string.app_name)+"-权限中打开存储权限");
                    }
                }
            });
        }else if(id==R.id.sure_btn){
            String content=suggestEdt.getText().toString();
            // Blocks submission only when both the text and the uploaded image path are empty;
            // either one alone is enough.
            if(StringUtils.isEmpty(content)&&StringUtils.isEmpty(serviceImgUrl)){
                ToastManager.showToast(context,"请输入反馈内容或者上传图片");
                return;
            }
            mPresenter.getSuggest(context,content,serviceImgUrl);
        }
    }

    //进入相册
    private void goPhotoAlbum() {
        Intent innerIntent = new Intent();
        innerIntent.setAction(Intent.ACTION_PICK);
        innerIntent.setType("image/*");
        // Request code 2 is the value onActivityResult checks for the gallery reply.
        startActivityForResult(innerIntent, 2);
    }

    //相册返回监听
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2 && resultCode == RESULT_OK) {
            String photoPath = PhotoCameraManager.getRealPathFromUri(this,data.getData());
            Glide.with(context).load(photoPath).asBitmap().placeholder(R.mipmap.no_banner).into(cameraImg);
            // The preview appears before the upload finishes, and serviceImgUrl changes only when
            // onUploadImgData answers.
            mPresenter.getUpLoadImg(context,fileBase64String(photoPath));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 文件转Base64字符串
    private String fileBase64String(String path) {
        try {
            // Reads the whole file into memory in 1024-byte chunks, then encodes it with
            // Base64.DEFAULT, which breaks the output into lines. Any exception, such as an
            // unreadable path, returns null, and getUpLoadImg then receives that null.
            FileInputStream in = new FileInputStream(path);
            // 将文件转换成byte数组
            ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = in.read(buffer)) >= 0) {
                byteOutputStream.write(buffer, 0, len);
            }
            in.close();
            // 将文件的byte数组用Base64工具类转换成字符串
            return Base64.encodeToString(byteOutputStream.toByteArray(), Base64.DEFAULT);
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public void onUploadImgData(SuggestModel model) {
        if(model!=null){
            // Adds the /hykweb prefix when the returned path contains it nowhere: /img/a.jpg
            // becomes /hykweb/img/a.jpg, while /hykweb/img/a.jpg is kept as it is. A null model
            // leaves the previous path in place.
            if(!model.getUrl().contains("/hykweb")){
                serviceImgUrl="/hykweb"+model.getUrl();
            }else{
                serviceImgUrl=model.getUrl();
            }

        }
    }

    @Override
    public void onSuggestData(BaseModel model) {
        // Any reply ends the screen; the model's content is not checked.
        ToastManager.showToast(context,"感谢您的反馈");
        finish();
    }
}
