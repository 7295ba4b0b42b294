package com.hz.amk.common.base;

import android.content.Context;

/**
 * Base of the presenters. detachView() drops the view reference when the screen is destroyed.
 */
public abstract class BasePresenter {

    protected Context context;

    public BasePresenter(Context context) {
        this.context = context;
    }

    protected abstract void detachView();
}
