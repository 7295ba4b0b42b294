/*
 * Screen where the user picks one of up to two oil card items and a delivery address, then creates
 * an order for it. On creation it asks the presenter for the default address, and on every resume
 * for the item list. Results come back through onMallActualData, onGetFreeReceiveOilData and
 * onMallOrderData. Three fields carry the state between these callbacks and the clicks: model (the
 * item list), oilType (index 0 or 1 into it) and addressId (empty means none chosen). Address
 * changes go through AddressListActivity under request code 101, and a created order moves on to
 * MallActualCheckStandActivity with its id.
 */
package com.hz.amk.mall.view;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hz.amk.R;
import com.hz.amk.common.base.BasePresenterActivity;
import com.hz.amk.common.manager.DialogManager;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.manager.UIManager;
import com.hz.amk.common.utils.LogUtils;
import com.hz.amk.common.utils.StringUtils;
import com.hz.amk.common.utils.Utils;
import com.hz.amk.mall.impl.FreeReceiveOilView;
import com.hz.amk.mall.model.FreeReceiveOilModel;
import com.hz.amk.mall.model.MallOneAddress;
import com.hz.amk.mall.model.MallOrderModel;
import com.hz.amk.mall.presenter.FreeReceiveOilPresenter;
import com.hz.amk.mine.view.AddressListActivity;

import java.util.HashMap;
import java.util.Map;

public class FreeReceiveOilActivity extends BasePresenterActivity<FreeReceiveOilPresenter> implements FreeReceiveOilView {

    /**
     * Last item list with at least one entry; stays null until onGetFreeReceiveOilData receives a
     * non-empty list.
     */
    FreeReceiveOilModel model;
    /**
     * Empty means no address is chosen; buy_btn refuses to order while it is empty.
     */
    String addressId = "";
    @Override
    public FreeReceiveOilPresenter setPresenter() {
        return new FreeReceiveOilPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Registers this screen as the receiver of presenter results before the address request
        // below.
        mPresenter.setFreeReceiveOilView(this);
        titleManager.setTitleTxt("油卡领取");
        titleManager.setLeftLayout(0,R.mipmap.back_left_img);

        // The address is fetched once here, while the item list is fetched in onResume so it
        // refreshes each time the screen comes back to the front.
        mPresenter.getMallOneAddress(context);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_free_receive_oil;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the items, and a non-empty reply resets the selection to item 0.
        mPresenter.getFreeReceiveOil(context);
    }

    @Bind(R.id.select_address_tv)
    TextView selectAddressTv;
    @Bind(R.id.name_tv)
    TextView nameTv;
    @Bind(R.id.phone_tv)
    TextView phoneTv;
    @Bind(R.id.name_ll)
    LinearLayout nameLl;
    @Bind(R.id.address_detail_tv)
    TextView addressDetailTv;
    @Bind(R.id.oil_ll)
    LinearLayout oilLl;
    @Bind(R.id.oil1_ll)
    LinearLayout oil1Ll;

    @Bind(R.id.oil_type_img)
    ImageView oilTypeImg;
    @Bind(R.id.oil_name_tv)
    TextView oilNameTv;

    @Bind(R.id.oil_type1_img)
    ImageView oilType1Img;
    @Bind(R.id.oil_name1_tv)
    TextView oilName1Tv;
    /**
     * 0 selects data item 0 and 1 selects item 1; set by the two row clicks and reset to 0
     * whenever new data arrives.
     */
    private int oilType = 0;

    @OnClick({R.id.address_ll, R.id.oil_ll, R.id.oil1_ll, R.id.buy_btn, R.id.rule_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_ll:
                if (Utils.isFastClick()) {
                    return;
                }
                // flag 1 and the current addressId go to the address list, started with request
                // code 101 so onActivityResult can recognise its reply.
                Map<String, Object> map = new HashMap<>();
                map.put( "flag", 1);
                map.put( "addressId", addressId);
                UIManager.switcher(context,map,AddressListActivity.class,101);
                break;
            case R.id.buy_btn:
                if (Utils.isFastClick()) {
                    return;
                }
                // An empty addressId only shows a prompt; without a loaded model the click does
                // nothing.
                if(StringUtils.isEmpty(addressId)){
                    ToastManager.showToast(context,"请选择收货地址");
                }else if(model!=null&&model.getData()!=null&&model.getData().size()>0){
                    // The id comes from item oilType; for example, with two items and oilType 1
                    // the second item's id is ordered. The other arguments are passed as fixed
                    // values.
                    mPresenter.getMallOilOrder(context,oilType==0?model.getData().get(0).getId():model.getData().get(1).getId(),"1",addressId,"");
                }
                break;
            case R.id.oil_ll:
                // The selected row gets color_3b and a checked icon and the other row gets
                // color_99 and an unchecked icon; the icon family is picked by whether the goods
                // name contains 石油.
                oilType = 0;
                LogUtils.d("oil： "+(model!=null&&model.getData()!=null?model.getData().size():0));
                if(model!=null&&model.getData()!=null&&model.getData().size()>0){
                    oilNameTv.setTextColor(rs.getColor(R.color.color_3b));
                    oilTypeImg.setBackgroundResource(model.getData().get(0).getGoodsName().contains("石油")?R.mipmap.oil_add_sy_check:R.mipmap.oil_add_sh_check);
                }
                // The second row is only restyled when a second item exists.
                if(model!=null&&model.getData()!=null&&model.getData().size()>1){
                oilName1Tv.setTextColor(rs.getColor(R.color.color_99));
                oilType1Img.setBackgroundResource(model.getData().get(1).getGoodsName().contains("石油")?R.mipmap.oil_add_un_sy_check:R.mipmap.oil_add_un_sh_check);
                }
                break;
            case R.id.oil1_ll:
                oilType = 1;
                // Mirror of the oil_ll case: row 1 is highlighted and row 0 dimmed.
                if(model!=null&&model.getData()!=null&&model.getData().size()>0){
                oilNameTv.setTextColor(rs.getColor(R.color.color_99));
                oilTypeImg.setBackgroundResource(model.getData().get(0).getGoodsName().contains("石油")?R.mipmap.oil_add_un_sy_check:R.mipmap.oil_add_un_sh_check);
                    oilName1Tv.setTextColor(rs.getColor(R.color.color_3b));
                    oilType1Img.setBackgroundResource(model.getData().get(1).getGoodsName().contains("石油")?R.mipmap.oil_add_sy_check:R.mipmap.oil_add_sh_check);
                }
                break;
            case R.id.rule_ll:
                if (Utils.isFastClick()) {
                    return;
                }
                // Any earlier rule dialog is dismissed and dropped so at most one is open.
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                dialog = DialogManager.getFreeOilRuleDialog(context);
                ListView listView = (ListView) dialog.findViewById(R.id.oil_lv);
                LinearLayout closeLl = (LinearLayout) dialog.findViewById(R.id.close_ll);
                // Close only dismisses; the dialog field keeps the reference until the next rule
                // click replaces it.
                closeLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });

