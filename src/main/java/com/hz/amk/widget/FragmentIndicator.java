/*
 * Draws a four-tab bottom bar, each tab a layout holding an icon and a label, and tracks which tab
 * is selected. The constructor inflates bottom_tab_view into this layout and then binds the
 * fields. A tap on a tab layout reaches onClick, which, for a tab other than the current one,
 * tells the OnIndicateListener and then restyles the bar through setIndicator. The fourth tab is
 * gated by FragmentIndicatorInterface.hasLogin and otherwise calls goLogin. clickBottomLy selects
 * a tab by simulating a tap, so it follows the same path.
 */
package com.hz.amk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hz.amk.R;

public class FragmentIndicator extends LinearLayout {

    private Context context;
    @Bind(R.id.bottomLy1)
    LinearLayout ly1;
    @Bind(R.id.bottomLy2)
    LinearLayout ly2;
    @Bind(R.id.bottomLy3)
    LinearLayout ly3;
    @Bind(R.id.bottomLy4)
    LinearLayout ly4;
    @Bind(R.id.bottomImg1)
    ImageView img1;
    @Bind(R.id.bottomImg2)
    ImageView img2;
    @Bind(R.id.bottomImg3)
    ImageView img3;
    @Bind(R.id.bottomImg4)
    ImageView img4;
    @Bind(R.id.bottomText1)
    TextView textView1;
    @Bind(R.id.bottomText2)
    TextView textView2;
    @Bind(R.id.bottomText3)
    TextView textView3;
    @Bind(R.id.bottomText4)
    TextView textView4;

    private OnIndicateListener mOnIndicateListener;
    private FragmentIndicatorInterface indicatorInterface;
    /**
     * Static, so every FragmentIndicator shares one selected index, and each call to the attrs
     * constructor resets it to mDefaultIndicator.
     */
    public static int mCurIndicator;
    private int mDefaultIndicator = 0;

    /**
     * Sets only the context; nothing is inflated or bound, so the view fields stay null.
     */
    private FragmentIndicator(Context context) {
        super(context);
        this.context = context;
    }

    public FragmentIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.bottom_tab_view, this, true);
        // In the layout editor preview the bar is inflated but neither bound nor given a
        // selection.
        if (isInEditMode()) {
            return;
        }
        ButterKnife.bind(this);
        mCurIndicator = mDefaultIndicator;
    }

    public void setFragmentIndicatorInterface(FragmentIndicatorInterface myIndicatorInterface) {
        indicatorInterface = myIndicatorInterface;
    }

    /**  set indicator **/

    public void setIndicator(int which) {
        // First the old tab goes back to its unchecked icon and color_44, then the new tab is
        // marked. For example, with mCurIndicator 0, setIndicator(2) unchecks tab 1, checks tab 3
        // and stores 2. A value outside 0 to 3 only unchecks the old tab, but it is still stored.
        switch (mCurIndicator){
            case 0:
                img1.setImageResource(R.mipmap.home_un_check);
                textView1.setTextColor(getResources().getColor(R.color.color_44));
                break;
            case 1:
                img2.setImageResource(R.mipmap.mall_un_check);
                textView2.setTextColor(getResources().getColor(R.color.color_44));
                break;
            case 2:
                img3.setImageResource(R.mipmap.home_find_un_check);
                textView3.setTextColor(getResources().getColor(R.color.color_44));
                break;
            case 3:
                img4.setImageResource(R.mipmap.home_mine_un_check);
                textView4.setTextColor(getResources().getColor(R.color.color_44));
                break;
        }
        switch (which) {
            case 0:
                img1.setImageResource(R.mipmap.home_check);
                textView1.setTextColor(getResources().getColor(R.color.color_3b));
                break;
            case 1:
                img2.setImageResource(R.mipmap.mall_check);
                textView2.setTextColor(getResources().getColor(R.color.color_3b));
                break;
            case 2:
                img3.setImageResource(R.mipmap.home_find_check);
                textView3.setTextColor(getResources().getColor(R.color.color_3b));
                break;
            case 3:
                img4.setImageResource(R.mipmap.home_mine_check);
                textView4.setTextColor(getResources().getColor(R.color.color_3b));
                break;
            default:
                break;
        }
        mCurIndicator = which;
    }

    public void setOnIndicateListener(OnIndicateListener listener) {
        mOnIndicateListener = listener;
    }

    /**
     * The listener, and for the fourth tab the FragmentIndicatorInterface, must be set before the
     * first tap, since both are called without checks. The listener runs before setIndicator, so
     * it still sees the previous mCurIndicator. Tapping the tab that is already selected does
     * nothing.
     */
    @OnClick({R.id.bottomLy1, R.id.bottomLy2, R.id.bottomLy3, R.id.bottomLy4})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bottomLy1:
                if (mCurIndicator != 0) {
                    mOnIndicateListener.onIndicate(v, 0);
                    setIndicator(0);
                }
                break;
            case R.id.bottomLy2:
                if (mCurIndicator != 1) {
                    mOnIndicateListener.onIndicate(v, 1);
                    setIndicator(1);
                }
                break;
            case R.id.bottomLy3:
                if (mCurIndicator != 2) {
                    mOnIndicateListener.onIndicate(v, 2);
                    setIndicator(2);
                }
                break;
            case R.id.bottomLy4:
                if (mCurIndicator != 3) {
                    // Without login the selection stays put and only goLogin runs.
                    if (indicatorInterface.hasLogin()) {
                        mOnIndicateListener.onIndicate(v, 3);
                        setIndicator(3);
                    } else {
                        indicatorInterface.goLogin();
                    }
                }
                break;
        }
    }

    public interface OnIndicateListener {
        void onIndicate(View v, int which);
    }

    /**
     * Positions outside 0 to 3 are ignored. A valid position gives the same result as a real tap,
     * including the login check and the no-op for the current tab.
     */
    public void clickBottomLy(int position) {
        switch (position) {
            case 0:
                ly1.performClick();
                break;
            case 1:
                ly2.performClick();
                break;
            case 2:
                ly3.performClick();
                break;
            case 3:
                ly4.performClick();
                break;
        }
    }

    public interface FragmentIndicatorInterface {
        boolean hasLogin();
        void goLogin();
    }
}
