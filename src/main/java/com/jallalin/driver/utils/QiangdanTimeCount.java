/*
 * Counts down the grab-order window, rewriting the given TextView each tick with the whole seconds
 * left and calling the registered listener when the time runs out.
 */
package com.jallalin.driver.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public  class QiangdanTimeCount extends CountDownTimer {
    private TextView tvGetCode = null;
    OnFinishListener onFinishListener;

public void setOnFinishListener(OnFinishListener onFinishListener) {
    this.onFinishListener = onFinishListener;
}

public QiangdanTimeCount(long millisInFuture, long countDownInterval, TextView tvGetCode) {
    super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
    this.tvGetCode = tvGetCode;
}

@Override
public void onTick(long millisUntilFinished) {// 计时过程显示
    // Integer division truncates, so 4999 ms left is shown as 4s.
    tvGetCode.setText("抢单（" + millisUntilFinished / 1000 + "s）");
}

/**
 * 倒计时完成时被调用
 */
@Override
public void onFinish() {
    // setOnFinishListener must be called before the countdown ends; otherwise this line throws
    // NullPointerException.
    onFinishListener.finish();
}

public interface OnFinishListener {
    public void finish();
}

}
