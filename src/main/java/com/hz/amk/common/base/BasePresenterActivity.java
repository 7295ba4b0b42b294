package com.hz.amk.common.base;

/**
 * Activity with a presenter: mPresenter is created from setPresenter() in initView and detached in
 * onDestroy.
 */
public abstract class BasePresenterActivity<P extends BasePresenter> extends BaseActivity {

    protected P mPresenter;

    public abstract P setPresenter();

    @Override
    protected void initView() {
        super.initView();
        mPresenter = setPresenter();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
