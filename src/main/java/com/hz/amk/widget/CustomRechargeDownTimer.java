package com.hz.amk.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

/**
 * Payment countdown of a check stand: every tick writes the time left into the TextView as
 * mm:ss, e.g. 1200 s left shows "20:00", and "00:00" at the end. It changes nothing else; the
 * screen handles the timeout itself.
 */
public class CustomRechargeDownTimer extends CountDownTimer {
    private TextView timeTv;

    public CustomRechargeDownTimer(long millisInFuture, long countDownInterval, Context context, TextView timeTv) {
        super(millisInFuture, countDownInterval);
        this.timeTv = timeTv;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long seconds = millisUntilFinished / 1000;
        timeTv.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
    }

    @Override
    public void onFinish() {
        timeTv.setText("00:00");
    }
}