                // The dialog is shown only when rules exist; with none it is built but never
                // displayed.
                if (model!=null&&model.getRule()!=null&&model.getRule().size()>0) {
                    adapter = new ArrayAdapter<String>(this, R.layout.activity_free_oil_rule_item, R.id.rule_tv, model.getRule());
                    listView.setAdapter(adapter);
                    dialog.show();
                }

                break;
        }
    }

    ArrayAdapter<String> adapter;
    private Dialog dialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result 101 carries the chosen address; an empty id puts the card back to its
        // select-address prompt.
        if (requestCode == 101 && resultCode == 101 && data!=null) {
            addressId = data.getExtras().getString("addressId");
            if(!StringUtils.isEmpty(addressId)){
                selectAddressTv.setVisibility(View.GONE);
                nameLl.setVisibility(View.VISIBLE);
                addressDetailTv.setVisibility(View.VISIBLE);
                nameTv.setText(data.getExtras().getString("name"));
                phoneTv.setText(data.getExtras().getString("phone"));
                addressDetailTv.setText(data.getExtras().getString("address"));
            }else{
                selectAddressTv.setVisibility(View.VISIBLE);
                nameLl.setVisibility(View.GONE);
                addressDetailTv.setVisibility(View.GONE);
            }
        }else{
            // Result 102 reports how many addresses remain; a count of 0 or 1 triggers a fresh
            // default-address request, while 2 or more leaves the card unchanged.
            if (requestCode == 101 && resultCode == 102 && data!=null) {
                int size = data.getIntExtra("addressSize",0);
                LogUtils.d("------------------------ "+size);
                if(size<=1){
                    mPresenter.getMallOneAddress(context);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onGetFreeReceiveOilData(FreeReceiveOilModel model) {
        // Null or empty replies are ignored, leaving the earlier model and rows as they were.
        if(model!=null&&model.getData()!=null&&model.getData().size()>0){
            this.model = model;
            // With a single item the second row is hidden. With two, item 0 starts highlighted and
            // item 1 dimmed. Either way item 0 is the one ordered until another is picked.
            oilType = 0;
            if(model.getData().size()==1){
                oilLl.setVisibility(View.VISIBLE);
                oil1Ll.setVisibility(View.GONE);
                oilNameTv.setText(model.getData().get(0).getGoodsName());
                oilTypeImg.setBackgroundResource(model.getData().get(0).getGoodsName().contains("石油")?R.mipmap.oil_add_sy_check:R.mipmap.oil_add_sh_check);
            }else{
                oilLl.setVisibility(View.VISIBLE);
                oil1Ll.setVisibility(View.VISIBLE);
                oilNameTv.setText(model.getData().get(0).getGoodsName());
                oilTypeImg.setBackgroundResource(model.getData().get(0).getGoodsName().contains("石油")?R.mipmap.oil_add_sy_check:R.mipmap.oil_add_sh_check);
                oilName1Tv.setText(model.getData().get(1).getGoodsName());
                oilType1Img.setBackgroundResource(model.getData().get(1).getGoodsName().contains("石油")?R.mipmap.oil_add_un_sy_check:R.mipmap.oil_add_un_sh_check);
            }
        }
    }

    @Override
    public void onMallActualData(MallOneAddress model) {
        // An address with a name fills the card and sets addressId; otherwise addressId is
        // cleared, which blocks ordering until one is picked.
        if(model!=null&&model.getHykAddress()!=null&&model.getHykAddress().getName()!=null){
            selectAddressTv.setVisibility(View.GONE);
            nameLl.setVisibility(View.VISIBLE);
            addressDetailTv.setVisibility(View.VISIBLE);
            addressId = model.getHykAddress().getId();
            nameTv.setText(model.getHykAddress().getName());
            phoneTv.setText(model.getHykAddress().getPhone());
            addressDetailTv.setText(model.getHykAddress().getAddress());
        }else{
            addressId = "";
            selectAddressTv.setVisibility(View.VISIBLE);
            nameLl.setVisibility(View.GONE);
            addressDetailTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMallOrderData(MallOrderModel model) {
        // When an order is created, its id is passed to the checkout screen; a reply without an
        // order shows nothing.
        if(model!=null&&model.getHykMallOrder()!=null){
            ToastManager.showToast(context,"创建订单成功");
            Map<String, Object> map = new HashMap<>();
            map.put( "id", model.getHykMallOrder().getId());
            UIManager.switcher(context,map,MallActualCheckStandActivity.class);
        }
    }
}
