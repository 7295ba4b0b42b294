package com.hz.amk.common.manager;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hz.amk.R;

/**
 * Fills the title bar included in an activity's layout (title_txt, left_layout with left_img and
 * left_txt, right_layout with right_txt and right_img). Layouts without a title bar are ignored.
 */
public class TitleManager {

    private final Activity activity;
    private final TextView titleTxt;
    private final View leftLayout;
    private final ImageView leftImg;
    private final TextView leftTxt;
    private final View rightLayout;
    private final TextView rightTxt;
    private final ImageView rightImg;

    public TitleManager(Activity activity) {
        this.activity = activity;
        titleTxt = (TextView) activity.findViewById(R.id.title_txt);
        leftLayout = activity.findViewById(R.id.left_layout);
        leftImg = (ImageView) activity.findViewById(R.id.left_img);
        leftTxt = (TextView) activity.findViewById(R.id.left_txt);
        rightLayout = activity.findViewById(R.id.right_layout);
        rightTxt = (TextView) activity.findViewById(R.id.right_txt);
        rightImg = (ImageView) activity.findViewById(R.id.right_img);
    }

    public void setTitleTxt(String title) {
        if (titleTxt != null) {
            titleTxt.setText(title);
        }
    }

    /**
     * Shows the left area with the text and/or icon (0 = none); a tap finishes the activity.
     */
    public void setLeftLayout(int textRes, int imgRes) {
        setLeftLayout(textRes, imgRes, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    /**
     * Shows the left area with the text and/or icon (0 = none); a tap calls the listener.
     */
    public void setLeftLayout(int textRes, int imgRes, View.OnClickListener listener) {
        if (leftLayout == null) {
            return;
        }
        leftLayout.setVisibility(View.VISIBLE);
        leftLayout.setOnClickListener(listener);
        setText(leftTxt, textRes == 0 ? null : activity.getString(textRes));
        setImage(leftImg, imgRes);
    }

    /**
     * Shows the right area with the text and/or icon (0 = none); a tap calls the listener.
     */
    public void setRightLayout(int textRes, int imgRes, RightLayoutListener listener) {
        setRightLayout(textRes == 0 ? null : activity.getString(textRes), imgRes, listener);
    }

    public void setRightLayout(String text, int imgRes, RightLayoutListener listener) {
        if (rightLayout == null) {
            return;
        }
        rightLayout.setVisibility(View.VISIBLE);
        setText(rightTxt, text);
        setImage(rightImg, imgRes);
        setRightLayoutListener(listener);
    }

    /**
     * Shows the right area with this text only.
     */
    public void setRightTxt(int textRes) {
        setRightLayout(textRes, 0, null);
    }

    public void setRightLayoutListener(final RightLayoutListener listener) {
        if (rightLayout == null) {
            return;
        }
        rightLayout.setOnClickListener(listener == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.rightOnListener();
            }
        });
    }

    private void setText(TextView textView, String text) {
        if (textView != null) {
            textView.setText(text);
            textView.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    private void setImage(ImageView imageView, int imgRes) {
        if (imageView != null) {
            if (imgRes != 0) {
                imageView.setImageResource(imgRes);
            }
            imageView.setVisibility(imgRes == 0 ? View.GONE : View.VISIBLE);
        }
    }

    public interface RightLayoutListener {
        void rightOnListener();
    }
}
