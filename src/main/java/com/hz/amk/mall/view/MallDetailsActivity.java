/*
 * Shows one mall item's details and runs its purchase flow. initView reads the item id from the
 * intent and asks the presenter for details; onMallDetailsData stores the model it gets back and
 * fills the image, the texts and two WebViews. The quantity dialog writes the picked SKU into the
 * shared skuId field, and on confirm it copies the quantity into buyNumTv. The buy button then
 * checks login, stock, quantity and SKU. For goods type "1" it opens MallActualActivity with an
 * item map; for other types it confirms and asks the presenter to create an order, whose result
 * opens MallCheckStandActivity and sets a flag to reload on the next onResume. Any BusMallOrder
 * event closes the screen.
 */
package com.hz.amk.mall.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hz.amk.R;
import com.hz.amk.common.ServiceConfig;
import com.hz.amk.common.base.BaseApplication;
import com.hz.amk.common.base.BasePresenterActivity;
import com.hz.amk.common.eventbus.BusMallOrder;
import com.hz.amk.common.manager.DialogManager;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.manager.UIManager;
import com.hz.amk.common.utils.LogUtils;
import com.hz.amk.common.utils.StringUtils;
import com.hz.amk.common.utils.Utils;
import com.hz.amk.login.view.RegisterOrLoginActivity;
import com.hz.amk.mall.adapter.DialogMallDetailsAdapter;
import com.hz.amk.mall.impl.MallDetailsView;
import com.hz.amk.mall.model.MallDetailsModel;
import com.hz.amk.mall.model.MallOrderModel;
import com.hz.amk.mall.presenter.MallDetailsPresenter;
import com.hz.amk.widget.GridViewForScrollView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品详情
 */
public class MallDetailsActivity extends BasePresenterActivity<MallDetailsPresenter> implements MallDetailsView {
    @Bind(R.id.goods_img)
    ImageView goodsImg;
    @Bind(R.id.name_tv)
    TextView nameTv;
    @Bind(R.id.name1_tv)
    TextView name1Tv;
    @Bind(R.id.price_tv)
    TextView priceTv;
    @Bind(R.id.money_tv)
    TextView moneyTv;
    @Bind(R.id.introduce_web)
    WebView introduceWeb;
    @Bind(R.id.buy_web)
    WebView buyWeb;
    @Bind(R.id.buy_num_tv)
    TextView buyNumTv;

    /**
     * Item id from the launching intent, reused for every details reload and for order creation.
     */
    String id=null;

    /**
     * Holds at most one quantity dialog: each path that opens one dismisses the previous dialog
     * first.
     */
    Dialog dialog;

    /**
     * Last details response that had goods; it stays null until the first response arrives, which
     * is why every click path checks it.
     */
    MallDetailsModel model;

    /**
     * SKU picked in the quantity dialog. It stays empty until a grid row is tapped, and it is
     * passed back in so a reopened dialog marks the same row again.
     */
    String skuId = "";

