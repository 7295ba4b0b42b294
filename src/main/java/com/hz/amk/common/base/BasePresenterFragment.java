package com.hz.amk.common.base;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.hz.amk.common.manager.AppLoadingManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment with a presenter: inflates the layout, binds the views, creates mPresenter and (when
 * enabled) the loading view, then calls initView(). lazyLoad() runs each time the fragment becomes
 * visible again.
 */
public abstract class BasePresenterFragment<P extends BasePresenter> extends Fragment {

    protected FragmentActivity context;
    protected Resources rs;
    protected P mPresenter;
    /**
     * Non-null only when enableLoading() returns true; starts hidden (a logged-out mine tab loads
     * nothing), so a fragment's first answer or failure decides what it shows.
     */
    protected AppLoadingManager loadingManager;
    /**
     * Whether the fragment is currently shown to the user.
     */
    protected boolean isVisible;
    /**
     * Set by subclasses to reload their data on the next onResume.
     */
    protected boolean isOnResumeUpdate;

    private View rootView;

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        context = getActivity();
        rs = ctx.getResources();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (enableEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        if (enableLoading()) {
            // The content goes into a frame so the loading view can lie on top of it.
            FrameLayout frame = new FrameLayout(context);
            frame.addView(view);
            loadingManager = new AppLoadingManager(context, frame);
            view = frame;
        }
        rootView = view;
        ButterKnife.bind(this, view);
        mPresenter = setPresenter();
        isVisible = !isHidden() && getUserVisibleHint();
        initView();
        return view;
    }

    protected abstract int getLayoutRes();

    protected abstract P setPresenter();

    /**
     * Called once after the view is inflated and bound and mPresenter is created.
     */
    protected void initView() {
    }

    protected boolean enableLoading() {
        return false;
    }

    /**
     * true: the fragment is registered with EventBus from onCreate to onDestroy.
     */
    protected boolean enableEventBus() {
        return false;
    }

    /**
     * Called when the fragment becomes visible (tab shown, pager page selected) after its view
     * exists.
     */
    protected void lazyLoad() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser && rootView != null) {
            lazyLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isVisible = !hidden;
        if (!hidden && rootView != null) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        rootView = null;
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (enableEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
