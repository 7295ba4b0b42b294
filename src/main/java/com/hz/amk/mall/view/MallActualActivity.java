/*
 * Shows an order confirmation for one product and submits the order. initView reads the product,
 * price and quantity from the launching intent, fills the labels and asks MallActualPresenter for
 * the default delivery address, which arrives in onMallActualData. The user can instead pick an
 * address in AddressListActivity, which comes back through onActivityResult. Both paths set
 * addressId, which must be non-empty before buy_btn calls getMallOrder; a created order opens
 * MallActualCheckStandActivity. The add and reduce buttons change the quantity within stock and
 * recompute the totals, and a posted BusMallActual closes the screen.
 */
package com.hz.amk.mall.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hz.amk.R;
import com.hz.amk.common.base.BasePresenterActivity;
import com.hz.amk.common.eventbus.BusMallActual;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.manager.UIManager;
import com.hz.amk.common.utils.LogUtils;
import com.hz.amk.common.utils.StringUtils;
import com.hz.amk.mall.impl.MallActualView;
import com.hz.amk.mall.model.MallOneAddress;
import com.hz.amk.mall.model.MallOrderModel;
import com.hz.amk.mall.presenter.MallActualPresenter;
import com.hz.amk.mine.view.AddressListActivity;
import com.hz.amk.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MallActualActivity extends BasePresenterActivity<MallActualPresenter> implements MallActualView {

    /**
     * These start empty but initView replaces them with the intent extras, and getStringExtra
     * yields null for any extra that was not supplied.
     */
    String id="",num="",totalMoney="",img="",title="",title1="",category="";
    /**
     * Upper bound for the purchase quantity. At zero or less, the add and reduce buttons set the
     * quantity field to 0 and change nothing else.
     */
    int stock;
    String addressId="",skuId="";
    /**
     * prices is the unit price that every total on this screen is multiplied from.
     */
    double prices,money,freight;
    @Override
    public MallActualPresenter setPresenter() {
        return new MallActualPresenter(this);
    }

    /**
     * Runs on the main thread when a BusMallActual event is posted and closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(BusMallActual busMallActual){
        finish();
    }

    @Bind(R.id.select_address_tv)
    TextView selectAddressTv;
    @Bind(R.id.name_tv)
    TextView nameTv;
    @Bind(R.id.phone_tv)
    TextView phoneTv;
    @Bind(R.id.address_detail_tv)
    TextView addressDetailTv;
    @Bind(R.id.goods_img)
    ImageView goodsImg;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.price_tv)
    TextView priceTv;
    @Bind(R.id.num_tv)
    TextView numTv;
    @Bind(R.id.total_money_tv)
    TextView totalMoneyTv;
    @Bind(R.id.name_ll)
    LinearLayout nameLl;
    @Bind(R.id.remark_edt)
    ClearEditText remarkEdt;
    @Bind(R.id.goods_num_tv)
    TextView goodsNumTv;
    @Bind(R.id.goods_money_tv)
    TextView goodsMoneyTv;
    @Bind(R.id.save_money_tv)
    TextView saveMoneyTv;
    @Bind(R.id.input_num_tv)
    TextView inputNumTv;
    /**
     * Reference unit price: the saving shown is (realMoney - prices) times the quantity.
     */
    double realMoney;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_mall_actual;
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter.setMallActualView(this);
        titleManager.setTitleTxt("填写订单");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);

        id=getIntent().getStringExtra("id");
        num=getIntent().getStringExtra("num");
        prices=getIntent().getDoubleExtra("prices",0);
        money=getIntent().getDoubleExtra("money",0);
        freight=getIntent().getDoubleExtra("freight",0);
        totalMoney=getIntent().getStringExtra("totalMoney");
        img=getIntent().getStringExtra("img");
        title=getIntent().getStringExtra("title");
        title1=getIntent().getStringExtra("title1");
        category=getIntent().getStringExtra("category");
        realMoney=getIntent().getDoubleExtra("realMoney",0);
        stock=getIntent().getIntExtra("stock",0);
        skuId = getIntent().getStringExtra("skuId");

        Glide.with(context).load(img).asBitmap().placeholder(R.mipmap.no_square_banner).into(goodsImg);

        priceTv.setText("￥"+ StringUtils.formatDouble(prices));
        numTv.setText(num);
        inputNumTv.setText(num);
        goodsNumTv.setText("共"+num+"件商品");
        totalMoneyTv.setText(totalMoney);
        goodsMoneyTv.setText(totalMoney);
        titleTv.setText(title+" "+title1);
        // num must be an integer string, because Integer.parseInt throws NumberFormatException
        // when the extra is missing or malformed. For example, prices 80, realMoney 100 and num 2
        // give a saving of 40, formatted by StringUtils.formatDouble.
        saveMoneyTv.setText("(省"+saveMoney(prices,realMoney,Integer.parseInt(num))+")");

        // Fetches the default address. The reply lands in onMallActualData, which either sets
        // addressId or clears it.
        mPresenter.getMallOneAddress(context);
    }

    @OnClick({R.id.address_ll, R.id.buy_btn,R.id.reduce_ll,R.id.add_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_ll:
                Map<String,Object> map = new HashMap<>();
                // Request code 101 must match the check in onActivityResult. The current addressId
                // is passed along with flag 1.
                map.put("flag",1);
                map.put("addressId",addressId);
                UIManager.switcher(context,map, AddressListActivity.class,101);
                break;
            case R.id.buy_btn:
                if(StringUtils.isEmpty(addressId)){
                    ToastManager.showToast(context,"请选择收货地址");
                }else {
                    // The order uses the quantity in inputNumTv, which the add and reduce buttons
                    // change, not the num extra.
                    mPresenter.getMallOrder(context,id,inputNumTv.getText().toString(),addressId,remarkEdt.getText().toString().trim(),skuId);
                }
                break;
            case R.id.reduce_ll:
                inputNumTv.setText(""+calculateNumMoney(false,inputNumTv.getText().toString()));
                break;
            case R.id.add_ll:
                inputNumTv.setText(""+calculateNumMoney(true,inputNumTv.getText().toString()));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 101 carries a chosen address. An empty addressId puts the screen back into
        // the no-address state, where buy_btn shows a prompt instead of ordering.
        if(requestCode==101 && resultCode==101 && data != null){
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
        }else if(requestCode==101 && resultCode==102 && data != null){
            // Result code 102 carries an address count. When the list reports one address or none,
            // the default is fetched again and onMallActualData refreshes addressId.
            int addressSize = data.getIntExtra("addressSize",0);
            LogUtils.d("------------------------ "+addressSize);
            if(addressSize<=1){
                mPresenter.getMallOneAddress(context);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onMallActualData(MallOneAddress mallOneAddress) {
        // An address counts only if its name is non-null. Otherwise addressId is reset to empty so
        // that buy_btn prompts for an address.
        if(mallOneAddress!= null && mallOneAddress.getHykAddress()!=null && mallOneAddress.getHykAddress().getName()!=null){
            selectAddressTv.setVisibility(View.GONE);
            nameLl.setVisibility(View.VISIBLE);
            addressDetailTv.setVisibility(View.VISIBLE);
            addressId=mallOneAddress.getHykAddress().getId();

            nameTv.setText(mallOneAddress.getHykAddress().getName());
            phoneTv.setText(mallOneAddress.getHykAddress().getPhone());
            addressDetailTv.setText(mallOneAddress.getHykAddress().getAddress());
        }else{
            addressId = "";
            selectAddressTv.setVisibility(View.VISIBLE);
            nameLl.setVisibility(View.GONE);
            addressDetailTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMallOrderData(MallOrderModel mallOrderModel) {
        // A null model or a null HykMallOrder does nothing: no toast and no navigation.
        if(mallOrderModel!= null && mallOrderModel.getHykMallOrder()!=null){
            ToastManager.showToast(context, "创建订单成功");
            Map<String,Object> map = new HashMap<>();
            map.put("id",mallOrderModel.getHykMallOrder().getId());
            UIManager.switcher(context,map,MallActualCheckStandActivity.class);
        }
    }

    /**
     * The result is negative when realPrice is below price; for example, price 100, realPrice 80
     * and a count of 1 give -20.
     */
    private String saveMoney(double price,double realPrice,double buyNum){
        double saveMoney = (realPrice-price)*buyNum;
        return StringUtils.formatDouble(saveMoney);
    }

    /**
     * Returns the quantity after one step and refreshes the count and money labels; the caller
     * writes the returned value into inputNumTv. Add caps at stock and reduce floors at 1, so with
     * stock 5 a count of 5 stays 5 and a count of 1 stays 1. Empty text counts as 0, which becomes
     * 1 either way. With prices 12.5 and a count of 3, both money labels show 37.5, replacing the
     * totalMoney extra shown at start.
     */
    private int calculateNumMoney(boolean addOrReduceFlag,String num){
        // With no stock the other labels are left untouched, and the caller shows 0.
        if(stock<=0){
            return 0;
        }
        int buyNum=0;
        if(!StringUtils.isEmpty(num))buyNum = Integer.parseInt(num);
        if(addOrReduceFlag){
            buyNum+=1;
            buyNum=(buyNum>stock)?stock:buyNum;
        }else{
            buyNum-=1;
            buyNum=(buyNum<1)?1:buyNum;
        }
        numTv.setText(""+buyNum);
        goodsNumTv.setText("共"+buyNum+"件商品");
        goodsMoneyTv.setText(StringUtils.formatDouble(prices*buyNum));
        totalMoneyTv.setText(StringUtils.formatDouble(prices*buyNum));
        saveMoneyTv.setText("(省"+saveMoney(prices,realMoney,buyNum)+")");
        return buyNum;
    }

    /**
     * Turns on event-bus handling for this screen, which getEventBus relies on to receive
     * BusMallActual.
     */
    @Override
    protected boolean enableEventBus() {
        return true;
    }
}
