package com.hz.amk.widget;

import android.os.CountDownTimer;

/**
 * Countdown whose ticks and finish the caller writes (e.g. the splash screen). start() after
 * cancel() runs again from the full time. index tells the caller's timers apart; the splash
 * passes 0.
 */
public abstract class CustomCountDownTimer extends CountDownTimer {

    public CustomCountDownTimer(long millisInFuture, long countDownInterval, int index) {
        super(millisInFuture, countDownInterval);
    }
}
