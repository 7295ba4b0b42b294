package com.hz.amk.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Resend countdown on an SMS code button: the button is disabled at once and shows the seconds
 * left ("59s"); when the time is up it is enabled again and reads "重新获取".
 * type is the style of the button; the app only passes 1.
 */
public class CountDownButton extends CountDownTimer {
    private Button button;

    public CountDownButton(long millisInFuture, long countDownInterval, Context context, Button button, int type) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        // Disabled before the first tick, so a second tap cannot send another code.
        button.setEnabled(false);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText("重新获取");
    }
}
