package com.hz.amk.common.base;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.hz.amk.common.manager.AppLoadingManager;
import com.hz.amk.common.manager.TitleManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every activity: sets the layout, binds the views, builds the title bar manager and
 * (when enabled) the loading view and EventBus registration, then calls initView().
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected FragmentActivity context;
    protected Resources rs;
    protected TitleManager titleManager;
    /**
     * Non-null only when enableLoading() returns true.
     */
    protected AppLoadingManager appLoadingManager;
    /**
     * Set by subclasses to reload their data on the next onResume.
     */
    protected boolean isOnResumeUpdate;

    private final List<EditText> watchedEditTexts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        rs = getResources();
        BaseApplication.getInstance().addActivity(this);
        if (enabledImmersionBar() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // White status bar with dark icons, matching the white title bar.
            getWindow().setStatusBarColor(Color.WHITE);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(getLayoutRes());
        ButterKnife.bind(this);
        titleManager = new TitleManager(this);
        if (enableLoading()) {
            appLoadingManager = new AppLoadingManager(this, (FrameLayout) findViewById(android.R.id.content));
        }
        if (enableEventBus()) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    protected abstract int getLayoutRes();

    /**
     * Called once at the end of onCreate, after the views are bound.
     */
    protected void initView() {
    }

    /**
     * true: create appLoadingManager, an overlay over the content (hidden until initLoadingView).
     */
    protected boolean enableLoading() {
        return false;
    }

    /**
     * true: the activity is registered with EventBus from onCreate to onDestroy.
     */
    protected boolean enableEventBus() {
        return false;
    }

    /**
     * true: tinted status bar; false for full-screen pages.
     */
    protected boolean enabledImmersionBar() {
        return true;
    }

    /**
     * Called whenever a watched EditText changes; flag is true when all watched fields are
     * non-empty.
     */
    protected void onInputEmptyChanged(boolean flag) {
    }

    /**
     * Watches the field's text so that onInputEmptyChanged reports whether all watched fields are
     * filled in. Also reports the current state at once.
     */
    protected void watchEditText(EditText editText) {
        watchedEditTexts.add(editText);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onInputEmptyChanged(allFilled());
            }
        });
        onInputEmptyChanged(allFilled());
    }

    private boolean allFilled() {
        for (EditText editText : watchedEditTexts) {
            if (editText.getText().length() == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        if (enableEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        ButterKnife.unbind(this);
        BaseApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
