/*
 * Shows the mall screen: a pull-to-refresh page with an image banner, a category grid and three
 * labelled product sections, each section made visible only once its data arrives. initView
 * attaches adapters to the grids and list, then asks the presenter for banner, category and label
 * data, and each pull-to-refresh repeats those same three requests. The presenter answers through
 * the MallView callbacks. onMallLabelData fans out one child request per label, and each of those
 * answers comes back through onMallLabelChildData, which picks the section by label name. Banner
 * taps open either a product detail screen or a web page.
 */
package com.hz.amk.mall.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.hz.amk.R;
import com.hz.amk.common.base.BasePresenterActivity;
import com.hz.amk.common.manager.BannerGlideImageLoader;
import com.hz.amk.common.manager.UIManager;
import com.hz.amk.common.utils.StringUtils;
import com.hz.amk.common.utils.Utils;
import com.hz.amk.home.view.HtmlWebActivity;
import com.hz.amk.mall.adapter.MallCalculateGvAdapter;
import com.hz.amk.mall.adapter.MallChildAdapter;
import com.hz.amk.mall.adapter.MallHotSaleAdapter;
import com.hz.amk.mall.adapter.MallValuableAdapter;
import com.hz.amk.mall.impl.MallView;
import com.hz.amk.mall.model.MallBannerModel;
import com.hz.amk.mall.model.MallGvLabelModel;
import com.hz.amk.mall.model.MallGvModel;
import com.hz.amk.mall.model.MallTypeModel;
import com.hz.amk.mall.presenter.MallPresenter;
import com.hz.amk.widget.GridViewForScrollView;
import com.hz.amk.widget.ListViewForScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 商城
 * */
public class MallActivity extends BasePresenterActivity<MallPresenter> implements MallView {


    @Bind(R.id.refresh)
    SmartRefreshLayout refresh;
    @Bind(R.id.mall_banner)
    Banner mallBanner;
    @Bind(R.id.calculate_gv)
    GridViewForScrollView calculateGv;
    @Bind(R.id.calculate_ll)
    LinearLayout calculateLl;
    @Bind(R.id.valuable_gv)
    GridViewForScrollView valuableGv;
    @Bind(R.id.valuable_ll)
    LinearLayout valuableLl;
    @Bind(R.id.hot_sale_lv)
    ListViewForScrollView hotSaleLv;
    @Bind(R.id.hot_sale_ll)
    LinearLayout hotSaleLl;
    @Bind(R.id.type_gv)
    GridViewForScrollView typeGv;


    MallChildAdapter mallChildAdapter;

    MallCalculateGvAdapter mallCalculateGvAdapter;

    MallValuableAdapter mallValuableAdapter;

    MallHotSaleAdapter mallHotSaleAdapter;

    @Override
    public MallPresenter setPresenter() {
        return new MallPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();

        // The presenter is given this view before any request below is sent, so its answers have a
        // callback target.
        mPresenter.setMallView(this);
        titleManager.setTitleTxt("商城");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);

        // Only pull-down refresh is enabled; the sections have no paging.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {

                mPresenter.getMallBanner(context);

                mPresenter.getOnMallTypeData(context);

                mPresenter.getMallLabelData(context);

