package com.hz.amk.common.manager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.hz.amk.R;

/**
 * The loading / load-failed view (layout_app_loading) laid over a page's content.
 * initLoadingView() shows loading_ll, networkSuccess() hides the view, networkFail() shows fail_ll
 * whose retry_btn retries.
 */
public class AppLoadingManager {

    private final View layout;
    private final View loadingLl;
    private final View failLl;
    private final View retryBtn;

    /**
     * Adds the (hidden) view on top of the given frame's children.
     */
    public AppLoadingManager(Context context, FrameLayout parent) {
        layout = LayoutInflater.from(context).inflate(R.layout.layout_app_loading, parent, false);
        loadingLl = layout.findViewById(R.id.loading_ll);
        failLl = layout.findViewById(R.id.fail_ll);
        retryBtn = layout.findViewById(R.id.retry_btn);
        layout.setVisibility(View.GONE);
        parent.addView(layout);
    }

    /**
     * Shows the loading state.
     */
    public void initLoadingView() {
        loadingLl.setVisibility(View.VISIBLE);
        failLl.setVisibility(View.GONE);
        layout.setVisibility(View.VISIBLE);
        layout.bringToFront();
    }

    /**
     * Hides the loading view.
     */
    public void networkSuccess() {
        layout.setVisibility(View.GONE);
    }

    /**
     * Shows the failure state; retry shows the loading state again and calls listener.onConfirm().
     */
    public void networkFail(final IOnClickListener listener) {
        loadingLl.setVisibility(View.GONE);
        failLl.setVisibility(View.VISIBLE);
        layout.setVisibility(View.VISIBLE);
        layout.bringToFront();
        retryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initLoadingView();
                listener.onConfirm();
            }
        });
    }

    public interface IOnClickListener {
        void onConfirm();
    }
}
