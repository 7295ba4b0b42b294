/*
 * Shows the latest notice title and the newest message with its unread count, and opens either the
 * notice page or the message list. Both requests run in onResume, so the values reload each time
 * the screen returns to the front, for example after leaving the message list.
 */
package com.hz.amk.mine.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hz.amk.R;
import com.hz.amk.common.UrlConfig;
import com.hz.amk.common.base.BasePresenterActivity;
import com.hz.amk.common.manager.UIManager;
import com.hz.amk.home.view.HtmlWebActivity;
import com.hz.amk.mine.impl.MessageCenterView;
import com.hz.amk.mine.model.MessageCenterModel;
import com.hz.amk.mine.model.MessageNewModel;
import com.hz.amk.mine.presenter.MessageCenterPresenter;

import java.util.HashMap;
import java.util.Map;

//消息中心
public class MessageCenterActivity extends BasePresenterActivity<MessageCenterPresenter> implements MessageCenterView {
    @Bind(R.id.notice_new_tv)
    TextView noticeNewTv;
    @Bind(R.id.msg_new_tv)
    TextView msgNewTv;
    @Bind(R.id.msg_no_tv)
    TextView msgNoTv;

    @Override
    public MessageCenterPresenter setPresenter() {
        return new MessageCenterPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter.setMessageCenterView(this);
        titleManager.setTitleTxt("消息中心");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getMessageCenterData(context);
        mPresenter.getNewMessage(context);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_msg_center;
    }

    @OnClick({R.id.notice_ll, R.id.msg_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.notice_ll:  //公告
                // The notice row opens the web activity, handing UIManager.switcher a map with the
                // page title and the notice list URL.
                Map<String, Object> map = new HashMap<>();
                map.put("title", "官方公告");
                map.put("htmlUrl", UrlConfig.NOTICELIST);
                UIManager.switcher(context, map, HtmlWebActivity.class);
                break;
            case R.id.msg_ll: //消息列表
                UIManager.switcher(context, MessageActivity.class);
                break;

        }

    }

    //公告信息
    @Override
    public void onGetMessageCenterData(MessageCenterModel data) {
        // A missing model or notice leaves the previous title in place.
        if (data != null && data.getHykNotice() != null) {
            noticeNewTv.setText(data.getHykNotice().getTitle());
        }
    }

    //最新消息
    @Override
    public void onGetNewMessage(MessageNewModel data) {
        if (data != null && data.getTitle() != null) {
            msgNewTv.setText(data.getTitle());
        }
        // A null model or a count of 0 blanks the count, so a zero is never shown; any other count
        // is written as plain text, so 5 shows "5".
        if (data != null && data.getCount() != 0) {
            msgNoTv.setText(data.getCount() + "");
        } else {
            msgNoTv.setText("");
        }
    }
}
