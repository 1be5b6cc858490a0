/*
 * Turns a TextView into a countdown button: while the timer runs it is disabled and shows the
 * whole seconds left (for example, 59,400 ms shows "59s"), and on finish it is re-enabled with a
 * retry label.
 */
package com.jallalin.driver.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class TimeCount extends CountDownTimer {

    private TextView tvGetCode;

    public TimeCount(long millisInFuture, long countDownInterval, TextView tvGetCode) {
        super(millisInFuture, countDownInterval);
        this.tvGetCode = tvGetCode;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        tvGetCode.setEnabled(false);
        tvGetCode.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {

        tvGetCode.setEnabled(true);
        tvGetCode.setText("重新获取");

    }
}
