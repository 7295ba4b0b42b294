/*
 * Shows one fuel card using only the details passed in the intent, and lets the user delete it.
 * The delete icon opens a confirm dialog, the confirm button asks the presenter to delete the card
 * by its id, and the presenter reports success through onDeleteOilCard. That callback shows a
 * toast, posts a BusAddOil event so other screens reload, and closes this one.
 */
package com.hz.amk.mine.view;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hz.amk.R;
import com.hz.amk.common.base.BasePresenterActivity;
import com.hz.amk.common.eventbus.BusAddOil;
import com.hz.amk.common.manager.DialogManager;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.utils.StringUtils;
import com.hz.amk.mine.impl.OilDetailsView;
import com.hz.amk.mine.presenter.OilDetailsPresenter;

import org.greenrobot.eventbus.EventBus;

public class OilDetailsActivity extends BasePresenterActivity<OilDetailsPresenter> implements OilDetailsView {
    @Bind(R.id.oil_type_img)
    ImageView oilTypeImg;
    @Bind(R.id.oil_type_tv)
    TextView oilTypeTv;
    @Bind(R.id.no_tv)
    TextView noTv;
    @Bind(R.id.oil_user_tv)
    TextView oilUserTv;
    @Bind(R.id.oil_phone_tv)
    TextView oilPhoneTv;
    @Bind(R.id.money_tv)
    TextView moneyTv;
    @Bind(R.id.money1_tv)
    TextView money1Tv;

    private String id;
    private String oliCardNo;
    private String name;
    private String oilType;
    private String phone;
    private double money;
    private double surplusAdd;

    @Override
    public OilDetailsPresenter setPresenter() {
        return new OilDetailsPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter.setOilDetailsView(this);
        titleManager.setTitleTxt("油卡详情");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);

        // The id read here is the only value later sent to the presenter; the other extras are
        // only displayed.
        id = getIntent().getStringExtra("id");
        oliCardNo = getIntent().getStringExtra("oliCardNo");
        name = getIntent().getStringExtra("name");
        oilType = getIntent().getStringExtra("oilType");
        phone = getIntent().getStringExtra("phone");
        // A missing amount reads as 0.0, since the float default widens to double.
        money = getIntent().getDoubleExtra("money", 0f);
        surplusAdd = getIntent().getDoubleExtra("surplusAdd", 0f);

        // A null oilType extra makes equals throw here. "1" selects the first brand's image and
        // label, and any other value selects the second.
        if(oilType.equals("1")) {
            oilTypeImg.setImageResource(R.mipmap.o_oil_sy_img);
            oilTypeTv.setText("中石油 油卡");
        } else {
            oilTypeImg.setImageResource(R.mipmap.o_oil_sh_img);
            oilTypeTv.setText("中石化 油卡");
        }

        noTv.setText(StringUtils.groupInFours(oliCardNo));
        oilUserTv.setText("持卡人  " + name);
        oilPhoneTv.setText("手机号  " + phone);
        // moneyTv shows surplusAdd and money1Tv shows money, each formatted by
        // StringUtils.formatDouble after a yen sign.
        moneyTv.setText("￥" + StringUtils.formatDouble(surplusAdd));
        money1Tv.setText("￥" + StringUtils.formatDouble(money));
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_oil_details;
    }

    @OnClick(R.id.delete_img)
    public void onViewClicked() {
        // The delete request is sent only from onConfirm; cancelling just closes the dialog.
        DialogManager.showHintDialog(context, "确定要删除这张卡片吗？", new DialogManager.IOnClickListener() {
            @Override
            public void onConfirm() {
                mPresenter.getDeleteOilCard(context, id);
            }
            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void onDeleteOilCard() {
        ToastManager.showToast(context, "删除成功");
        // OilManagerActivity subscribes to BusAddOil and reloads its card list, so the deleted
        // card disappears there before this screen finishes.
        EventBus.getDefault().post(new BusAddOil());
        finish();
    }
}
