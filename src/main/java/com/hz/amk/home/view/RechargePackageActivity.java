/*
 * Runs a screen for buying a multi-month fuel-recharge package. initView sets up the widgets and
 * asks RechargePresenter for the user's oil cards and the package list. The presenter reports back
 * through the RechargeView callbacks. The selected package (rechargePos) and the typed amount feed
 * getMoneyDetails, which prices the package into discountMoney and requests a coupon count for
 * that price. A coupon picked in CouponsSelectListActivity comes back through onActivityResult
 * into redId and redMoney. The confirm button validates the amount and creates an order for the
 * card at viewPagerPos, and onGetRecharge then opens a checkout screen. EventBus events can close
 * the screen, reload the cards, or reprice on the next resume.
 */
package com.hz.amk.home.view;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hz.amk.R;
import com.hz.amk.common.base.BaseApplication;
import com.hz.amk.common.base.BasePresenterActivity;
import com.hz.amk.common.eventbus.BusAddOil;
import com.hz.amk.common.eventbus.BusPaySuccess;
import com.hz.amk.common.eventbus.BusRechargeResults;
import com.hz.amk.common.manager.AppLoadingManager;
import com.hz.amk.common.manager.DialogManager;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.manager.UIManager;
import com.hz.amk.common.utils.LogUtils;
import com.hz.amk.common.utils.StringUtils;
import com.hz.amk.common.utils.TextStyleUtils;
import com.hz.amk.common.utils.Utils;
import com.hz.amk.home.adapter.DialogPlanListAdapter;
import com.hz.amk.home.adapter.MyOilPagerRechargeAdapter;
import com.hz.amk.home.adapter.RechargePackageAdapter;
import com.hz.amk.home.impl.RechargeView;
import com.hz.amk.home.model.DialogOilPlanTime;
import com.hz.amk.home.model.HomeModel;
import com.hz.amk.home.model.RechargeOrderModel;
import com.hz.amk.home.presenter.RechargePresenter;
import com.hz.amk.login.view.RegisterOrLoginActivity;
import com.hz.amk.mine.model.CouponsListModel;
import com.hz.amk.mine.model.MineModel;
import com.hz.amk.mine.view.AddOilCardActivity;
import com.hz.amk.mine.view.CouponsSelectListActivity;
import com.hz.amk.widget.GridViewForScrollView;
import com.hz.amk.widget.layoutmanager.GalleryLayoutManager;
import com.hz.amk.widget.layoutmanager.ScaleTransformer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as the view the presenter reports to and as the package grid's item-click listener.
 */