                // Closes the refresh spinner after a fixed 2000 ms delay, whether or not the three
                // requests have returned by then.
                refreshlayout.finishRefresh(2000);
            }
        });

        // Adapters are created once here and only fed new lists later through setDatas, so the
        // data callbacks rely on initView having run first.
        mallChildAdapter = new MallChildAdapter(this);
        typeGv.setAdapter(mallChildAdapter);

        mallCalculateGvAdapter = new MallCalculateGvAdapter(this);
        calculateGv.setAdapter(mallCalculateGvAdapter);

        mallValuableAdapter = new MallValuableAdapter(this);
        valuableGv.setAdapter(mallValuableAdapter);

        mallHotSaleAdapter = new MallHotSaleAdapter(this);
        hotSaleLv.setAdapter(mallHotSaleAdapter);

        //使到顶部
        typeGv.setFocusable(false);
        calculateGv.setFocusable(false);
        valuableGv.setFocusable(false);
        hotSaleLv.setFocusable(false);


        // Initial load issues the same three requests as the refresh listener, so a change to one
        // list of requests belongs in both places.
        mPresenter.getMallBanner(context);

        mPresenter.getOnMallTypeData(context);

        mPresenter.getMallLabelData(context);


    }


    @Override
    public void onMallBannerData(final MallBannerModel model) {
        // A missing or empty banner list leaves the banner untouched, so a refresh that returns
        // nothing keeps the previous images and click handler.
        if (model != null && model.getList() != null && model.getList().size() > 0) {

            final List<String> images = new ArrayList<>();
            images.clear();
            for (int i = 0; i < model.getList().size(); i++) {
                images.add(model.getList().get(i).getGoodsImg());
            }


            // Images rotate every 3000 ms in the same order as model.getList(), and that shared
            // order is what lets a click position map back to its banner item.
            mallBanner.setImages(images)
                    .setImageLoader(new BannerGlideImageLoader())
                    .setDelayTime(3000)
                    .start();

            mallBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Rapid repeat taps are dropped, so one tap opens only one screen.
                    if (Utils.isFastClick()) {
                        return;
                    }

                    // position indexes the model captured by this listener, which is the same list
                    // the images were built from.
                    MallBannerModel.MallBanner banner = model.getList().get(position);

                    // Type "0" opens the product detail screen with the goods id; any other type,
                    // including an empty one, opens a web page with the banner's title and url.
                    if (!StringUtils.isEmpty(banner.getType()) && "0".equals(banner.getType())) {

                        Map<String, Object> map = new HashMap<>();
                        map.put("id", banner.getGoodsId());
                        UIManager.switcher(context, map, MallDetailsActivity.class);

                    } else {

                        Map<String, Object> mapW = new HashMap<>();

                        mapW.put("title", banner.getTitle());
                        mapW.put("htmlUrl", banner.getUrl());

                        // Share fields are passed only when a share url exists, so the web screen
                        // receives either all four of them or none.
                        if (!StringUtils.isEmpty(banner.getShareUrl())) {
                            mapW.put("shareTitle", banner.getShareTitle());
                            mapW.put("shareSonTitle", banner.getShareSonTitle());
                            mapW.put("shareUrl", banner.getShareUrl());
                            mapW.put("shareImg", banner.getShareImg());
                        }
                        UIManager.switcher(context, mapW, HtmlWebActivity.class);
                    }
                }
            });
        }
    }


    @Override
    public void onMallTypeData(MallTypeModel model) {
        // Only a non-empty category list replaces the grid's data; an empty answer keeps what is
        // already shown.
        if (model != null && model.getList() != null && model.getList().size() > 0) {
            mallChildAdapter.setDatas(model.getList());
        }
    }

    @Override
    public void onMallLabelChildData(MallGvModel model, String labelName) {
        // The section is chosen by exact label text. A label that matches none of the three names
        // is ignored, and its section is never made visible.
        if (labelName.equals("聚划算PLUS")) {
            calculateLl.setVisibility(View.VISIBLE);
            mallCalculateGvAdapter.setDatas(model.getData());
        } else if (labelName.equals("超值好货")) {
            valuableLl.setVisibility(View.VISIBLE);
            mallValuableAdapter.setDatas(model.getData());
        } else if (labelName.equals("热销好货")) {
            hotSaleLl.setVisibility(View.VISIBLE);
            mallHotSaleAdapter.setDatas(model.getData());
        }
    }

    @Override
    public void onMallLabelData(MallGvLabelModel model) {
        // Sends one child request per label, passing that label's keystr and valuestr; three
        // labels mean three further requests, each answered through onMallLabelChildData.
        if (model != null && model.getData() != null && model.getData().size() > 0) {
            for (int i = 0; i < model.getData().size(); i++) {
                mPresenter.getMallLabelChildData(context, model.getData().get(i).getKeystr(),
                        model.getData().get(i).getValuestr());
            }
        }
    }

    @Override
    protected int getLayoutRes() {
        // The inflated layout must contain every id bound by the fields above.
        return R.layout.activity_mall;
    }

}