    /**
     * Any BusMallOrder event closes this screen on the main thread; the event's contents are not
     * read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(BusMallOrder objectEvent) {
        finish();
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    public MallDetailsPresenter setPresenter() {
        return new MallDetailsPresenter(context);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_mall_details;
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter.setMallDetailsView(this);
        titleManager.setTitleTxt("商品详情");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);
        id = getIntent().getStringExtra("id");
        // The response arrives in onMallDetailsData.
        mPresenter.getMallDetails(context, id);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onMallOrderData sets isOnResumeUpdate, so coming back after an order reloads the details
        // once. The flag is cleared before the request is made.
        if (isOnResumeUpdate) {
            isOnResumeUpdate = false;
            mPresenter.getMallDetails(context, id);
        }
    }

    /**
     * Handles both bound clicks. The quantity row opens the dialog, and the buy button runs a
     * chain of checks in which each failure shows a toast or a dialog and returns early.
     */
    @OnClick({R.id.buy_btn, R.id.select_num_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Does nothing until details have loaded. Stock is passed twice: once as label text
            // and once as the cap for the plus button.
            case R.id.select_num_ll: {//选择购买的数量
                if (model != null && model.getHykMallGoods() != null) {
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                    dialog = getMallNumDialog(
                            model.getHykMallGoods().getImg(),
                            model.getHykMallGoods().getStock() + "",
                            StringUtils.formatDouble(model.getHykMallGoods().getPrices()),
                            model.getHykMallGoods().getStock(), skuId);
                    dialog.show();
                }
            }
            break;
            case R.id.buy_btn: //购买
                // Fast repeat taps are dropped before any other check runs.
                if (Utils.isFastClick()) {
                    return;
                }
                // A user who is not logged in gets a hint dialog; its confirm button opens
                // RegisterOrLoginActivity and closes this screen.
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
                // The stock check runs only once details are loaded; with no model the flow goes
                // straight on to the quantity checks.
                if (model != null && model.getHykMallGoods() != null && model.getHykMallGoods().getStock() <= 0) {
                    ToastManager.showToast(context, "库存不足");
                    return;
                }
                // buyNumTv stays empty until the dialog's confirm fills it, so the first buy tap
                // reopens the dialog instead of ordering.
                if (StringUtils.isEmpty(buyNumTv.getText().toString())) {
                    ToastManager.showToast(context, "请添加购买数量");
                    if (model != null && model.getHykMallGoods() != null) {
                        if (dialog != null) {
                            dialog.dismiss();
                            dialog = null;
                        }
                        dialog = getMallNumDialog(
                                model.getHykMallGoods().getImg(),
                                model.getHykMallGoods().getStock() + "",
                                StringUtils.formatDouble(model.getHykMallGoods().getPrices()),
                                model.getHykMallGoods().getStock(), skuId);
                        dialog.show();
                    }
                    return;
                }
                // Text that is not an integer, or any count of zero or less, stops here. For
                // example, confirming a dialog opened with a stock of 0 leaves "0" in buyNumTv,
                // which is rejected.
                try {
                    int count = Integer.parseInt(buyNumTv.getText().toString());
                    if (count <= 0) {
                        ToastManager.showToast(context, "购买数量不正确");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastManager.showToast(context, "购买数量不正确");
                    return;
                }
                // With no SKU chosen, the dialog is rebuilt and shown and then the SKU toast
                // appears.
                if (StringUtils.isEmpty(skuId)) {
                    if (model != null && model.getHykMallGoods() != null) {
                        if (dialog != null) {
                            dialog.dismiss();
                            dialog = null;
                        }
                        dialog = getMallNumDialog(
                                model.getHykMallGoods().getImg(),
                                model.getHykMallGoods().getStock() + "",
                                StringUtils.formatDouble(model.getHykMallGoods().getPrices()),
                                model.getHykMallGoods().getStock(), skuId);
                        dialog.show();
                    }
                    ToastManager.showToast(context, "请选择颜色分类");
                    return;
                }
                // Goods type "1" skips order creation on this screen and passes the item data to
                // MallActualActivity. totalMoney is the unit price times the quantity, for example
                // 3 at 12.5 gives 37.5.
                if (model != null
                        && model.getHykMallGoods().getGoodsType() != null
                        && model.getHykMallGoods().getGoodsType().equals("1")) {
                    Map<String, Object> maps = new HashMap<>();
                    maps.put("id", model.getHykMallGoods().getId());
                    maps.put("num", buyNumTv.getText().toString());
                    maps.put("prices", model.getHykMallGoods().getPrices());
                    maps.put("money", model.getHykMallGoods().getMoney());
                    maps.put("totalMoney", StringUtils.formatDouble(totalMoney()));
                    maps.put("img", model.getHykMallGoods().getImg());
                    maps.put("title", model.getHykMallGoods().getGoodsName());
                    maps.put("title1", model.getHykMallGoods().getGoodsTitle());
                    maps.put("category", model.getHykMallGoods().getCategory());
                    maps.put("freight", model.getHykMallGoods().getFreight());//运费
                    maps.put("stock", model.getHykMallGoods().getStock());
                    maps.put("realMoney", model.getHykMallGoods().getMoney());
                    maps.put("skuId", skuId);
                    UIManager.switcher(context, maps, MallActualActivity.class);
                } else {
                    // Other goods types first show a confirm dialog with the name, quantity, unit
                    // price and total.
                    if (model != null && model.getHykMallGoods() != null) {
                        Dialog buyDialog = DialogManager.getBuyMallDialog(
                                context,
                                model.getHykMallGoods().getGoodsName(),
                                buyNumTv.getText().toString(),
                                StringUtils.formatDouble(model.getHykMallGoods().getPrices()),
                                StringUtils.formatDouble(totalMoney()),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Quantity and skuId are read when the dialog's button is
                                        // pressed, not when the dialog was built. The created
                                        // order comes back in onMallOrderData.
                                        mPresenter.getMallOrder(context, id, buyNumTv.getText().toString(), skuId);
                                    }
                                });
                        buyDialog.show();
                    }
                }
                break;
        }
    }

    @Override
    public void onMallDetailsData(MallDetailsModel model) {
        // A response without goods is ignored, and the previous model is kept.
        if (model != null && model.getHykMallGoods() != null) {
            this.model = model;
            Glide.with(context).load(model.getHykMallGoods().getImg()).asBitmap().placeholder(R.mipmap.no_square_details_banner).into(goodsImg);
            if (model.getHykMallGoods().getGoodsName() != null) {
                nameTv.setText(model.getHykMallGoods().getGoodsName());
            }
            if (model.getHykMallGoods().getGoodsTitle() != null) {
                name1Tv.setText(model.getHykMallGoods().getGoodsTitle());
            }
            priceTv.setText("￥" + StringUtils.formatDouble(model.getHykMallGoods().getPrices()));
            moneyTv.setText("￥" + StringUtils.formatDouble(model.getHykMallGoods().getMoney()));
            moneyTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线效果
            moneyTv.getPaint().setAntiAlias(true); //设置抗锯齿
            LogUtils.d("库存：" + model.getHykMallGoods().getStock() + "件");
            // Each HTML block loads only when it is present; a null leaves that WebView unchanged.
            if (model.getHykMallGoods().getIntrocture() != null) {
                setHtmlData(introduceWeb, model.getHykMallGoods().getIntrocture());
            }
            if (model.getHykMallGoods().getMess() != null) {
                setHtmlData(buyWeb, model.getHykMallGoods().getMess());
            }
        }
    }

    @Override
    public void onMallOrderData(MallOrderModel model) {
        // The reload flag is set before leaving this screen so that onResume refreshes the details
        // on return.
        if (model != null && model.getHykMallOrder() != null) {
            ToastManager.showToast(context, "创建订单成功");
            isOnResumeUpdate = true;
            Map<String, Object> maps = new HashMap<>();
            maps.put("id", model.getHykMallOrder().getId());
            UIManager.switcher(context, maps, MallCheckStandActivity.class);
        }
    }

    /**
     * Multiplies the quantity shown in buyNumTv by the unit price, treating empty text or missing
     * details as zero. For example, "2" at 19.9 gives 39.8. Both callers run only after the buy
     * checks have already parsed the quantity.
     */
    private double totalMoney() {
        double num = 0;
        if (!StringUtils.isEmpty(buyNumTv.getText().toString())) {
            num = Integer.parseInt(buyNumTv.getText().toString());
        }
        double prices = 0;
        if (model != null && model.getHykMallGoods() != null) {
            prices = model.getHykMallGoods().getPrices();
        }
        return num * prices;
    }

    /**
     * 使用WebView加载显示html内容
     */
    private void setHtmlData(WebView webView, String htmlData) {
        // The settings are applied again on every call. The HTML is loaded against ServiceConfig's
        // root URL, so relative links and image paths resolve against that host.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true); //将图片调整到适合WebView的大小
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        //设置WebViewClient
        webView.setWebViewClient(new MyWebViewClient());
        // 不用缓存,只用加载网络数据
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //缩放操作
        webView.getSettings().setBuiltInZoomControls(false); //不使用内置的缩放控件
        webView.getSettings().setSupportZoom(false); //不支持缩放
        webView.getSettings().setDisplayZoomControls(false); //隐藏原生的缩放控件

        webView.getSettings().setTextSize(WebSettings.TextSize.LARGEST);//设置webview中字体大小

        webView.loadDataWithBaseURL(ServiceConfig.getRootUrl(), htmlData, "text/html", "utf-8", null);
    }

    /**
     * Keeps followed links inside the same WebView, and resizes the images after each page
     * finishes loading.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loadUrl means this WebView handles the link itself rather than
            // passing it to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset(view);
        }
    }

    // 对图片进行重置大小，宽度就是手机屏幕宽度，高度根据宽度比便自动缩放
    private void imgReset(WebView webView) {
        // The script runs inside the loaded page, which is why it is called from onPageFinished,
        // once the img elements exist.
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.width = '100%';       " +
                "img.style.height = 'auto';   " +
                "}" +
                "})()");
    }

    /**
     * Builds the quantity and SKU dialog without showing it. inventory is only label text, maxNum
     * caps the plus button, and inSkuId selects the matching row.
     */
    public Dialog getMallNumDialog(
            String img,
            String inventory,
            String goodsMoney,
            int maxNum,
            String inSkuId) {
        // Each call builds a new dialog; the callers keep it in the dialog field and show it.
        Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
        View view = View.inflate(context, R.layout.dialog_num_mall, null);
        ImageView view_image = view.findViewById(R.id.goods_img); //图片
        TextView inventoryTv = view.findViewById(R.id.inventory_tv); //库存
        TextView goodsPricesTv = view.findViewById(R.id.goods_prices_tv); //商品价格

        //数量
        TextView inputNumTv = view.findViewById(R.id.input_num_tv);

        LinearLayout reduceLl = view.findViewById(R.id.reduce_ll);
        LinearLayout addLl = view.findViewById(R.id.add_ll);

        GridViewForScrollView dialogLv = view.findViewById(R.id.dialog_lv);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Glide.with(context).load(img).placeholder(R.mipmap.no_square_banner).into(view_image);
        inventoryTv.setText("库存" + inventory + "件");
        goodsPricesTv.setText("￥" + goodsMoney);
        reduceLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons step the quantity through reduceOrAddMoney, which keeps it between
                // 1 and maxNum. An empty field counts as 0, so the first plus gives 1 and the
                // first minus also gives 1.
                inputNumTv.setText(reduceOrAddMoney(false, inputNumTv.getText().toString(), maxNum));
            }
        });
        addLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputNumTv.setText(reduceOrAddMoney(true, inputNumTv.getText().toString(), maxNum));
            }
        });
        view.findViewById(R.id.sure_btn).setOnClickListener(new View.OnClickListener() {//确定
            @Override
            public void onClick(View view) {
                // Confirm copies the quantity to buyNumTv only once skuId is set. skuId can still
                // hold a SKU picked in an earlier dialog.
                if (!StringUtils.isEmpty(skuId)) {
                    buyNumTv.setText(inputNumTv.getText().toString());
                    dialog.dismiss();
                } else {
                    ToastManager.showToast(context, "请选择颜色分类");
                }
            }
        });
        view.findViewById(R.id.close_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The SKU grid is filled only when the details list at least one SKU; otherwise it stays
        // empty.
        if (model != null && model.getHykMallGoodsSku() != null && model.getHykMallGoodsSku().size() > 0) {
            DialogMallDetailsAdapter adapter = new DialogMallDetailsAdapter(context, img);
            dialogLv.setAdapter(adapter);
            adapter.setDatas(model.getHykMallGoodsSku());
            dialogLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    adapter.clearStates(position);
                    adapter.notifyDataSetChanged();
                    // Tapping a row marks it through clearStates and stores its id in the
                    // activity's skuId, which the buy checks read.
                    skuId = model.getHykMallGoodsSku().get(position).getId();
                }
            });
            // Marks the row whose id matches the SKU passed in, so a reopened dialog shows the
            // earlier pick.
            if (!StringUtils.isEmpty(inSkuId)) {
                for (int i = 0; i < model.getHykMallGoodsSku().size(); i++) {
                    if (inSkuId.equals(model.getHykMallGoodsSku().get(i).getId())) {
                        adapter.clearStates(i);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Sets the width to the full screen width and anchors the dialog to the bottom edge.
        lp.width = getScreenWidth(context);
        dialogWindow.setGravity(Gravity.BOTTOM);
        return dialog;
    }

    /**
     * 加减
     */
    private static String reduceOrAddMoney(boolean isAdd, String text, int maxNum) {
        // With no stock the result is always "0", whichever button was pressed. Otherwise add is
        // capped at maxNum and subtract never goes below 1. For example, "5" with maxNum 5 stays
        // "5" on add and becomes "4" on subtract.
        if (maxNum <= 0) {
            return "0";
        }
        int num = 0;
        if (!StringUtils.isEmpty(text)) {
            num = Integer.parseInt(text);
        }
        if (isAdd) {//加
            num = num + 1;
            if (num > maxNum) {
                num = maxNum;
            }
        } else {//减
            num = num - 1;
            if (num < 1) {
                num = 1;
            }
        }
        return num + "";
    }

    /**
     * Casts the context to Activity, so it needs an Activity context such as this screen.
     */
    public int getScreenWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
}