public class RechargePackageActivity extends BasePresenterActivity<RechargePresenter>
        implements RechargeView, AdapterView.OnItemClickListener {
    @Bind(R.id.oil_page_rv)
    RecyclerView oilPageRv;
    @Bind(R.id.add_oil_card_ll)
    LinearLayout addOilCardLl;
    @Bind(R.id.reduce_btn)
    Button reduceBtn;
    @Bind(R.id.input_money_tv)
    EditText inputMoneyTv;
    @Bind(R.id.add_btn)
    Button addBtn;
    @Bind(R.id.total_tv)
    TextView totalTv;
    @Bind(R.id.gv)
    GridViewForScrollView gv;
    @Bind(R.id.red_tv)
    TextView redTv;
    @Bind(R.id.coupons_ll)
    LinearLayout couponsLl;
    @Bind(R.id.plan_month_tv)
    TextView planMonthTv;
    @Bind(R.id.oil_plan_ll)
    LinearLayout oilPlanLl;
    @Bind(R.id.refresh)
    SmartRefreshLayout refresh;
    @Bind(R.id.money_tv)
    TextView moneyTv;
    @Bind(R.id.save_money_tv)
    TextView saveMoneyTv;
    @Bind(R.id.sure_btn)
    Button sureBtn;
    @Bind(R.id.bottom_ll)
    LinearLayout bottomLl;


    /**
     * oilAdapter fills the card gallery and adapter fills the package grid. model and mineModel
     * are replaced only by non-empty replies, so an empty reply leaves the earlier lists in place.
     */
    MyOilPagerRechargeAdapter oilAdapter;
    RechargePackageAdapter adapter;
    HomeModel model;
    MineModel mineModel;
    CouponsListModel couponsListModel;

    /**
     * Plan dialog currently shown, kept so showPlanDialog can dismiss it before building another.
     */
    private Dialog dialog;
    //折扣后的钱
    private double discountMoney = 0;

    //当前滑动的页数
    private int viewPagerPos = 0;

    //选中传递过来的id
    String itemId = null;
    //推荐金额
    int adviceMoney = 0;

    private int itemPos = 0;
    /**
     * Index into model.getList1() of the selected package. Pricing, the coupon picker, the plan
     * lookup and order creation all read it. itemPos takes the same value when the package is
     * chosen through itemId.
     */
    private int rechargePos = 0;

    // 优惠券选择id
    private String redId = "";
    // 优惠券选择金额
    private double redMoney = 0;

    /**
     * Style for the highlighted parts of totalTv, created in initView. getMoneyDetails uses it
     * each time it builds the summary text.
     */
    TextStyleUtils.TextStyle ts= null;

    @Override
    public RechargePresenter setPresenter() {
        return new RechargePresenter(this);
    }

    /**
     * Closes the screen when a recharge result arrives with status 1 and recharge type 0. Other
     * results are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(BusRechargeResults busRechargeResults) {
        if (busRechargeResults.getStatus() == 1 && busRechargeResults.getRechargeType() == 0) {
            if (context != null) {
                finish();
            }
        }
    }

    /**
     * A card was added on another screen, so the card list is fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(BusAddOil busAddOil) {
        mPresenter.getOilListData(context);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(BusPaySuccess bus) {
        // Only sets a flag. The repricing waits for onResume, so it runs when this screen is
        // visible again.
        isOnResumeUpdate = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a payment, the chosen coupon is dropped and the current package is repriced, which
        // also refetches the coupon count. The flag is then cleared so later resumes skip this
        // step.
        if (isOnResumeUpdate) {
            redId = "";
            redMoney = 0;
            getMoneyDetails(rechargePos);
            isOnResumeUpdate = false;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_package_recharge;
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter.setRechargeView(this);
        titleManager.setTitleTxt("限时加油连充");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);
        Intent intent = getIntent();
        // Preselection comes from the launching intent. itemId picks a package once the list
        // loads, and adviceMoney seeds the amount box, defaulting to 500 when the extra is absent.
        // With no intent, adviceMoney stays 0.
        if (intent != null) {
            itemId = intent.getStringExtra("itemId");
            adviceMoney = intent.getIntExtra("adviceMoney", 500);
        }

        refresh.setEnableLoadMore(false);
        // Pull-to-refresh clears the coupon choice and reloads both lists. finishRefresh(2000)
        // stops the spinner after two seconds whether or not the replies have arrived.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                redId = "";
                redMoney = 0;
                mPresenter.getOilListData(context);
                mPresenter.getRechargeListData(context, "0");
                refreshLayout.finishRefresh(2000);
            }
        });

        // The horizontal gallery starts on card 0. The listener set below keeps viewPagerPos in
        // step with the selected card, and that card is the one the order is placed for.
        GalleryLayoutManager galleryLayoutManager = new GalleryLayoutManager(RecyclerView.HORIZONTAL);
        galleryLayoutManager.attach(oilPageRv, 0);
        galleryLayoutManager.setItemTransformer(new ScaleTransformer());
        oilAdapter = new MyOilPagerRechargeAdapter(context);
        oilPageRv.setAdapter(oilAdapter);

        adapter = new RechargePackageAdapter(this);
        gv.setAdapter(adapter);

        // Shows the loading view first, then requests cards and packages. Their results arrive in
        // onGetOilListData and onGetRechargeList.
        mPresenter.initLoadingView();
        mPresenter.getOilListData(context);
        mPresenter.getRechargeListData(context, "0");

        //局部颜色大小设置
        ts = new TextStyleUtils.TextStyle(context.getResources().getColor(R.color.color_3b), 12);

        gv.setOnItemClickListener(this);

        galleryLayoutManager.setOnItemSelectedListener(new GalleryLayoutManager.OnItemSelectedListener() {
            @Override
            public void onItemSelected(RecyclerView recyclerView, View item, int position) {
                viewPagerPos = position;
                LogUtils.d("油卡: " + position);
            }
        });

        // The starting amount is written before the watcher is attached, so it does not trigger a
        // price calculation by itself. After that, every change to the text reprices through
        // getMoneyDetails, including changes made by the plus and minus buttons.
        inputMoneyTv.setText("" + adviceMoney);
        inputMoneyTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    getMoneyDetails(rechargePos);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected boolean enableLoading() {
        return true;
    }

    @Override
    public void onGetDataLoading(boolean isExist) {
        // true shows the page and bottom bar and ends the loading state. false hides both behind
        // the loading view.
        if (isExist) {
            refresh.setVisibility(View.VISIBLE);
            bottomLl.setVisibility(View.VISIBLE);
            appLoadingManager.networkSuccess();
        } else {
            refresh.setVisibility(View.GONE);
            bottomLl.setVisibility(View.GONE);
            appLoadingManager.initLoadingView();
        }
    }

    @Override
    public void onNetLoadingFail() {
        // The retry action works like pull-to-refresh: it clears the coupon and reloads both
        // lists.
        appLoadingManager.networkFail(new AppLoadingManager.IOnClickListener() {
            @Override
            public void onConfirm() {
                redId = "";
                redMoney = 0;
                mPresenter.getOilListData(context);
                mPresenter.getRechargeListData(context, "0");
            }
        });
    }

    @Override
    public void onGetOilListData(MineModel mineModel) {
        try {
            // A missing or empty card list shows the add-card entry instead of the gallery, and
            // mineModel keeps its previous value.
            if (mineModel != null && mineModel.getList() != null && mineModel.getList().size() > 0) {
                this.mineModel = mineModel;
                oilPageRv.setVisibility(View.VISIBLE);
                addOilCardLl.setVisibility(View.GONE);
                oilAdapter.setDataList(mineModel.getList());
            } else {
                oilPageRv.setVisibility(View.GONE);
                addOilCardLl.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetRechargeList(HomeModel homeModel) {
        // Only a non-empty package list replaces model and the grid data, but the selection below
        // runs for every reply.
        if (homeModel != null && homeModel.getList1() != null && homeModel.getList1().size() > 0) {
            this.model = homeModel;
            adapter.setDatas(model.getList1());
        }
        // With no itemId, the first package is selected and priced. Otherwise the package whose id
        // equals itemId is selected and priced. If none matches, nothing is selected or priced
        // here.
        if (StringUtils.isEmpty(itemId)) {
            rechargePos = 0;
            setSelectItem(rechargePos);
        } else if (homeModel != null && homeModel.getList1() != null) {
            for (int i = 0; i < homeModel.getList1().size(); i++) {
                if (itemId.equals(homeModel.getList1().get(i).getId())) {
                    itemPos = i;
                    rechargePos = itemPos;
                    setSelectItem(rechargePos);
                    getMoneyDetails(rechargePos);
                    break;
                }
            }
        }
    }

    @Override
    public void onGetCouponsListData(CouponsListModel couponsListModel) {
        // Shows the coupon count for the current price. A null reply shows zero and leaves the
        // earlier couponsListModel in place.
        if (couponsListModel != null && couponsListModel.getSize() >= 0) {
            this.couponsListModel = couponsListModel;
            redTv.setText(couponsListModel.getSize() + "张优惠券");
        } else {
            redTv.setText("0张优惠券");
        }
    }

    @Override
    public void onOilPlanTime(DialogOilPlanTime planTime) {
        showPlanDialog(planTime);
    }

    @Override
    public void onGetRecharge(RechargeOrderModel rechargeOrderModel) {
        // A reply with no order number does nothing. Otherwise the order number goes to a checkout
        // screen, and label "2" picks RechargeCheckStandOtherActivity.
        if (rechargeOrderModel != null && rechargeOrderModel.getOrderNo() != null) {
            ToastManager.showToast(context, "创建订单成功");
            Map<String, Object> map = new HashMap<>();
            map.put("orderNo", rechargeOrderModel.getOrderNo());
            if ("2".equals(rechargeOrderModel.getLabel())) {
                UIManager.switcher(context, map, RechargeCheckStandOtherActivity.class);
            } else {
                UIManager.switcher(context, map, RechargeCheckStandActivity.class);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
        rechargePos = pos;
        // The new package's price is shown without a coupon, so the chosen one is dropped.
        redId = "";
        redMoney = 0;
        setSelectItem(rechargePos);
    }

    @OnClick({R.id.add_btn, R.id.reduce_btn, R.id.oil_plan_ll, R.id.coupons_ll, R.id.add_oil_card_ll, R.id.sure_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_btn:
                reduceOrAddMoney(true);
                break;
            case R.id.reduce_btn:
                reduceOrAddMoney(false);
                break;
            case R.id.coupons_ll://选择红包
                // isFastClick ignores a quick second tap. A user who is not logged in is sent to
                // login and this screen closes. The picker opens only once packages are loaded.
                if (Utils.isFastClick()) {
                    return;
                }
                if (!BaseApplication.getInstance().isLogin()) {
                    UIManager.switcher(context, RegisterOrLoginActivity.class);
                    finish();
                } else {
                    if (model != null && model.getList1() != null) {
                        Map<String, Object> map = new HashMap<>();
                        // The picker receives the discounted total, discountMoney, not the raw
                        // input, plus the selected package. Request code 101.
                        map.put("inputMoney", discountMoney + "");
                        map.put("limitPacketName", model.getList1().get(rechargePos).getGoodsName());
                        map.put("goodsId", model.getList1().get(rechargePos).getId());
                        UIManager.switcher(context, map, CouponsSelectListActivity.class, 101);
                    }
                }
                break;
            case R.id.oil_plan_ll://加油时间
                if (Utils.isFastClick()) {
                    return;
                }
                // The plan lookup needs a positive amount and a loaded package list. The amount is
                // cut to an int, so 250.7 is sent as 250.
                double money = getInputEdtMoney();
                if (money <= 0) {
                    ToastManager.showToast(context, "请输入金额");
                    return;
                }
                if (model == null || model.getList1().size() <= 0) {
                    ToastManager.showToast(context, "当前无加油连充");
                    return;
                }
                mPresenter.getOilPlanTime(context, model.getList1().get(rechargePos).getCycle(), (int) money);
                break;
            case R.id.add_oil_card_ll://添加油卡
                if (Utils.isFastClick()) {
                    return;
                }
                if (!BaseApplication.getInstance().isLogin()) {
                    UIManager.switcher(context, RegisterOrLoginActivity.class);
                    finish();
                } else {
                    UIManager.switcher(context, AddOilCardActivity.class);
                }
                break;
            case R.id.sure_btn://确定
                if (Utils.isFastClick()) {
                    return;
                }
                LogUtils.d("红包id： " + redId + "红包金额： " + redMoney);
                // Checks run in this order: login, non-zero amount, at least 100, a multiple of
                // 100. For example, 250 passes the first three checks and is refused by the last.
                if (!BaseApplication.getInstance().isLogin()) {
                    DialogManager.showHintDialog(context, "请先登录", new DialogManager.IOnClickListener() {
                        @Override
                        public void onConfirm() {
                            UIManager.switcher(context, RegisterOrLoginActivity.class);
                            finish();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    return;
                }
                if (getInputEdtMoney() == 0) {
                    ToastManager.showToast(context, "请输入充值金额");
                    return;
                }
                if (getInputEdtMoney() < 100) {
                    ToastManager.showToast(context, "加油连充最低100元");
                    return;
                }
                if (getInputEdtMoney() % 100 != 0) {
                    ToastManager.showToast(context, "充值金额只能为100的倍数");
                    return;
                }
                if (model != null && model.getList1() != null && model.getList1().size() > 0) {
                    // With cards loaded, the card at viewPagerPos is used. Without cards, the user
                    // can confirm ordering with an empty card id and number. The amount is sent as
                    // the trimmed input text, together with redId.
                    if (mineModel != null && mineModel.getList() != null && mineModel.getList().size() > 0) {
                        //创建订单
                        mPresenter.getRechargePackage(context, mineModel.getList().get(viewPagerPos).getId(), mineModel.getList().get(viewPagerPos).getOliCardNo(),
                                model.getList1().get(rechargePos).getId(), inputMoneyTv.getText().toString().trim(), redId);
                    } else {
                        DialogManager.showHintDialog(context, "当前账户暂未添加油卡，是否继续下单?", new DialogManager.IOnClickListener() {
                            @Override
                            public void onConfirm() {
                                mPresenter.getRechargePackage(context, "", "", model.getList1().get(rechargePos).getId(), inputMoneyTv.getText().toString().trim(), redId);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                } else {
                    ToastManager.showToast(context, "当前无加油连充");
                }
                break;
        }
    }

    /**
     * Prices the package at pos for the typed amount and fills planMonthTv, totalTv, moneyTv and
     * saveMoneyTv. It does nothing until a package list has loaded. Any parse failure is caught,
     * leaving the earlier text on screen.
     */
    private void getMoneyDetails(int pos) {
        if (model != null && model.getList1() != null && model.getList1().size() > 0) {
            try {
                planMonthTv.setText((Integer.parseInt(model.getList1().get(pos).getCycle())) + "个月");

                double originalMoney = 0;
                double money = 0;
                // An empty amount box counts as 0, which makes every price 0.
                if (!StringUtils.isEmpty(inputMoneyTv.getText().toString().trim()) &&
                        inputMoneyTv.getText().toString().trim().length() > 0) {
                    money = Double.parseDouble(inputMoneyTv.getText().toString().trim());
                }
                // The original price is the amount per month times the cycle in months, for
                // example 500 × 3 = 1500.
                originalMoney = money * (Integer.parseInt(model.getList1().get(pos).getCycle()));
                try {
                    // Reset first, so a failed parse below leaves discountMoney at 0 rather than
                    // a stale price.
                    discountMoney = 0;
                    double shopMoney = 0d;
                    // activityDiscount is used when present and positive; otherwise discount is
                    // used. Both are in tenths, so 9.5 means 95%. Example: amount 500, cycle 3,
                    // activityDiscount 9.5 gives shopMoney 1500, discountMoney 1500 × 9.5 / 10 =
                    // 1425, and a saving of 75.
                    if (model.getList1().get(pos).getActivityDiscount() != null
                            && Double.parseDouble(model.getList1().get(pos).getActivityDiscount()) > 0) {
                        shopMoney = (Integer.parseInt(model.getList1().get(pos).getCycle())) * money;
                        discountMoney = shopMoney * Double.parseDouble(model.getList1().get(pos).getActivityDiscount()) / 10;
                    } else {
                        shopMoney = (Integer.parseInt(model.getList1().get(pos).getCycle())) * money;
                        discountMoney = shopMoney * Double.parseDouble(model.getList1().get(pos).getDiscount()) / 10;

                    }
                    // The summary reads as cycle, original price, discounted price and saving, and
                    // only the values take the ts color and size.
                    totalTv.setText(ts.clear()
                            .span("充值").spanColorAndSize(model.getList1().get(pos).getCycle() + "个月")
                            .span("，原价").spanColorAndSize(StringUtils.formatDouble(originalMoney))
                            .span("元，折扣价").spanColorAndSize(StringUtils.formatDouble(discountMoney))
                            .span("元，省").spanColorAndSize(StringUtils.formatDouble(originalMoney - discountMoney))
                            .span("元").getText());

                    moneyTv.setText(StringUtils.formatDouble(discountMoney));
                    saveMoneyTv.setText("(省" + StringUtils.formatDouble(originalMoney - discountMoney) + ")");

                    // Requests the coupon count for the new discounted total, so each price change
                    // updates redTv through onGetCouponsListData.
                    mPresenter.getCouponsListData(context, 0, StringUtils.formatDouble(discountMoney), model.getList1().get(rechargePos).getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Passes pos to the adapter's clearStates, redraws the grid and reprices. Callers set
     * rechargePos to pos first, because the pricing reads rechargePos.
     */
    private void setSelectItem(int pos) {
        adapter.clearStates(pos);
        adapter.notifyDataSetChanged();
        getMoneyDetails(rechargePos);
    }

    private void showPlanDialog(DialogOilPlanTime model) {
        // Dismisses any open plan dialog before building a new one, so only one is on screen. The
        // close row below only dismisses.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = DialogManager.getAddOilPlanDialog(context);
        ListView listView = dialog.findViewById(R.id.listView);
        LinearLayout close_ll = dialog.findViewById(R.id.close_ll);
        close_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        DialogPlanListAdapter adapter = new DialogPlanListAdapter(this);
        listView.setAdapter(adapter);
        adapter.setDatas(model.getHykOrder());
        dialog.show();
    }

    /**
     * Steps the amount by 100 and keeps it between 100 and 10000. For example, 9950 rises to 10000
     * and 150 drops to 100. Writing the text fires the watcher, which reprices.
     */
    private void reduceOrAddMoney(boolean isAdd) {
        double addReduce = getInputEdtMoney();
        if (isAdd) {
            addReduce = addReduce + 100;
            addReduce = addReduce > 10000 ? 10000 : addReduce;
        } else {
            addReduce = addReduce - 100;
            addReduce = addReduce < 100 ? 100 : addReduce;
        }
        inputMoneyTv.setText(StringUtils.formatDoubleTrimmed(addReduce));
    }

    /**
     * Empty or unparsable input gives 0, which the callers treat as no amount.
     */
    private double getInputEdtMoney() {
        double money = 0;
        try {
            if (!StringUtils.isEmpty(inputMoneyTv.getText().toString().trim())) {
                money = Double.parseDouble(inputMoneyTv.getText().toString().trim());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return money;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The coupon picker's reply is matched on resultCode 101. A non-empty redId applies that
        // coupon, and the amount to pay never goes below zero. For example, discountMoney 1425
        // minus redMoney 50 shows 1375, and a 2000 coupon shows 0.
        if (101 == resultCode) {
            if (data != null) {
                redId = data.getExtras().getString("redId");
                if (!StringUtils.isEmpty(redId)) {
                    redMoney = data.getDoubleExtra("redMoney", 0);
                    redTv.setText("-" + StringUtils.formatDouble(redMoney));
                    double payMoney = 0;
                    try {
                        payMoney = discountMoney - redMoney < 0 ? 0 : discountMoney - redMoney;
                        moneyTv.setText(StringUtils.formatDouble(payMoney));
                    } catch (Exception e) {
                    }
                } else {
                    // An empty redId means no coupon. The count text is restored only when a
                    // coupon list has arrived, and the price reverts to discountMoney.
                    if (couponsListModel != null) {
                        redId = "";
                        redMoney = 0;
                        redTv.setText(couponsListModel.getSize() + "张优惠券");
                    }
                    moneyTv.setText(StringUtils.formatDouble(discountMoney));
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
