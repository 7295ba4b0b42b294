/*
 * Shows the discovery tab: the latest message title, the latest notice title and a list of
 * industry news, with links to each full list. initView registers the fragment with FindPresenter,
 * sets up pull-to-refresh and starts the news request behind a loading screen. The presenter
 * answers through the FindView callbacks. Message and notice data are fetched on resume only for a
 * logged-in user, while a pull refresh fetches all three. Clicks must pass a fast-click guard and
 * a login check before any list opens.
 */
package com.hz.amk.find.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hz.amk.R;
import com.hz.amk.common.base.BaseApplication;
import com.hz.amk.common.base.BasePresenterFragment;
import com.hz.amk.common.manager.AppLoadingManager;
import com.hz.amk.common.manager.UIManager;
import com.hz.amk.common.utils.Utils;
import com.hz.amk.find.adapter.IndustryConsultAdapter;
import com.hz.amk.find.impl.FindView;
import com.hz.amk.find.model.NewsModel;
import com.hz.amk.find.presenter.FindPresenter;
import com.hz.amk.login.view.RegisterOrLoginActivity;
import com.hz.amk.mine.model.MessageCenterModel;
import com.hz.amk.mine.model.MessageNewModel;
import com.hz.amk.mine.view.MessageActivity;
import com.hz.amk.mine.view.NoticeActivity;
import com.hz.amk.widget.ListViewForScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class FindFragment extends BasePresenterFragment<FindPresenter> implements FindView {

    @Bind(R.id.title_txt)
    TextView titleTxt;
    @Bind(R.id.refresh)
    SmartRefreshLayout refresh;
    @Bind(R.id.consult_lv)
    ListViewForScrollView consultLv;
    @Bind(R.id.f_msg_tv)
    TextView fMsgTv;
    @Bind(R.id.f_notice_tv)
    TextView fNoticeTv;

    IndustryConsultAdapter adapter;
    @Override
    protected FindPresenter setPresenter() {
        return new FindPresenter(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so returning from the message or notice screen fetches both
        // titles again. Nothing is fetched for a logged-out user.
        if(BaseApplication.getInstance().isLogin()){
            mPresenter.getMessageCenterData(context);
            mPresenter.getNewMessage(context);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_find;
    }

    @Override
    protected boolean enableLoading() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter.setFindView(this);
        titleTxt.setText("发现");
        // Load-more is turned off, so the news list is only ever replaced, never appended to.
        refresh.setEnableLoadMore(false);

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull refresh reloads the news, notice and message data together, whatever the
                // login state.
                mPresenter.getAllNews(context);
                mPresenter.getMessageCenterData(context);
                mPresenter.getNewMessage(context);
                refreshlayout.finishRefresh(2000);
            }
        });

        adapter=new IndustryConsultAdapter(context);
        consultLv.setAdapter(adapter);

        // Only the news request starts here, behind the loading screen; message and notice data
        // come from onResume.
        mPresenter.initLoadingView();
        mPresenter.getAllNews(context);
    }

    @Override
    public void onGetNewsData(NewsModel model) {
        // A null or empty result keeps the news already shown instead of clearing the list.
        if(model!=null&&model.getList()!=null&&model.getList().size()>0){
            adapter.setDatas(model.getList());
        }
    }

    @Override
    public void onGetMessageCenterData(MessageCenterModel model) {
        // A missing model or notice shows the placeholder text, so a failed fetch still replaces
        // an old title.
        if(model!=null&&model.getHykNotice()!=null){
            fNoticeTv.setText(model.getHykNotice().getTitle());
        }else {
            fNoticeTv.setText("暂无公告");
        }
    }

    @Override
    public void onGetNewMessage(MessageNewModel model) {
        // The same fallback applies to the message title.
        if(model!=null&&model.getTitle()!=null){
            fMsgTv.setText(model.getTitle());
        }else {
            fMsgTv.setText("暂无消息");
        }

    }

    @Override
    public void onGetDataLoading(boolean isShow) {
        // When true, data has arrived: the content is shown and the loading manager is told the
        // request succeeded. When false, the content is hidden.
        if(isShow){
            refresh.setVisibility(View.VISIBLE);
            loadingManager.networkSuccess();
        }else {
            refresh.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNetLoadingFail() {
        // The retry action repeats only the news request, not the message or notice requests.
        loadingManager.networkFail(new AppLoadingManager.IOnClickListener() {
            @Override
            public void onConfirm() {
                mPresenter.getAllNews(context);
            }
        });
    }

    @OnClick({R.id.f_msg_ll, R.id.f_notice_ll, R.id.industry_consult_ll})
    public void onViewClicked(View view) {
        // A tap that counts as a fast click is ignored before any login check or navigation.
        if(Utils.isFastClick()){
            return;
        }
        // All three destinations need login, so a logged-out tap opens the login screen instead.
        if(!BaseApplication.getInstance().isLogin()){//未登录
            UIManager.switcher(context,RegisterOrLoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.industry_consult_ll:
                UIManager.switcher(context,NewsListActivity.class);
                break;
            case R.id.f_msg_ll:
                UIManager.switcher(context,MessageActivity.class);
                break;
            case R.id.f_notice_ll:
                UIManager.switcher(context,NoticeActivity.class);
                break;
        }
    }
}
